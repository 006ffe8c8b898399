package com.dalritro.pipi.wallpaper.mine

import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter

/** Set history (the mine tab's history entry) lists the wallpapers this device has set. */
@RunWith(RobolectricTestRunner::class)
class HasSetHistoryActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun aWallpaperSetOnThisDeviceIsListed() {
        var reported = false
        // what the detail screen reports when a wallpaper is set (WallPaperModuleHelper.reportWallpaperStat(3, id))
        AnalyticsReporter().requestOperation(JSONObject().put("id", 103).put("type", 3), object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) { reported = true }
            override fun onFailure(json: JSONObject?) { reported = true }
        })
        idleUntil(10_000) { reported }
        val activity = Robolectric.buildActivity(HasSetHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
        idleUntil(10_000) { (list.adapter as WallPaperListAdapter).data.isNotEmpty() }
        assertEquals(listOf(103), (list.adapter as WallPaperListAdapter).data.map { it.id })
    }
}
