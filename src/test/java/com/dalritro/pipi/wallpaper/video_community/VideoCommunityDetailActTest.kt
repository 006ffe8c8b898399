package com.dalritro.pipi.wallpaper.video_community

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.servedList
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AnalyticsReporter
import java.time.Duration

/** The video community's detail page: the current page's player gets its video, and moves to the next page on a swipe. */
@RunWith(RobolectricTestRunner::class)
class VideoCommunityDetailActTest {

    @get:Rule
    val stub = StubServerRule()

    private var page: ActivityController<VideoCommunityDetailAct>? = null

    /** Releases the page's player and forgets the page the list handed over. */
    @After
    fun closeThePage() {
        page?.pause()?.stop()?.destroy()
        VideoCommunityDetailAct.setPendingData(null)
    }

    @Test
    fun playerTakesTheCurrentPagesVideoAndMovesOnASwipe() {
        // The videos the server serves the list (the list itself stops at VideoCommunityPresenter.kt:42 on a hidden key).
        val served = servedList(VideoCommunityBean::class.java) { AnalyticsReporter().requestList(JSONObject(), it) }
        // As VideoCommunityListAct opens it on a tap on the first video.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoCommunityDetailAct.launch(host, VideoCommunityDetailAct.DataBean(0, ArrayList(served)))
        page = Robolectric.buildActivity(VideoCommunityDetailAct::class.java, shadowOf(host).nextStartedActivity).setup()
        val list = page!!.get().findViewById<RecyclerView>(R.id.rcvList)
        fun playerView(position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<StyledPlayerView>(R.id.playerVideo)
        fun playing(position: Int) = playerView(position)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page shows its player 300 ms after it opens
        assertEquals(served[0].videoUrl, playing(0))

        // The user swipes up a page.
        val time = SystemClock.uptimeMillis()
        val x = list.width / 2f
        val steps = 10
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, list.height * 0.8f, 0))
        for (i in 1..steps) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10L, MotionEvent.ACTION_MOVE, x, list.height * (0.8f - 0.6f * i / steps), 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + steps * 10L, MotionEvent.ACTION_UP, x, list.height * 0.2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(served[1].videoUrl, playing(1))
        assertNull(playerView(0)?.player)
    }

    @Test
    fun aVideoAskedForBeforeTheListIsLaidOutPlaysOnceItIs() {
        val served = servedList(VideoCommunityBean::class.java) { AnalyticsReporter().requestList(JSONObject(), it) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoCommunityDetailAct.launch(host, VideoCommunityDetailAct.DataBean(0, ArrayList(served)))
        page = Robolectric.buildActivity(VideoCommunityDetailAct::class.java, shadowOf(host).nextStartedActivity).create().start()
        page!!.get().adapter.playCurrentVideo() // as the page's delayed play does when it comes before the first layout
        page!!.resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = page!!.get().findViewById<RecyclerView>(R.id.rcvList)
        val player = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<StyledPlayerView>(R.id.playerVideo)?.player
        assertEquals(served[0].videoUrl, player?.currentMediaItem?.localConfiguration?.uri?.toString())
    }

    @Test
    fun aPageBroughtBackWithoutItsListOpensEmpty() {
        // As Android brings the page back in a new process: nothing was handed over to it.
        page = Robolectric.buildActivity(VideoCommunityDetailAct::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, page!!.get().findViewById<RecyclerView>(R.id.rcvList).adapter!!.itemCount)
    }
}
