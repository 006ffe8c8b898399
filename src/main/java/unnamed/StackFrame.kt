package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface StackFrame {
    public val callerFrame: StackFrame?

    public fun getStackTraceElement(): StackTraceElement?
}
