package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

public fun createEventLoop(): EventLoop = ThreadEventLoop(Thread.currentThread())

@InternalCoroutinesApi
public fun nextEventTime(): Long = ThreadLocalEventLoop.currentOrNull()?.nextTime() ?: Long.MAX_VALUE

internal inline fun invokeAction(block: () -> Unit) = block()
