package com.dalritro.pipi.wallpaper.mine

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter

/** Set history (the mine tab's history entry) lists the wallpapers this device has set. */
@RunWith(RobolectricTestRunner::class)
class HasSetHistoryActivityTest {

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

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aWallpaperSetOnThisDeviceIsListed() {
        var reported = false
        // what the detail screen reports when a wallpaper is set (WallPaperModuleHelper.reportWallpaperStat(3, id))
        AnalyticsReporter().requestOperation(JSONObject().put("id", 103).put("type", 3), object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) { reported = true }
            override fun onFailure(json: JSONObject?) { reported = true }
        })
        waitFor { reported }
        val activity = Robolectric.buildActivity(HasSetHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
        waitFor { (list.adapter as WallPaperListAdapter).data.isNotEmpty() }
        assertEquals(listOf(103), (list.adapter as WallPaperListAdapter).data.map { it.id })
    }
}
