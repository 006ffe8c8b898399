package com.dalritro.pipi.wallpaper.widget

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_widget_course.*
import unnamed.AppContext
import unnamed.JsBridge
import unnamed.StringDecoder

class WidgetCourseAct : BaseActivity() {

    var jsInterfaceName = StringDecoder.decode("")
    var devBaseUrl = StringDecoder.decode("")
    var prodBaseUrl = StringDecoder.decode("")//正式站
    var path = StringDecoder.decode("")


    private fun setupWebView() {
        mWebView.webChromeClient = WebChromeClient()
        WebView.setWebContentsDebuggingEnabled(AppContext.isDebug())

        val settings = mWebView.settings
        settings.javaScriptEnabled = true

        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAppCacheEnabled(true)
        settings.domStorageEnabled = true
        //设置适应屏幕---//-----设置WebView的自适应屏幕大小-----//
        settings.useWideViewPort = true //将图片调整到适合webView的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.setSupportZoom(true) //支持缩放，默认为true。
        settings.builtInZoomControls = true //设置内置的缩放控件。


        //隐藏原生的缩放控件
        settings.displayZoomControls = false

        settings.loadsImagesAutomatically = true //支持自动加载图片
        settings.cacheMode = WebSettings.LOAD_DEFAULT //根据cache-control决定是否从网络上取数据。你可以选择缓存策略
        //此属性设置 WebView 是否支持多窗口。如果设置为 true，主程序要实现 WebChromeClient.onCreateWindow(WebView, boolean, boolean, Message) ，默认为false
        settings.setSupportMultipleWindows(false)

        mWebView.addJavascriptInterface(JsBridge(), jsInterfaceName)

    }

    override fun onInitView() {
        super.onInitView()
        tvTitle.text = StringDecoder.decode("")
        setupWebView()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val baseUrl = if (AppContext.isDebug()) devBaseUrl else prodBaseUrl
        val uri = baseUrl + path
        mWebView.loadUrl(uri)
    }

    override fun onCreateViews() {
        super.onCreateViews()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_widget_course
    }


}
