/*
 * Shows a two-column grid of wallpapers for one keyword, with the keyword's name as the page
 * title. The keyword is read from a static set by start() just before the activity launches.
 * onLayoutReady asks HomePresenter for the keyword's wallpapers by id. Pull-to-refresh and
 * load-more both call that same method again. The presenter reports back through
 * onWallPapersLoaded or onLoadError, and both stop the refresh spinner. Tapping a tile opens the
 * detail page with the whole list.
 */
package com.dalritro.pipi.wallpaper.keywords

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryAdapter
import unnamed.DetailListArgs
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.StringDecoder
import unnamed.WallPaperLoadCallback

/**
 * 关键词专题页
 */
class KeywordsActivity : BaseActivity(), WallPaperLoadCallback {

    val homePresenter: HomePresenter by lazy {
        HomePresenter(this)
    }

    private val historyAdapter: MakeHistoryAdapter = MakeHistoryAdapter()

    /**
     * Copied from the static when the instance is constructed, so it keeps whichever keyword
     * start() stored last. If the activity is created without start() it is null, the title stays
     * empty and nothing loads.
     */
    private val keywordBean: KeyWordsBean? = currentBean

    override fun getLayoutId(): Int = R.layout.activity_keywords

    override fun onInitView() {
        val bean = keywordBean
        findViewById<TextView>(R.id.tvTitle).text = bean?.wd
        findViewById<RecyclerView>(R.id.keywordsRecyclerView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.keywordsRecyclerView).adapter = historyAdapter
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))
    }

    override fun setupBackButton() {
        super.setupBackButton()
        // The adapter's data is cast back to ArrayList. The detail page gets the full list plus
        // the tapped index, for example index 3 for the fourth tile.
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as ArrayList<WallPaperBean>?
            list?.let {
                DetailPresenter.launchDetail(this, DetailListArgs(it, position), pageTag = PageTag.KEYWORDS_VIEW, sourceType = 0)
            }
        }
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener { onLayoutReady() }
    }

    override fun onWallPapersLoaded(beans: ArrayList<WallPaperBean>) {
        finishRefreshQuietly()
        // setList replaces the grid contents rather than appending. loadMoreEnd then marks the
        // list as complete, because each load returns the keyword's whole set.
        historyAdapter.setList(beans)
        historyAdapter.loadMoreModule.loadMoreEnd()
    }

    override fun onLoadError(statusCode: Int) {
        // Only the spinner is stopped; the grid keeps whatever data it showed before.
        finishRefreshQuietly()
    }

    override fun onCreateViews() {
        homePresenter.attachView(this)
        // A load-more reloads the same keyword from scratch. preLoadNumber 2 fires it once the
        // user scrolls to within two items of the end.
        historyAdapter.loadMoreModule.setOnLoadMoreListener { onRetryRequested(this) }
        historyAdapter.loadMoreModule.loadMoreView = FollowStatusListener(this, detailUrl)
        historyAdapter.loadMoreModule.preLoadNumber = 2
    }

    private fun onRetryRequested(activity: KeywordsActivity) {
        activity.onLayoutReady()
    }

    private fun finishRefreshQuietly() {
        try {
            // Any exception thrown while finishing the refresh is swallowed, so a load callback
            // can never fail at this point.
            findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (_: Exception) {
        }
    }

    override fun onLayoutReady() {
        val bean = keywordBean
        // Without a keyword no request is made, so neither callback fires and the spinner is never
        // finished here.
        if (bean != null) {
            homePresenter.loadKeywordWallpapers(bean.id)
        }
    }

    companion object {

        /**
         * The keyword is held statically rather than in Intent extras; each instance copies it when
         * created, and it stays set after the page closes; the next start() call overwrites it.
         */
        private var currentBean: KeyWordsBean? = null

        /**
         * 启动关键词专题页
         * @param context 上下文
         * @param bean 关键词数据（包含专题名称和ID）
         */
        fun start(context: Context, bean: KeyWordsBean) {
                    // The click is tracked before the keyword is stored and the page is started.
                    trackKeywordClick(bean)
            // This must be set before startActivity, because the new instance copies it when it
            // is created.
            currentBean = bean
            context.startActivity(Intent(context, KeywordsActivity::class.java))
        }

                /**
                 * The event name and parameter strings are decoded at call time, and the keyword's
                 * wd is appended as the last parameter.
                 */
                private fun trackKeywordClick(bean: KeyWordsBean) {
                    EventTracker.track(
                        StringDecoder.decode("RlFMR11EUWdbREhGVERbWVs="),
                        EventTracker.buildParams(
                            StringDecoder.decode("yLGG2aaY3Ze53JKk3aCXBxsI"),
                            StringDecoder.decode("xJKj2ZOD0L2H3bma3Z+/"),
                            StringDecoder.decode("yLGG2aaY3Ze5"),
                            StringDecoder.decode("yraM1bWN"),
                            bean.wd
                        )
                    )
                }
    }

    private val detailUrl: String
        get() = StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
}
