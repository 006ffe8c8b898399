package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Coroutine that saves the thread context and restores it around its resumption.
 */
class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(if (context[UndispatchedMarker] != null) context else context + UndispatchedMarker, uCont) {
    private var threadLocalState = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // Without a dispatcher the thread context is switched here and saved to be restored on resume.
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            setThreadContext(context, oldValue)
        }
    }

    // saves the thread context to restore it later
    fun setThreadContext(context: CoroutineContext, oldValue: Any?) {
        threadLocalState.set(context to oldValue)
    }

    // clears the saved thread context; returns false if none was saved
    fun clearThreadLocal(): Boolean {
        if (threadLocalState.get() == null) {
            return false
        }
        threadLocalState.set(null)
        return true
    }

    override fun afterResume(state: Any?) {
        // restore thread context if this coroutine was yielded
        threadLocalState.get()?.let { (oldContext, oldValue) ->
            restoreThreadContext(oldContext, oldValue)
            threadLocalState.set(null) // restored, clear the state
        }
        val result = CompletionStates.recoverResult(state, uCont)
        val continuation = uCont
        val context = continuation.context
        val oldValue = updateThreadContext(context, null)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            uCont.resumeWith(result)
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocal()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }
}
