/*
 * Runs lambdas on lazily built background pools or queues them on the main looper; ui always
 * posts, even when already called from the main thread.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

private val cachedExecutors by lazy { Executors.newCachedThreadPool() }
private val downloadExecutors: ThreadPoolExecutor by lazy {
    // With a SynchronousQueue no task waits, so a task arriving while 20 threads are busy is
    // rejected by the default policy.
    ThreadPoolExecutor(5, 20, 60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            Executors.defaultThreadFactory()
    )
}


private val mainExecutors: Handler by lazy { Handler(Looper.getMainLooper()) }

fun execute(action: () -> Unit) {
    cachedExecutors.execute {
        action.invoke()
    }
}

fun executeDownload(action: () -> Unit) {
    downloadExecutors.execute {
        action.invoke()
    }
}

fun ui(action: () -> Unit) {
    mainExecutors.post {
        action.invoke()
    }
}

fun postToMain(action: () -> Unit) = ui(action)
