/*
 * Exposed to page JavaScript; each annotated method forwards its call to listener and does nothing
 * while listener is null.
 */
package com.dalritro.pipi.wallpaper.ky

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import unnamed.KuYinListener

/**
 * 注入JS代码，js调用Android代码【此类中的方法js可以访问得到】
 */
@Keep
class KuYinJsInject {
    var listener: KuYinListener? = null

    /**
     * WebView invokes these methods on its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun subscribeResult(data:String){
        listener?.onSubscribeResult(data)
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    fun closeWebView() {
        listener?.close()
    }
}
