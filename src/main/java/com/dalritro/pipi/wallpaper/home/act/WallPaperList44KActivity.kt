package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_4k.*
import org.greenrobot.eventbus.EventBus

import unnamed.AppStateManager
import unnamed.DetailListArgs
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.StringDecoder
import unnamed.WallPaperEvent
import unnamed.WallPaperLoadCallback

class WallPaperList44KActivity : BaseActivity(), WallPaperLoadCallback {
    private val findViewCache = mutableMapOf<Int,View>()
    var page = 1
    var pageSize = 10
    var wallPapers = ArrayList<WallPaperBean>()
    lateinit var adapter: WallPaperListAdapter
    lateinit var presenter: HomePresenter
    var source: String = ""

    var guideShown = true
    private fun finishRefreshSafely() {
        try {
            srlWallPaperList.finishRefresh();
        } catch (_: Exception) {
        }
    }

    private fun reloadFirstPage() {
        page = 1;
        onLayoutReady();
    }

    private fun emptyText(): String = StringDecoder.decode("")

    private fun pageName(): String = StringDecoder.decode("")

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent)
    {
        val list = adapter.data as ArrayList<WallPaperBean>
        for (bean in list) {
            if(bean.id == event.id) {
                if (event.isCollect) {
                    bean.collectNum = bean.collectNum + 1
                    bean.collectStatus = true
                } else if (event.isLike) {
                    bean.likeNum = bean.likeNum + 1
                    bean.likeStatus = true
                } else if (event.isCancelCollect) {
                    bean.collectNum = bean.collectNum - 1
                    bean.collectStatus = false
                } else if (event.isCancelLike) {
                    bean.likeNum = bean.likeNum - 1
                    bean.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("") + bean);
                break
            }
        }
    }

    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            AppStateManager.dismissProgress(this@WallPaperList44KActivity);
            finishRefreshSafely()
            adapter.setNewData(list);
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this@WallPaperList44KActivity)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null);
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .setText(emptyText());
                adapter.setEmptyView(emptyView);
            }
        } else {
            adapter.addData(list);
        }
        if (list.size < pageSize || source == StringDecoder.decode("")) {
            adapter.loadMoreModule.loadMoreEnd();
        } else {
            adapter.loadMoreModule.loadMoreComplete();
            page += 1
        }
    }

    override fun onInitView() {
        super.onInitView()
        tvTitle.text = StringDecoder.decode("")
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this@WallPaperList44KActivity));
        listWallPaperListAct.layoutManager = GridLayoutManager(this, 2);
        listWallPaperListAct.adapter = adapter;
    }

    override fun setupBackButton() {
        super.setupBackButton()
        srlWallPaperList.setOnRefreshListener { reloadFirstPage() }
        adapter.setOnItemClickListener { adapter, _, position ->
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            );
            val list = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(this, DetailListArgs(list, position), pageTag = PageTag.UNKNOWN)
            WallPaperModuleHelper.reportWallpaperStat(4, list[position].id)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady();
        }
        listWallPaperListAct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        EventTracker.buildEventParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            action = StringDecoder.decode("")
                        )
                    );
                    val layoutManager = listWallPaperListAct.getLayoutManager();
                    val gridLayoutManager: GridLayoutManager = layoutManager as GridLayoutManager;
                    val isBottom = (gridLayoutManager.findLastCompletelyVisibleItemPosition()
                            == gridLayoutManager.getItemCount() - 1);
                    if (isBottom && adapter.loadMoreModule
                            .loadMoreStatus == LoadMoreStatus.End
                    ) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        );
                    }
                }
            }
        })
    }

    override fun onCreateViews() {
        super.onCreateViews()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        );
        source = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        adapter = WallPaperListAdapter(this, wallPapers, false)
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(this, pageName())
        adapter.loadMoreModule.preLoadNumber = pageSize;
        presenter = HomePresenter(this)
        presenter.attachView(this)
        EventBus.getDefault().register(this);
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list_for_4k
    }

    override fun clearViewCache() {
        findViewCache.clear()
    }

    override fun isStatusBarLight(): Boolean {
        return false
    }

    override fun findCachedView(viewId: Int): View? {
        val cached = findViewCache[viewId]
        if (cached != null) return cached

        val viewById = findViewById<View>(viewId) ?: return null
        findViewCache[viewId] = viewById

        return findViewCache[viewId]
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        if (page == 1 && guideShown) {
            AppStateManager.showGuide(context = this)
            guideShown = false
        }
        presenter.loadWallPapers(page)
    }

    override fun onLoadFailed(code: Int) {
        AppStateManager.dismissProgress(this)
        try {
            finishRefreshSafely()
            adapter.loadMoreModule.loadMoreFail()
        } catch (_: Exception) {
        }
        if (page == 1) {
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                .setText(emptyText())
            adapter.setEmptyView(emptyView)
        }
    }
}
