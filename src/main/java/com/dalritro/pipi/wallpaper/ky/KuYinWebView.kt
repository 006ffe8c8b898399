/*
 * A RelativeLayout that inflates a layout holding a WebView with id mWebView and configures it
 * during construction. The setup enables JavaScript, wide viewport, DOM storage and cookies, and
 * makes the background transparent. Callers load pages through loadUrl and expose objects to
 * scripts through addJsInterface. The back key walks the page history while there is history to go
 * back to. Every method looks the WebView up by id instead of keeping a field.
 */
package com.dalritro.pipi.wallpaper.ky

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.R
import unnamed.AppEnvironment
import unnamed.StringDecoder
import java.util.HashMap

class KuYinWebView<E> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), View.OnKeyListener,
    ViewCompat.OnUnhandledKeyEventListenerCompat {

    /**
     * The layout must be inflated first, because setupWebView and registerKeyListener find the
     * WebView by id.
     */
    init { // 初始化布局
        inflateLayout()
        // 初始化WebView
        setupWebView()
        registerKeyListener()
    }

    private fun createChromeClient(): WebChromeClient {
        return WebChromeClient()
    }

    /**
     * From API 28 unhandled key events are caught through ViewCompat; on older versions a plain
     * key listener is set on the WebView, which holds the focus.
     */
    private fun registerKeyListener() {
        // 注册按键事件拦截 返回按键监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //版本大于等于Android p 28
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            findViewById<WebView>(R.id.mWebView).setOnKeyListener(this)
        }
    }

    private fun setupWebView() {
        val loginWebView = findViewById<WebView>(R.id.mWebView)
        loginWebView.setBackgroundColor(0)
        // Together with the zero colour, this makes the host's background show through.
        loginWebView.background.alpha = 0

        loginWebView.webViewClient = createWebViewClient()
        loginWebView.webChromeClient = createChromeClient()

        // Starts the page at 100 percent scale.
        loginWebView.setInitialScale(100)
        configureSettings(loginWebView.settings)
        // 添加cookie
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are allowed for this WebView only; first-party cookies are enabled
        // for the whole app.
        cookieManager.setAcceptThirdPartyCookies(loginWebView, true)

        // Focus lets the key listener set on the WebView before API 28 receive the back key.
        loginWebView.requestFocus()

        // 用于Android模拟支持debug web内容
        WebView.setWebContentsDebuggingEnabled(AppEnvironment.isDebug())

    }

    private fun configureSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        // 如果访问的页面中要与Javascript交互，则web view必须设置支持Javascript
        settings.useWideViewPort = true
        // 设置此属性，可任意比例缩放。大视图模式
        settings.loadWithOverviewMode = true
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.domStorageEnabled = true
        // 开启DOM storage API功能（比如localStorage）
        settings.setSupportMultipleWindows(false)
    }


    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_kuyin_web_view, this)
    }


    /**
     * With history present, both the DOWN and UP back events are consumed, but goBack runs only on
     * UP, so one press moves back one page. Otherwise it returns false and the host handles back
     * as usual.
     */
    private fun handleBackKey(event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (event.keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            if (event.action == KeyEvent.ACTION_UP) {
                goBack()
            }
            return true
        }
        return false
    }

    private fun createWebViewClient(): WebViewClient {
        return WebViewClient()
    }


    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return handleBackKey(event)
    }

    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        return handleBackKey(event)
    }

    fun goBack() {
        val mWebView = findViewById<WebView>(R.id.mWebView)
        mWebView?.goBack()
    }

    fun canGoBack(): Boolean {
        val mWebView = findViewById<WebView>(R.id.mWebView)
        if (mWebView != null) {
            return mWebView.canGoBack()
        }
        return false
    }

    fun loadUrl(url: String) {
        val headers: MutableMap<String, String> = HashMap()
        // A single extra header is sent, whose value is the URL itself.
        headers[StringDecoder.decode("f1FTVUBTRw==")] = url
        val mWebView = findViewById<WebView>(R.id.mWebView)
        mWebView?.loadUrl(url,headers)
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(@NonNull obj: Any, @NonNull interfaceName: String) {
        // The object's annotated methods become visible to the page under interfaceName, and they
        // apply from the next page load.
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(obj, interfaceName)
    }



}
