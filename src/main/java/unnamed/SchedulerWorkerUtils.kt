package unnamed

import kotlinx.coroutines.scheduling.CoroutineScheduler

public val Thread.isSchedulerWorker: Boolean get() = this is CoroutineScheduler.Worker

/**
 * Checks that the thread is a [CoroutineScheduler.Worker] whose state is
 * [CoroutineScheduler.WorkerState.CPU_ACQUIRED].
 */
fun Thread.mayNotBlock(): Boolean =
    this is CoroutineScheduler.Worker && state == CoroutineScheduler.WorkerState.CPU_ACQUIRED
