package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * 创建一个给定的[handler]作为[CoroutineExceptionHandler]元素
 */
public inline fun CoroutineExceptionHandler(
    crossinline handler: (CoroutineContext, Throwable) -> Unit
): CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) =
            handler.invoke(context, exception)
    }

/**
 * 创建一个以[second]为原因的新异常，并将[first]添加为其被抑制的异常
 * 如果两个异常对象是相同的，则只返回该实例
 */
@PublishedApi
internal fun mergeExceptions(first: Throwable, second: Throwable): Throwable {
    if (first === second) return first
    val dedupStart = RuntimeException("Exception while trying to handle coroutine exception", second)
    dedupStart.addSuppressedCompat(first)
    return dedupStart
}

/**
 * 处理未捕获的[exception]，通过使用上下文[context]的[CoroutineExceptionHandler]元素尝试处理异常
 * 如果缺少此元素，或处理时抛出异常，则交给[handleCoroutineExceptionImpl]处理
 * @suppress 内部API
 */
@InternalCoroutinesApi
public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        handleCoroutineExceptionImpl(context, mergeExceptions(exception, t))
        return
    }
    handleCoroutineExceptionImpl(context, exception)
}
