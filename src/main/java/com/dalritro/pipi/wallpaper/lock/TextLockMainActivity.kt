/*
 * Shows a two-column, paged grid of wallpapers for the text lock screen, with pull-to-refresh,
 * load-more and a no-network retry view. Pages are requested by passing the current page number to
 * a HomePresenter. Results come back through onDataLoaded or onLoadError, since this activity is
 * its HomeView. The adapter field is lateinit, so onCreateViews must build it before onInitView
 * and setupBackButton use it. Tapping an item opens the detail screen over the image-type items,
 * and user actions are reported through reportEvent.
 */
package com.dalritro.pipi.wallpaper.lock

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import kotlinx.android.synthetic.main.activity_text_lock_main.*
import unnamed.DetailListArgs
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.HomeView
import unnamed.StringDecoder

class TextLockMainActivity : BaseActivity(), HomeView {

    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh and advances only after a
     * full page arrives, so a value of 1 also marks a first-page load in onDataLoaded and
     * onLoadError.
     */
    private var pageIndex = 1

    private val listDataHelper = ListDataHelper()

    /**
     * Initial backing list handed to the adapter; later pages reach the adapter through setList
     * and addData instead.
     */
    private var wallPaperList = arrayListOf<WallPaperBean>()

    private lateinit var adapter: WallPaperListAdapter

    private fun getPageSource() = StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")

    public override fun onStart() {
        super.onStart()
        reportEvent("", StringDecoder.decode("y6+o1be/"))
    }

    override fun onInitView() {
        textLockRecycler.layoutManager = GridLayoutManager(applicationContext, 2)
        textLockRecycler.adapter = adapter
        textLockRefresh.setRefreshHeader(ClassicsHeader(applicationContext))
    }

    override fun setupBackButton() {
        close.setOnClickListener {
            reportEvent(StringDecoder.decode("xYuh1amo"))
            finish()
        }
        // Going back to page 1 makes onDataLoaded replace the list rather than append to it.
        textLockRefresh.setOnRefreshListener {
            pageIndex = 1
            this.onLayoutReady()
        }
        textLockSetting.setGroupClickListener {
            reportEvent(StringDecoder.decode("y6Ky1Z+h3Ky13IOK0o2c"))
            TextLockParameterActivity.start(this)
        }
        tutorial.setGroupClickListener {
            reportEvent(StringDecoder.decode("y6Gs15q9"))
            DialogHelper.textLockCourse(this)
        }
        clNoNetRoot.setOnClickListener {
            onLayoutReady()
        }
        // Load-more and the no-network retry both reuse the current pageIndex, so a page that
        // failed is requested again.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady()
        }
        // The position indexes adapter.data; buildPreviewParams turns it into a position within
        // the filtered list the detail screen pages through.
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data
            val item = adapter.data[position] as WallPaperBean?
            reportEvent(StringDecoder.decode("yIS02a+U"), contentId = item?.id.toString())
            val params = buildPreviewParams(ArrayList(list), position)
            DetailPresenter.openDetail(
                context = this,
                listArgs = params,
                sceneFrom = PageTag.TEXT_LOCK_LIST_VIEW, fromType = 0, targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK
            )
            WallPaperModuleHelper.reportWallpaperStat(4, list[position].id)
        }
        textLockRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportEvent("", StringDecoder.decode("y4+k1bie"))
                }
            }
        })
    }

    override fun onCreateViews() {
        this.adapter = WallPaperListAdapter(this, wallPaperList, layoutType = 0).apply {
            adCodeTop = AdTag.AD_33030
            adCodeBottom = AdTag.AD_33031
            adapterMode = WallPaperListAdapter.AdapterMode.TEXT_LOCK
            loadMoreModule.loadMoreView =
                FollowStatusListener(applicationContext, getPageSource())
            // Asks for the next page while some items are still left below, before the user
            // reaches the end.
            loadMoreModule.preLoadNumber = 10
        }
    }

    override fun onLayoutReady() {
        HomePresenter(this).loadList(pageIndex)//加载数据
    }

    /**
     * Any exception from ending the refresh animation is ignored, so the data handling after it
     * still runs.
     */
    private fun hideRefreshing() {
        try {
            textLockRefresh.finishRefresh()
        } catch (e: Exception) {

        }
    }

    override fun onDataLoaded(dataList: ArrayList<WallPaperBean>) {
        hideRefreshing()
        // A first page resets the ad helper and replaces the whole list; later pages are converted
        // the same way and appended.
        if (pageIndex == 1) {
            listDataHelper.reset()
            adapter.setList(listDataHelper.toAdItems(dataList) { data, isTop ->
                listDataHelper.bindAd(data, isTop)
            })
        } else {
            adapter.addData(listDataHelper.toAdItems(dataList) { data, isTop ->
                listDataHelper.bindAd(data, isTop)
            })
        }
        // A page shorter than 20 items is taken as the last. For example, 20 items move pageIndex
        // from 1 to 2 and keep load-more open, while 13 items end loading and leave pageIndex
        // unchanged.
        if (dataList.size < 20) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            pageIndex++
            adapter.loadMoreModule.loadMoreComplete()
        }
        clNoNetRoot.visibility = View.GONE
    }

    override fun onLoadError(statusCode: Int) {
        hideRefreshing()
        // Only a first-page failure shows the no-network view; later pages mark the loading
        // footer failed, so a tap on it retries.
        if (pageIndex == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**上报事件*/
    private fun reportEvent(
        pageSource: String,
        action: String = StringDecoder.decode("yraM1bWN"),
        contentId: String = ""
    ) {
        // Sends one event with two fixed values plus the given page source, action and content id.
        // Callers that pass a single argument supply the page source and get the default action.
        EventTracker.track(
            StringDecoder.decode("WVFNRG1aWltf"),
            EventTracker.buildParams(
                StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                StringDecoder.decode("y6Ky1Z+h3Ky10aWj3ZGa"),
                pageSource,
                action,
                contentId = contentId
            )
        )
    }

    /**
     * Keeps only items whose type is 0, 1 or 2, and finds the clicked item's new index by flagging
     * it with isClick. For example, types [3, 0, 1] with a click at index 2 give two images and
     * target 1. If the clicked item is filtered out, the target falls back to 0.
     */
    private fun buildPreviewParams(dataList: ArrayList<WallPaperBean>, clickIndex: Int): DetailListArgs {
        val clickedItem = dataList[clickIndex]
        clickedItem.isClick = true
        val imgList = arrayListOf<WallPaperBean>()
        dataList.forEach { bean ->
            if (bean.type == 0 || bean.type == 1 || bean.type == 2) {
                imgList.add(bean)
            }
        }
        val targetPosition = imgList.indexOfFirst { it.isClick }.takeIf { it >= 0 } ?: 0
        // Clearing the flag leaves no stale mark, so a later click finds only its own item.
        clickedItem.isClick = false
        return DetailListArgs(imgList, targetPosition)
    }

    override fun getLayoutId(): Int = R.layout.activity_text_lock_main

}
