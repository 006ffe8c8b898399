package com.dalritro.pipi.wallpaper.mine.desk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import unnamed.AppEnvironment
import unnamed.JsInterface
import unnamed.StringDecoder
import unnamed.DeskWebCallback
import unnamed.WebClient

class DeskWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var webViewCallback: DeskWebCallback? = null //JS交互回调

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_web_view, null)
        addView(view)
    }

    //关闭当前页面
    private fun closeActivity() {
        (context as Activity).finish()
    }

    // 提取通用WebView设置逻辑
    private fun configureWebSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true //支持js
        settings.javaScriptCanOpenWindowsAutomatically = true //让JavaScript自动打开窗口
        settings.useWideViewPort = true  //将图片调整到适合webView的大小
        settings.loadWithOverviewMode = true  //缩放至屏幕的大小
        settings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        settings.builtInZoomControls = true  //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.displayZoomControls = false   //隐藏原生的缩放控件
        settings.loadsImagesAutomatically = true  //支持自动加载图片
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        //不开多窗口：要求新窗口的链接在本页打开
        settings.setSupportMultipleWindows(false);
    }

    fun setupWebView(callback: DeskWebCallback?) {
        webViewCallback = callback

        val webSetting =
            findCachedViewById<WebView>(R.id.seahorseWebview)!!.settings
        configureWebSettings(webSetting)

        findCachedViewById<WebView>(R.id.seahorseWebview)!!.webViewClient = WebClient()

        findCachedViewById<WebView>(R.id.seahorseWebview)!!.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                //注意：
                //必须要这一句代码:result.confirm()表示:
                //处理结果为确定状态同时唤醒WebCore线程
                //否则不能继续点击按钮
                AlertDialog.Builder(view!!.context)
                    .setMessage(message).setCancelable(true).show()
                result!!.confirm()
                return true
            }

            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val newWebView: WebView =
                    WebView(context)
                configureWebSettings(newWebView.getSettings())
                newWebView.setWebChromeClient(this)

                val transport = resultMsg!!.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg!!.sendToTarget()
                return true
            }
        }

        //注册供JS调用的接口
        findCachedViewById<WebView>(R.id.seahorseWebview)!!.apply {
            val jsInterface = JsInterface()
            jsInterface.setCallback(callback)
            addJavascriptInterface(jsInterface, StringDecoder.decode(""))
        }

        //点击刷新按钮重新加载
        findCachedViewById<ConstraintLayout>(R.id.clNoNetRoot)!!.setOnClickListener() {
            reloadOnClick(this, it)
        }
        findCachedViewById<WebView>(R.id.seahorseWebview)!!.loadUrl(url)
    }

    private val url = if (AppEnvironment.instance.isDebugMode()) {
        StringDecoder.decode("")
    } else StringDecoder.decode("")

    /**
     * 网页可后退时返回上一页并返回true，否则返回false
     */
    fun handleBackPress(): Boolean {
        return if (findCachedViewById<WebView>(R.id.seahorseWebview)!!.canGoBack()) {
            findCachedViewById<ConstraintLayout>(R.id.clNoNetRoot)!!.visibility = GONE
            findCachedViewById<WebView>(R.id.seahorseWebview)!!.goBack()
            true
        } else false
    }


    fun clearViewCache() {
        viewCache.clear()
    }

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    //按id查找子View并缓存
    fun <T : View> findCachedViewById(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }

        return view as T?
    }

    companion object {
        private fun reloadOnClick(deskWebView: DeskWebView, it: View?) {
            deskWebView.findCachedViewById<ConstraintLayout>(R.id.clNoNetRoot)!!.visibility = View.GONE
            deskWebView.findCachedViewById<WebView>(R.id.seahorseWebview)!!.loadUrl(deskWebView.url)
        }
    }
}
