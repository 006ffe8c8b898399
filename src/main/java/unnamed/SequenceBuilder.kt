package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

@SinceKotlin("1.3")
public fun <T> iterator(@BuilderInference block: suspend SequenceScope<T>.() -> UnitValue): Iterator<T> {
    val builderIterator = SequenceBuilderIterator<T>()
    builderIterator.setNextStep(block.createCoroutineUnintercepted(receiver = builderIterator, completion = builderIterator))
    return builderIterator
}

@SinceKotlin("1.3")
public fun <T> sequence(@BuilderInference block: suspend SequenceScope<T>.() -> UnitValue): Sequence<T> = object : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator(block)
}

private const val STATE_START = 0

private const val STATE_BODY = 1

private const val STATE_YIELD_VALUE = 2

private const val STATE_YIELD_RESULT = 3

private const val STATE_DONE = 4

private const val STATE_YIELD_ALL = 5
