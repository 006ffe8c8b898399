package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class FunctionsMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    // Only plain and suspend function classes declare an invoke function here.
    public override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val functionKind = (containingClass as FunctionClassDescriptor).functionKind
        return when (functionKind) {
            FunctionClassKind.Function ->
                CollectionUtils.listOf(
                    InvokeDescriptor.Factory.create(
                        containingClass as FunctionClassDescriptor,
                        false
                    )
                )
            FunctionClassKind.SuspendFunction ->
                CollectionUtils.listOf(
                    InvokeDescriptor.Factory.create(
                        containingClass as FunctionClassDescriptor,
                        true
                    )
                )
            else -> emptyList()
        }
    }
}
