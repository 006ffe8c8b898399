package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps the desk web page's links inside its WebView instead of handing them to a browser. */
class WebClient : WebViewClient() {
    /**
     * Returning false lets the WebView load every link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
