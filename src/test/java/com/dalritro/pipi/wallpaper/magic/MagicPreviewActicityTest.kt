/*
 * Fetches the magic list from the stub server and opens its first entry in MagicPreviewActicity
 * the way the list does. It then checks that the preview finished loading: Set is enabled and the
 * loading view is hidden. A plain Activity only serves to catch the Intent that start fires, and
 * that Intent then builds the real preview.
 */
package com.dalritro.pipi.wallpaper.magic

import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.servedList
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

/** A served magic wallpaper opened in the preview: its picture and elements are fetched and "Set" is enabled. */
@RunWith(RobolectricTestRunner::class)
class MagicPreviewActicityTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun servedElementsEnableSet() {
        // served holds the beans the server returns for the list request; served[0] is the first
        // one a user would tap.
        val served = servedList(MagicBean::class.java) { AnalyticsReporter().requestMagicList(JSONObject(), it) }
        // As the magic list opens it on a tap.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MagicPreviewActicity.start(host, served[0])
        val activity = Robolectric.buildActivity(MagicPreviewActicity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val set = activity.findViewById<View>(R.id.tvMagicSetWallpaper)
        // Set turns enabled only once the picture and elements have arrived, so this wait is what
        // lets those fetches finish.
        idleUntil(10_000) { set.isEnabled }

        assertTrue(set.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.magicPreviewLoading).visibility)
    }
}
