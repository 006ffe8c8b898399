package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState

object NullableTypeChecker {
    fun isNullableType(type: KotlinType2): Boolean {
        return TypeChecker.instance.checkSupertypes(
            TypeCheckerContextFactory.instance.newTypeCheckerState(
                false,
                true
            ),
            TypeUtils2.lowerIfFlexible(type),
            TypeCheckerState.SupertypesPolicy.u8f6cu60f3u73a9u7545u60f3
        )
    }
}
