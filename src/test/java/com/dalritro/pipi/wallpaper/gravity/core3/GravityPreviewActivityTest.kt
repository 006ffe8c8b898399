/*
 * Loads the gravity list from the local server, opens GravityPreviewActivity with it through its
 * start helper, and waits until the first theme's back layer lands in the download folder under
 * the activity's external files. Tapping Set on the first page must then start the live-wallpaper
 * chooser for result, aimed at GravityWallpaperService. It must also save a config whose only
 * layer file is that download. Ads are switched off just before the activity is built and back on
 * after each test.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.servedList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsReporter
import unnamed.GravityUtils
import java.io.File

/** The gravity preview's "Set": the layers are fetched and saved, and the live-wallpaper chooser opens on the service. */
@RunWith(RobolectricTestRunner::class)
class GravityPreviewActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @After
    fun switchAdsBackOn() = AdManager.enableAd()

    @Test
    fun setSavesTheLayersAndOpensTheLiveWallpaperChooser() {
        // Blocks for up to 10 s until the server answers; served[0]'s id names the layer folder
        // below.
        val served = servedList(GravityBean::class.java) { AnalyticsReporter().requestGravityList(JSONObject(), it) }
        // As GravityWallpaperFragment opens it on a tap.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GravityPreviewActivity.start(host, GravityBeanList().apply { listData = served })
        val intent = shadowOf(host).nextStartedActivity
        AdManager.disableAd() // the server's ad switch off: set goes through the gate without an ad
        val activity = Robolectric.buildActivity(GravityPreviewActivity::class.java, intent).setup().get()
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0; the cast gives access
        // to the page holders.
        val pages = activity.findViewById<ViewPager2>(R.id.vpGravityPreview).getChildAt(0) as RecyclerView
        // For a theme with id 12, this is download/12/back.png under the external files dir.
        val layer = File(activity.getExternalFilesDir(null), "download/${served[0].id}/back.png")
        // Set is tapped only after the file exists, so the saved layer list can be compared with
        // this path.
        idleUntil(10_000) { layer.exists() }

        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Checked as a start for result, not a plain start.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(
            ComponentName(activity, GravityWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // Equality with a one-element list means the saved config names exactly this back layer.
        assertEquals(listOf(layer.path), GravityUtils.savedConfig(activity)!!.layerFiles)
        // A nonzero length shows the download wrote content, not just an empty file.
        assertTrue(layer.length() > 0)
    }
}
