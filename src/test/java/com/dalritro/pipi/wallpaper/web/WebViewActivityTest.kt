package com.dalritro.pipi.wallpaper.web

import android.content.Intent
import android.webkit.WebView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppStateManager

/** The web page screen loads the page it is opened on (here the auto-renewal agreement, as OpenVipDialog opens it). */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun thePageLoads() {
        val url = AppStateManager.getFirstLaunchKey()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }
}
