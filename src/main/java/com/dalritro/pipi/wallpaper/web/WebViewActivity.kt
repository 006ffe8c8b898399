/*
 * Shows a URL in a KuYinWebView that fills the screen. Launcher.start builds the intent and falls
 * back to the app config's videoRingtoneUrl when no URL is given. onCreate registers a
 * KuYinJsInject under the name "android" whose close() finishes the activity, then loads the URL;
 * subscribe results from the page are ignored.
 */
package com.dalritro.pipi.wallpaper.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.ky.KuYinJsInject
import com.dalritro.pipi.wallpaper.ky.KuYinWebView
import unnamed.AppStateManager
import unnamed.KuYinListener

/**
 * The video-ringtone web page (the app config's videoRingtoneUrl) in a full-screen [KuYinWebView];
 * the page closes the screen through its JS interface, and back goes back in the page's history first.
 */
class WebViewActivity : AppCompatActivity() {

    companion object Launcher {
        const val EXTRA_URL = "url"
        private const val JS_NAME = "android"

        @JvmStatic
        fun start(context: Context, url: String? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url ?: AppStateManager.getAppConfig().videoRingtoneUrl)
            // A context that is not an Activity has no task to start in, so FLAG_ACTIVITY_NEW_TASK
            // is added; without it, startActivity from such a context fails.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context) = start(context)
    }

    private lateinit var webView: KuYinWebView<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = KuYinWebView(this)
        setContentView(webView)
        webView.addJsInterface<Any>(KuYinJsInject().apply {
            listener = object : KuYinListener {
                override fun onSubscribeResult(data: String) {}

                override fun close() {
                    // The page may call the bridge off the main thread, so finish() is posted to
                    // the main thread.
                    postToMain { finish() }
                }
            }
        }, JS_NAME)
        // A null or empty URL loads nothing and leaves the page blank.
        intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
