package unnamed

import android.webkit.JavascriptInterface

/** What the desk web page's JavaScript may ask of the app: open VIP, or send the app's info. */
class JsInterface {
    /**
     * While this is null, calls from the page do nothing.
     */
    private var callback: DeskWebCallback? = null

    fun setCallback(callback: DeskWebCallback?) {
        this.callback = callback
    }

    @JavascriptInterface
    fun openVip() {
        callback?.onOpenVip()
    }

    @JavascriptInterface
    fun sendAppInfo() {
        callback?.onSendAppInfo()
    }
}
