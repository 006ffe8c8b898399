// Stand-in for com.drake.net.utils.scope (the Net HTTP library), which no registry serves: runs a block in a
// coroutine on the main thread for a PageRefreshLayout; a failure ends the layout's refresh.
package com.drake.net.utils

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun PageRefreshLayout.scope(block: suspend CoroutineScope.() -> Unit): Job {
    val layout = this
    val handler = CoroutineExceptionHandler { _, error ->
        error.printStackTrace()
        layout.finishRefresh()
    }
    // This job is never cancelled here, whereas Net's scope is cancelled when the layout goes
    // away.
    return CoroutineScope(SupervisorJob() + Dispatchers.Main + handler).launch { block() }
}
