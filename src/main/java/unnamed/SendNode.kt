package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class SendNode<in E> : LockFreeLinkedListNode(), SendChannel<E> {
    override val offerResult get() = OFFER_SUCCESS
    abstract fun resumeReceive(closed: Closed<*>)
    open fun onUndeliveredElement(element: E): ((cause: Throwable) -> Unit)? = null
}
