/*
 * Fetches the landing list from the local server, opens LandingPreviewActivity with it through its
 * start helper, and polls the first page of the ViewPager2's internal RecyclerView. The poll waits
 * until that page's Set button is enabled. An enabled Set beside a visible element group shows
 * that the element group for the wallpaper was fetched and shown.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.servedList
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsReporter

/** A served landing wallpaper opened in the preview: its element group is fetched and shown, and "Set" is enabled. */
@RunWith(RobolectricTestRunner::class)
class LandingPreviewActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun servedElementsEnableSet() {
        // Blocks until the server answers with its landing list.
        val served = servedList(LandingBean::class.java) { AnalyticsReporter().requestLandingList(JSONObject(), it) }
        // As LandingItemFragment opens it on a tap.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LandingPreviewActivity.start(host, LandingBeanList().apply { listData = served })
        val activity = Robolectric.buildActivity(LandingPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pages = activity.findViewById<ViewPager2>(R.id.vpLandingPreview).getChildAt(0) as RecyclerView
        // The holder is null before the first page is laid out; the lambda re-reads it on each
        // poll.
        val page = { pages.findViewHolderForAdapterPosition(0)?.itemView }
        // Comparing with true treats a missing holder or view as not ready yet.
        idleUntil(10_000) { page()?.findViewById<View>(R.id.landingSetWallpaper)?.isEnabled == true }

        assertTrue(page()!!.findViewById<View>(R.id.landingSetWallpaper).isEnabled)
        // The element group is checked as visible, not merely present.
        assertEquals(View.VISIBLE, page()!!.findViewById<View>(R.id.landingPreviewElementGroup).visibility)
    }
}
