/*
 * Builds the avatar activity, recreates it as a screen turn does, and counts the AvatarFragment
 * instances in its fragment manager. A count of 2 would mean a fragment restored from saved state
 * and a newly added one both sit on the page.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.os.Looper
import com.dalritro.pipi.wallpaper.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The avatar page: one AvatarFragment fills it, also after the screen turns. */
@RunWith(RobolectricTestRunner::class)
class AvatarActTest {

    /**
     * Starts a local server before the test and stops it after, so requests the page makes on
     * start get an answer.
     */
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun turningTheScreenKeepsOneAvatarPage() {
        val controller = Robolectric.buildActivity(AvatarAct::class.java).setup()
        // Idling before recreate lets the first fragment transaction commit, so the restore sees
        // it.
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<AvatarFragment>()
        assertEquals(1, pages.size)
    }
}
