package com.dalritro.pipi.wallpaper.mine

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FollowStateView
import unnamed.WallPaperEvent

/** The mine tab's own lists: what the device collected, and the topics it follows. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {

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

    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value()
    }

    /** Follows (1) or unfollows (2) a topic as the topic screen does, and waits for the answer. */
    private fun follow(tagId: Int, clickType: Int) {
        var done: Boolean? = null
        HomePresenter(object : FollowStateView {
            override fun updateFollowUi() { done = true }
        }).followTag(tagId, clickType)
        await { done }
    }

    private fun followedTopics(): List<String?> {
        val activity = Robolectric.buildActivity(MyAttentionSubjectAct::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rcvList).adapter as HotSubjectAdapter
        await { adapter.data.takeIf { it.isNotEmpty() } }
        return adapter.data.map { it.name }
    }

    @Test
    fun collectedListShowsWhatTheDeviceCollected() {
        var collected: WallPaperEvent? = null
        val listener = object {
            @Subscribe
            fun onEvent(event: WallPaperEvent) { collected = event }
        }
        EventBus.getDefault().register(listener)
        WallPaperModuleHelper.collectOrLike(0, 104)
        await { collected }
        EventBus.getDefault().unregister(listener)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WallpaperList4MineFragment().withKeyword("collect").withCategoryId(0)).commitNow()
        val adapter = host.findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter as WallPaperListAdapter
        await { adapter.data.takeIf { it.isNotEmpty() } }

        assertEquals(listOf(104), adapter.data.map { it.id })
    }

    @Test
    fun followedTopicsAreListed() {
        follow(2, 1)

        assertEquals(listOf("Cats"), followedTopics())
    }

    @Test
    fun followThenUnfollowLeavesTheTopicUnfollowed() {
        follow(1, 1)
        follow(2, 1)
        follow(2, 2)

        assertEquals(listOf("Sky"), followedTopics())
    }
}
