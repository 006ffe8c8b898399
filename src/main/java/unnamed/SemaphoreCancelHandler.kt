package unnamed

class SemaphoreCancelHandler(
    private val semaphore: SemaphoreImpl,
    private val waiter: Int
) : CancellationHandler() {
    override fun invoke(cause: Throwable?) {
        semaphore.返回一个许可(waiter)
    }
    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[$semaphore, $waiter]"
}
