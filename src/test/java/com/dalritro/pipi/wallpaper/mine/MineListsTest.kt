/*
 * Follows and unfollows topics through HomePresenter against the stub server. It then opens
 * MyAttentionSubjectAct and reads the topic names its HotSubjectAdapter shows. Each follow call
 * waits for the presenter's callback before the next one starts, so the server sees the calls in
 * order.
 */
package com.dalritro.pipi.wallpaper.mine

import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.FollowStateView

/** The mine tab's list of the topics the device follows. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {

    @get:Rule
    val stub = StubServerRule()

    /** Follows (1) or unfollows (2) a topic as the topic screen does, and waits for the answer. */
    private fun follow(tagId: Int, clickType: Int) {
        // Set by the view callback; idleUntil polls it for up to 10 s.
        var done = false
        HomePresenter(object : FollowStateView {
            override fun updateFollowUi() { done = true }
        }).followTag(tagId, clickType)
        idleUntil(10_000) { done }
    }

    private fun followedTopics(): List<String?> {
        val activity = Robolectric.buildActivity(MyAttentionSubjectAct::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rcvList).adapter as HotSubjectAdapter
        // The adapter fills asynchronously, so an empty follow list would never satisfy this wait.
        idleUntil(10_000) { adapter.data.isNotEmpty() }
        return adapter.data.map { it.name }
    }

    @Test
    fun followedTopicsAreListed() {
        follow(2, 1)

        // Topic 2 is served under the name Cats.
        assertEquals(listOf("Cats"), followedTopics())
    }

    @Test
    fun followThenUnfollowLeavesTheTopicUnfollowed() {
        follow(1, 1)
        follow(2, 1)
        follow(2, 2)

        // The unfollow undoes topic 2's follow, leaving only topic 1, named Sky.
        assertEquals(listOf("Sky"), followedTopics())
    }
}
