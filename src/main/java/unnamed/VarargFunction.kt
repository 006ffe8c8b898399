package unnamed

import kotlin.jvm.internal.FunctionBase

/**
 * A function that receives all of its arguments as one array.
 */
@SinceKotlin("1.3")
public interface VarargFunction<R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    public fun invokeVararg(vararg args: Any?): R
}
