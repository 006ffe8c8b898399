package unnamed

/** The decompiled name of a function of no arguments, [kotlin.jvm.functions.Function0]. */
typealias ZeroArgFunction<R> = () -> R
