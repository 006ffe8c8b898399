package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class BlockCoroutine(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : StandaloneCoroutine(context, false) {
    private val continuation = block.createCoroutineUnintercepted(this, this)

    // starts the block once the coroutine is started
    override fun run() {
        CoroutineStarts.startCoroutineCancellable(continuation, this)
    }
}
