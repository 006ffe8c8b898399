/*
 * Fetches the first page of wallpapers from the local server through the app's own client, opens
 * DetailActivity as the home list does, and drives its pages. The lazy beans list loads once per
 * test instance and is reused by every openDetail call and assertion, so indexes into it match the
 * adapter's positions. The tests check the opened position, collecting after sign-in, and setting
 * both screens and then reading the set history.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.ShadowDeviceWallpaperManager
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.mine.HasSetHistoryActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.DetailListArgs
import java.time.Duration

/** The static wallpaper detail page, opened as the home list opens it, with the server's wallpapers. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * Runs after each test, even a failing one, so a disable from the set test does not stay in
     * force for later tests.
     */
    @After
    fun switchAdsBackOn() = AdManager.enableAd()

    /**
     * Unlike idleUntil, idleFor moves the looper's clock on by 100 ms each round, so delayed posts
     * come due. It gives up after 10 s without failing and leaves the assertion that follows to
     * report.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** The answer of [request] on the app's own API client: its "data". */
    private fun data(request: (AdCallbacks.AdRequestCallback) -> Unit): String {
        // Null means no answer yet. A success with a null json leaves it null, so the wait runs
        // out and data!! throws.
        var data: String? = null
        request(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) { data = json?.optString("data") }
            // A failure sets a non-null value, so the wait ends at once instead of running its
            // full 10 s.
            override fun onFailure(json: JSONObject?) { data = "" }
        })
        waitFor { data != null }
        return data!!
    }

    /**
     * The elvis operator covers Gson returning null, so callers always get a list.
     */
    private fun wallpapers(json: String): List<WallPaperBean> =
        GsonUtils.fromJson(json, GsonUtils.getListType(WallPaperBean::class.java)) ?: emptyList()

    /**
     * JUnit makes a new instance for each test, so each test fetches this page again from its own
     * server on first access.
     */
    private val beans by lazy { wallpapers(data { AnalyticsReporter().requestWallPapers(JSONObject().put("page", 1), it) }) }

    /** Taps the wallpaper at [index] of a list as the home list does (static: channelType 1); its page. */
    private fun openDetail(index: Int): Pair<DetailActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        // The presenter starts the activity from the application context. The next line picks up
        // that intent, so the list and index travel as the app itself packs them.
        DetailPresenter.openDetail(app, DetailListArgs(beans, index), pageTag = PageTag.MAIN, channelType = 1)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // findViewByPosition returns null until the pager has scrolled to and laid out the page.
        // For example, openDetail(1) waits for position 1.
        waitFor { activity.pages().layoutManager!!.findViewByPosition(index) != null }
        return activity to activity.pages().layoutManager!!.findViewByPosition(index)!!
    }

    private fun DetailActivity.pages() = findViewById<RecyclerView>(R.id.detailRecyclerView)

    /**
     * Nullable so waitFor can poll for a view that appears only after a tap, such as the allSetup
     * option.
     */
    private fun DetailActivity.shown(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun opensAtTheTappedWallpaperAmongItsList() {
        val (activity, page) = openDetail(1)
        // An item count equal to beans.size shows the whole list went through, not only the tapped
        // wallpaper.
        assertEquals(beans.size, activity.pages().adapter!!.itemCount)
        assertEquals(beans[1].wallpaperName, page.findViewById<TextView>(R.id.tvDesc).text.toString())
    }

    @Test
    fun collectAsksToSignInThenTheServerKeepsIt() {
        val (activity, page) = openDetail(0)
        // Read before any click, so the expected count is the served count plus one; for example,
        // 5 becomes "6".
        val before = beans[0].collectNum
        page.findViewById<View>(R.id.ivCollect).performClick()
        // The first collect tap, made while signed out, brings up sign-in; the agreement box is
        // ticked before login is tapped.
        activity.shown(R.id.cbAgreement)!!.performClick()
        activity.shown(R.id.tvLogin)!!.performClick()
        // Two seconds of looper time let the login round trip finish before the second, signed-in
        // collect tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.findViewById<View>(R.id.ivCollect).performClick()
        // Refetches on every call, so each poll sees the server's current collection.
        val collected = { wallpapers(data { AnalyticsReporter().requestCollectionList(it) }).map { it.id } }
        waitFor { beans[0].id in collected() }
        // Exactly one id: the server holds one collected wallpaper after the two taps.
        assertEquals(listOf(beans[0].id), collected())
        waitFor { page.findViewById<TextView>(R.id.tvCollect).text.toString() == "${before + 1}" }
        assertEquals("${before + 1}", page.findViewById<TextView>(R.id.tvCollect).text.toString())
    }

    @Test
    fun setStaticDownloadsThenSetsBothScreensAndTheSetHistoryListsIt() {
        AdManager.disableAd() // the server's ad switch off: the reward ad before a set is at a hidden position
        val (activity, page) = openDetail(0)
        // The set button offers a choice of screens, and allSetup sets both.
        page.findViewById<View>(R.id.tvSetWallpaper).performClick()
        waitFor { activity.shown(R.id.allSetup) != null }
        activity.shown(R.id.allSetup)!!.performClick()
        waitFor { activity.shown(R.id.imgSettingClose) != null } // the "set successfully" dialog
        // TestMainApplication clears these on each start, so non-null values come from this test's
        // set.
        assertNotNull(ShadowDeviceWallpaperManager.homeScreen)
        assertNotNull(ShadowDeviceWallpaperManager.lockScreen)
        // the mine tab's set history (started with no extras, as MineFragment starts it)
        val history = Robolectric.buildActivity(HasSetHistoryActivity::class.java).setup().get()
        // Re-reads the adapter on every call, because the history loads after the page is set up.
        val listed = { (history.findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter as WallPaperListAdapter).data.map { it.id } }
        waitFor { listed().isNotEmpty() }
        // Exactly the set wallpaper, and nothing else, is listed.
        assertEquals(listOf(beans[0].id), listed())
    }
}
