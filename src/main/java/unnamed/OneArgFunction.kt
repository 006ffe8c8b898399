package unnamed

/** The decompiled name of a function of one argument, [kotlin.jvm.functions.Function1]. */
typealias OneArgFunction<P, R> = (P) -> R
