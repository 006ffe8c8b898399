/*
 * Opens the decorate course activity, checks that its maker list has five rows, taps the first row
 * and reads the media item loaded into the player view's player. The expected URI is the OPPO
 * course type's URL, which ties row 0 to OPPO.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.CourseType
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The decorate permission course: choosing a phone maker plays its video. */
@RunWith(RobolectricTestRunner::class)
class Course4DecorateActTest {

    @Test
    fun choosingAMakerPlaysItsCourseVideo() {
        val act = Robolectric.buildActivity(Course4DecorateAct::class.java).setup().get()
        // findViewHolderForAdapterPosition returns null until a row is bound; this idle lets the
        // list lay out position 0 before it is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val list = act.findViewById<RecyclerView>(R.id.rcvList)
        assertEquals(5, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val player = act.window.decorView.findViewById<StyledPlayerView>(R.id.playerView).player!!
        // Compares the item's local URI with the course URL, so the chosen maker's video is the
        // one loaded.
        assertEquals(CourseType.PERMISSION_FOR_DECORATE_OPPO.url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
