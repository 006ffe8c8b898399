/*
 * Shows a two-column grid of touch wallpapers loaded page by page through HomePresenter. It
 * supports pull-to-refresh and load-more, shows a retry view when the first page fails, and sends
 * tracking events on start, when scrolling stops and on item click. onLayoutReady requests the
 * page in pageIndex. Success goes through onDataLoaded and failure through showNoNet, and both
 * stop the refresh header. pageIndex is the shared state: pull-to-refresh resets it to 1 and each
 * non-empty page advances it. The companion launch puts a PageTag into the intent before starting
 * the screen.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import kotlinx.android.synthetic.main.activity_touch_wallpaper_list.*

import unnamed.AppInfoProvider
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.StringDecoder

/**
 * 触屏壁纸列表页
 */
class TouchWallpaperListAct: BaseActivity {
    private var presenter = HomePresenter()
    /**
     * Next page to request, counted from 1. When it is 1, a result replaces the list instead of
     * appending, and a failure shows the full-screen error view.
     */
    private var pageIndex = 1
    private var listAdapter = TouchWallpaperListAdapter()
    private var category : CategoryBean? = null

    private fun pageKey(): String = StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")

    constructor() : super()

    constructor(categoryBean: CategoryBean) {
        category = categoryBean
    }

    /**
     * Called on both the success and failure paths, so the refresh header stops whichever way the
     * request ends.
     */
    private fun finishRefresh() {
        refreshView?.finishRefresh()
    }

    override fun onStart() {
        super.onStart()
        // 页面展示上报
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("xZOT1rap0Ju105eM0Lil3pSQ3ZWY"),
                sliderAction = StringDecoder.decode("y6+o1be/"),
                pageInfo = this.pageTag.info
            ))
    }

    /**
     * On page 1 the adapter contents are replaced, so a refresh drops stale items; later pages are
     * appended. For example, if pages 1 and 2 return items, pageIndex goes from 1 to 2 to 3; if
     * page 3 is then empty, loadMoreEnd is called and pageIndex stays at 3.
     */
    fun onDataLoaded(list: ArrayList<TouchWallpaperBean>) {
        finishRefresh()

        if (pageIndex == 1) {
            listAdapter.setList(list)

        } else {
            listAdapter.addData(list)

        }

        // Only an empty page ends loading; a short but non-empty page still advances pageIndex and
        // allows one more request.
        if (list.size == 0) {
            listAdapter.loadMoreModule.loadMoreEnd()

        } else {
            pageIndex ++
            listAdapter.loadMoreModule.loadMoreComplete()
        }

        // 页面显示，则一定会有网络，隐藏网络错误页
        clNoNetRoot.visibility = View.GONE
    }

    override fun onInitView() {
        // Two items per row.
        rcvList.layoutManager = GridLayoutManager(this, 2)
        rcvList.adapter = listAdapter

        refreshView.setRefreshHeader(ClassicsHeader(this))
    }

    /**
     * Requests page pageIndex with a page size of 20. The initial load, retry, refresh and
     * load-more all call this and differ only in the value pageIndex holds at that moment.
     */
    override fun onLayoutReady() {
        presenter.requestWallpaperList(
            pageIndex,
            20,
            StringDecoder.decode("Gw=="),
            StringDecoder.decode("f3F2f397cHZw"),
            {
                showNoNet()
            }, {
                // Keeps only TouchWallpaperBean entries, so if a page holds none of them,
                // onDataLoaded treats it as empty and ends loading.
                val resultList = arrayListOf<TouchWallpaperBean>()
                it.forEach { data ->
                    if (data is TouchWallpaperBean) {
                        resultList.add(data)
                    }
                }

                onDataLoaded(resultList)
            })
    }

    fun showNoNet() {
        finishRefresh()

        // 请求失败
        if (pageIndex == 1) {
            // 展示网络错误
            clNoNetRoot.visibility = View.VISIBLE

        } else {
            // The items already shown are kept, and pageIndex is not changed, so the next
            // load-more asks for the same page again.
            listAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onCreateViews() {
        listAdapter.loadMoreModule.loadMoreView = FollowStatusListener(this, pageKey())
        // 距底部2条时触发加载更多
        listAdapter.loadMoreModule.preLoadNumber = 2
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgBack.setOnClickListener {
            finish()
        }

        // 监听滑动，只有停止滑动的时候才上报
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("xZOT1rap0Ju105eM0Lil3pSQ3ZWY"),
                            sliderAction = StringDecoder.decode("y4+k1bie"),
                            pageInfo = pageTag.info
                        )
                    )
                }
            }
        })

        // This view is shown only after a page-1 failure and is hidden on any success, so a retry
        // here asks for page 1 again.
        clNoNetRoot.setOnClickListener {
            onLayoutReady()
        }

        refreshView.setOnRefreshListener {
            // Reset before the request so the result replaces the list and a failure shows the
            // error view rather than a load-more failure.
            pageIndex = 1
            onLayoutReady()
        }

        // 内容点击，进入详情页
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TouchWallpaperBean
            val elementId = bean.id
            // vipExclusive takes one of two values depending on whether execVipFeatures equals 1.
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("xZOT1rap0Ju105eM0Lil3pSQ3ZWY"),
                    clickContent = StringDecoder.decode("yoCV1q+m"),
                    sliderAction = StringDecoder.decode("yraM1bWN"),
                    elementId = elementId,
                    pageInfo = pageTag.info,
                    vipExclusive = StringDecoder.decode(if (bean.execVipFeatures == 1) "W11F" else "yI2K1aO8")
                )
            )

            // Opens the detail screen with this list's PageTag passed as the source.
            TouchWallpaperDetailAct.start(this, bean, pageTag = PageTag.TOUCH_WALLPAPER_LIST)
        }

        // 设置上拉加载监听
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // 加载下一页
            onLayoutReady()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_touch_wallpaper_list
    }

    companion object {
        /**
         * Without a tag argument the page is tagged UNKNOWN; the tag travels in the intent through
         * AppInfoProvider.
         */
        fun launch(context: Context, tag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, TouchWallpaperListAct::class.java)
            AppInfoProvider.putPageTag(intent, tag)
            context.startActivity(intent)
        }
    }
}
