/*
 * Requests the app config from the stub server and waits until it carries a ringtone URL. It then
 * opens WebViewActivity with no address and checks that its WebView loaded the ringtone page on
 * the stub server. The ringtone config is reset after the test so the URL does not carry over.
 */
package com.dalritro.pipi.wallpaper.web

import android.webkit.WebView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppStateManager

/** The ringtone entries open the web page screen with no address: it loads the ringtone page of the app config. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @After
    fun forgetTheConfig() = AppStateManager.setRingtoneConfig(VideoRingtoneConfig())

    @Test
    fun theRingtonePageLoads() {
        AppStateManager.requestAppConfig()
        // WebViewActivity takes the address from the config when started, so the config must be in
        // place before start.
        idleUntil(5000) { !AppStateManager.getAppConfig().videoRingtoneUrl.isNullOrEmpty() }
        val app = RuntimeEnvironment.getApplication()
        // Started from the application context, so its Intent is taken from the application's
        // shadow.
        WebViewActivity.start(app)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("${stub.server.baseUrl}ringtone/videoRingtone.html",
            shadowOf(activity.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }
}
