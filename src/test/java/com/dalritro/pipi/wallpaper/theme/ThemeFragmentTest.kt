package com.dalritro.pipi.wallpaper.theme

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The themes tab lists the served themes; tapping one opens its page with its id. */
@RunWith(RobolectricTestRunner::class)
class ThemeFragmentTest {

    private lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer.startLocal()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiStubServer.BASE_URL_PROPERTY)
    }

    @Test
    fun tappingAThemeOpensItsPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ThemeFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rcvThemeList)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
        }

        list.getChildAt(0).performClick()

        val detail = shadowOf(host).nextStartedActivity
        assertEquals(ThemeDetailAct::class.java.name, detail.component!!.className)
        assertEquals("801", detail.getStringExtra(ThemeDetailAct.themeIdKey))
    }
}
