/*
 * Switches a screen between loading, normal and error views as a request moves through its states;
 * SUCCESS maps to NORMAL, and any other state leaves the view unchanged.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference
import unnamed.ViewStateHost

/**
 * describe：根据网络请求状态切换页面状态
 *
 */
class ViewStateObserver(view: ViewStateHost) : NetworkObserver<NetworkState> {
    /**
     * Held weakly so this observer does not keep the screen alive; once it is collected, each
     * update returns early.
     */
    private val viewRef: WeakReference<ViewStateHost> = WeakReference(view)

    override fun onChanged(value: NetworkState) {
        val view: ViewStateHost? = viewRef.get()
        if (view == null) {
            return
        }
        when (value) {
            NetworkState.LOADING -> {
                view.setViewState(ViewState.LOADING)
            }
            NetworkState.SUCCESS -> {
                view.setViewState(ViewState.NORMAL)
            }
            NetworkState.ERROR -> {
                view.setViewState(ViewState.ERROR)
            }
            else -> {}
        }
    }
}
