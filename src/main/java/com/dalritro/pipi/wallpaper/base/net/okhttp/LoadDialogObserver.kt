/*
 * Closes a loading dialog once a request reports success or error; the Context is held only
 * weakly, and the dismissal is skipped if that Context is gone.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import android.app.Dialog
import android.content.Context
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference

/**
 * describe：加载弹窗，请求结束时关闭
 *
 */
class LoadDialogObserver(context: Context) :
    NetworkObserver<NetworkState> {
    private var dialog: Dialog? = null
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun onChanged(value: NetworkState) {
        when (value) {
            NetworkState.SUCCESS, NetworkState.ERROR -> {
                val ref: Context? = contextRef.get()
                // A cleared reference means the Context was collected, so the dialog is left
                // alone.
                if (ref == null) {
                    return
                }
                dialog?.dismiss()
            }
            NetworkState.LOADING -> {}
            else -> {}
        }
    }
}
