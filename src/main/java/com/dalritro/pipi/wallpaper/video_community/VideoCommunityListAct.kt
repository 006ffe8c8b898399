/*
 * Shows a two-column, pull-to-refresh grid of video community items that VideoCommunityPresenter
 * fetches page by page. The fetch runs in onLayoutReady, which load-more and refresh also call
 * with the current page. showData replaces the list on page 1 or appends to it on later pages, and
 * moves to the next page only after a full page arrives. Starting the screen, a scroll coming to
 * rest, the back button, item clicks and callbacks from eventHelper each send an EventTracker
 * behavior event. Clicking an item opens VideoCommunityDetailAct with a copy of the list and the
 * clicked position.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataEventHelper
import unnamed.EventTracker
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.StringDecoder

class VideoCommunityListAct : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoCommunityListAct::class.java))
        }
    }
    /**
     * Next page to request, starting at 1. showData increments it only after a full page, and
     * reset sets it back to 1 on refresh.
     */
    var page = 1
    /**
     * Number of items requested per page. A response with fewer items is treated as the end of the
     * list.
     */
    var pageSize = 10
    var eventHelper = ListDataEventHelper()
    var adapter = VideoCommunityListAdapter()
    override fun getLayoutId(): Int = R.layout.activity_video_community_list

    override fun onStart() {
        super.onStart()
        EventTracker.trackBehavior(
            StringDecoder.decode("WUZcU1lF"),
            EventTracker.buildParams(
                StringDecoder.decode("xYKW1aOF0rad0p6h"),
                StringDecoder.decode("xZOz2ZCn0LCj3Iyc"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.rcvList).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
        // Load-more calls onLayoutReady, which requests the current page; showData has already advanced
        // it after a full page.
        adapter.loadMoreModule.setOnLoadMoreListener(this::postDataDelayed)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(this::onBackClick)
        findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity).setOnRefreshListener(this::onRefresh)
        findViewById<RecyclerView>(R.id.rcvList).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a scroll that has come to rest is tracked, not the dragging or settling
                // states.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    EventTracker.trackBehavior(
                        StringDecoder.decode("WUZcU1lF"),
                        EventTracker.buildParams(
                            StringDecoder.decode("xYKW1aOF0rad0p6h"),
                            StringDecoder.decode("xZOz2ZCn0LCj3Iyc"),
                            action = StringDecoder.decode("y4+k1bie")
                        )
                    )
                }
            }
        })
        adapter.setOnItemClickListener{ adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // eventHelper is given the adapter and calls back with a bean, which trackEvent records
        // under its beanId.
        eventHelper.attach(adapter) { bean ->
            trackEvent(bean.beanId)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        VideoCommunityPresenter.getVideoCommunityList(page, pageSize) {
            // A null result is passed to onEmptyData, which ends the refresh header and any
            // pending load-more.
            if (it == null) {
                onEmptyData()
            } else {
                showData(it)
            }
        }
    }

    private fun onEmptyData() {
        findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity)?.finishRefresh()
        if (adapter.loadMoreModule.isLoading) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun reset() {
        eventHelper.clearReported()
        // The page must be 1 before onLayoutReady runs, so that showData replaces the list instead
        // of appending the reloaded first page.
        page = 1
        onLayoutReady()
    }

    private fun postDataDelayed() {
        onLayoutReady()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        reset()
    }

    private fun onBackClick(view: View) {
        EventTracker.trackBehavior(
            StringDecoder.decode("WUZcU1lF"),
            EventTracker.buildParams(
                StringDecoder.decode("xYKW1aOF0rad0p6h"),
                StringDecoder.decode("xZOz2ZCn0LCj3Iyc"),
                StringDecoder.decode("xYuh1amo"),
                StringDecoder.decode("yraM1bWN")
            )
        )
        finish()
    }

    private fun showData(data: ArrayList<VideoCommunityBean>) {
        // Page 1 means a first load or a refresh. The refresh header is closed and the adapter
        // data is replaced, while later pages are appended.
        if (page == 1) {
            findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity)?.finishRefresh()
            adapter.setList(data)
            // Visible items are reported 100 ms later, once the new list has been handed to the
            // RecyclerView.
            findViewById<RecyclerView>(R.id.rcvList)?.postDelayed(this::onRefreshDelayed, 100)
        } else {
            adapter.addData(data)
        }
        // With pageSize 10, ten items on page 2 complete the load-more and move page to 3. Seven
        // items end load-more instead, so no further page is requested.
        if (data.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page += 1
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRefreshDelayed() {
        eventHelper.reportVisibleItems()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The copy gives the detail screen its own list, separate from the adapter's backing data.
        val data = ArrayList(this.adapter.data)
        // The bounds check guards only the tracking call, and the detail screen is opened for any
        // position.
        if (position < data.size) {
            val bean = data[position]
            EventTracker.trackBehavior(
                StringDecoder.decode("WUZcU1lF"),
                EventTracker.buildParams(
                    StringDecoder.decode("xYKW1aOF0rad0p6h"),
                    StringDecoder.decode("xZOz2ZCn0LCj3Iyc"),
                    StringDecoder.decode("xZOz2ZCn0Ii13bCW"),
                    StringDecoder.decode("yraM1bWN"),
                    bean.videoId ?: ""
                )
            )
        }
        VideoCommunityDetailAct.launch(this, VideoCommunityDetailAct.DataBean(position, data))
    }

    fun trackEvent(eventId: String) {
        EventTracker.trackBehavior(
            StringDecoder.decode("WUZcU1lF"),
            EventTracker.buildParams(
                StringDecoder.decode("xYKW1aOF0rad0p6h"),
                StringDecoder.decode("xZOz2ZCn0LCj3Iyc"),
                StringDecoder.decode("xZOz2ZCn0Ii13bCW"),
                StringDecoder.decode("y6+o1be/"),
                eventId
            )
        )
    }
}
