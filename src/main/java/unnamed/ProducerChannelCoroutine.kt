package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class ProducerChannelCoroutine<E>(
    context: CoroutineContext,
    channel: Channel<E>,
    block: suspend ProducerScope<E>.() -> Unit
) : ChannelCoroutine<E>(context, channel, false), SelectClause2<E, SendChannel<E>> {
    private var continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)


    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    override fun close(cause: Throwable?): Boolean {
        val closed = super.close(cause)
        start()
        return closed
    }

    override fun sendInternal(element: E): Any {
        start()
        return super.sendInternal(element)
    }

    override fun run() { CoroutineStarts.startCoroutineCancellable(continuation, this) }
    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    override fun <R> select(instance: SelectInstance<R>, element: E, block: suspend (SendChannel<E>) -> R) {
        start()
        super.asChannel().select(instance, element, block)
    }

    override fun asChannel(): SelectClause2<E, SendChannel<E>> = this

}
