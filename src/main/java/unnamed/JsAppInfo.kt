package unnamed

import android.webkit.JavascriptInterface

class JsAppInfo {

    @JavascriptInterface
    fun getAppId(): String = getDecodeString("")

}
