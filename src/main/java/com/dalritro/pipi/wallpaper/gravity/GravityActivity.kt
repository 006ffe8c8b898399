/*
 * Shows a paged three-column grid of gravity items that HomePresenter loads and reports back
 * through onGravityListChanged or onLoadError. The page field decides what is requested.
 * Pull-to-refresh resets it to 1. Load-more and taps on the no-network view call onLayoutReady
 * again for the current page. A page-1 result replaces both gravityList and the adapter data,
 * while later pages append to both. gravityList mirrors the adapter so that a tapped position can
 * be sent, with the whole list, to the preview screen.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.activity_gravity.*
import unnamed.FollowStatusListener
import unnamed.GravityListListener
import unnamed.EventTracker
import unnamed.StringDecoder

class GravityActivity : BaseActivity(), GravityListListener {

    private val adapter = GravityAdapter()
    private var presenter: HomePresenter = HomePresenter()
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so a
     * retry after a failure asks for the same page again.
     */
    private var page = 1
    /**
     * Kept in step with the adapter's data, in display order, so a tapped position indexes the
     * same item here.
     */
    private val gravityList = mutableListOf<GravityBean>()

    private fun getTag(): String {
        return StringDecoder.decode("y6631qWW3ZaE0ZCh0KOUSA==")
    }

    private fun getSourceName(): String {
        return StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }

    // The refresh layout may already be gone when a result arrives late
    private fun stopRefresh() {
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gravity
    }

    override fun onInitView() {
        adapter.setOnItemClickListener { _, _, position ->
            val beanList = GravityBeanList()
            beanList.position = position
            // The cast holds because mutableListOf builds an ArrayList, so the preview gets this
            // list with the tapped index.
            beanList.listData = gravityList as ArrayList<GravityBean>
            GravityPreviewActivity.start(this, beanList)
        }
        refresh4D.setRefreshHeader(ClassicsHeader(this))
        refresh4D.setOnRefreshListener {
            // Resetting to 1 makes the next result replace the list instead of appending to it.
            page = 1
            onLayoutReady()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            finish()
        }
    }


    override fun onLayoutReady() {
        presenter.loadGravityList(page)
    }

    override fun onCreateViews() {
        // Registers this activity as the presenter's listener before any load starts.
        presenter.bindView(this)
        recyclerView4D.layoutManager = GridLayoutManager(this, 3)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every settled scroll logs an event. A second event is logged only when the last
                // item is fully visible and load-more has already ended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.trackEvent(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildEvent(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("xLO41bit0Ju105eM"),
                            value = StringDecoder.decode("y4+k1bie")
                        )
                    )
                    val layoutManager = recyclerView4D.layoutManager as GridLayoutManager
                    // With 30 items, this holds once position 29 is completely on screen.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker.trackEvent(
                                StringDecoder.decode("WlVZXEJXRV1G"),
                                EventTracker.buildEvent(
                                    StringDecoder.decode("yJe014iOBBYE"),
                                    StringDecoder.decode("xLO41bit0Ju105eM"),
                                    StringDecoder.decode("y4+k1bie0LCE0Zeh"),
                                    StringDecoder.decode("xbOf1bie3Z+S0aKl")
                                )
                            )
                        }
                    }
                }
            }
        })
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(this, getSourceName())
        // Load-more fires when the list is within three items of its end, and it reuses
        // onLayoutReady to fetch the current page.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady()
        }
        recyclerView4D.adapter = adapter
        // Tapping the no-network view retries the same page, since failures never advance it.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            onLayoutReady()
        }
    }

    override fun onGravityListChanged(list: ArrayList<GravityBean>) {
        stopRefresh()
        // page still equals the number just requested. Example: page 1 returns 18 items, the list
        // is replaced, and page becomes 2. A later empty page calls loadMoreEnd and leaves page
        // unchanged.
        if (page == 1) {
            gravityList.clear()
            gravityList.addAll(list)
            adapter.setNewData(list)
        } else {
            gravityList.addAll(list)
            adapter.addData(list)
        }
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful result hides the no-network view, including an empty page.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
    }

    override fun onLoadError(e: Int) {
        stopRefresh()
        // Only a first-page failure shows the no-network view; a later-page failure marks
        // load-more failed, and a tap on its footer retries.
        if (page == 1) {
            findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }
}
