package com.dalritro.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.R
import unnamed.AppEnvironment

class SmartWebView<E> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RelativeLayout(context, attrs), View.OnKeyListener, ViewCompat.OnUnhandledKeyEventListenerCompat {


    var webView: WebView? = null

    init {
        // 初始化时自动加载布局文件
        initViews()
        configureWebView()
        registerKeyListener()
    }

    private fun createWebViewClient(): WebViewClient {
        return WebViewClient()
    }

    private fun createChromeClient(): WebChromeClient {
        return WebChromeClient()
    }


    private fun registerKeyListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            setOnKeyListener(this)
        }
    }

    /**
     * 配置WebView属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView?.apply {
            // 配置WebViewClient和ChromeClient
            webViewClient = createWebViewClient()
            webChromeClient = createChromeClient()
            // 配置WebViewSettings
            settings.apply {
                javaScriptEnabled = true  // 启用JavaScript（谨慎使用）
                javaScriptCanOpenWindowsAutomatically = true

                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false

                // 其他常用配置
                loadsImagesAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT

                //是否支持多窗口
                setSupportMultipleWindows(false)
            }

            // 调试模式
            if (AppEnvironment.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true)
            } else {
                WebView.setWebContentsDebuggingEnabled(false)
            }
        }
    }

    /**
     * 初始化布局并初始化控件
     */
    private fun initViews() {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.layout_smart_web_view, this, true)
        webView = findViewById(R.id.wb)
    }

    private fun handleBackKey(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return handleBackKey(event)
    }

    override fun onUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
        return handleBackKey(event)
    }

    public fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    public fun canGoBack() = webView?.canGoBack() ?: false

    public fun goBack() {
        webView?.goBack()
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(@NonNull mInterface: Any, @NonNull jsProjectName: String) {
        webView?.addJavascriptInterface(mInterface, jsProjectName)
    }
}
