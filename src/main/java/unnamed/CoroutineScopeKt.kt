package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// A Job is added when the given context does not carry one yet.
fun createScope(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[Job] != null) context else context + createJob())

fun CoroutineScope.cancel(cause: CancellationException? = null) {
    val job = this.coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

fun plusContext(scope: CoroutineScope, context: CoroutineContext): CoroutineScope =
    ContextScope(scope.coroutineContext + context)

fun mainScope(): CoroutineScope = ContextScope(createSupervisorJob() + Dispatchers.Main)

fun ensureActive(scope: CoroutineScope) = scope.coroutineContext.ensureActive()

fun cancelWithMessage(scope: CoroutineScope, message: String, cause: Throwable? = null) =
    scope.cancel(createCancellationException(message, cause))

suspend fun currentContext() = suspendContext()

private suspend inline fun suspendContext(): CoroutineContext = coroutineContext

suspend fun<R> coroutineScope(
    block: suspend CoroutineScope.() -> R
): R = suspendCoroutineUninterceptedOrReturn { uCont ->
    val scope = ScopeCoroutine(uCont.context, uCont)
    scope.startUndispatchedOrReturn(scope, block)
}

fun isScopeActive(scope: CoroutineScope) =
    scope.coroutineContext[Job]?.isActive ?: true
