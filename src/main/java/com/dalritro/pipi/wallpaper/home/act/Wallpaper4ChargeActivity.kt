package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.activity_wallpaper4_charge.*
import kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppStateManager
import unnamed.DetailListArgs
import unnamed.StringDecoder
import unnamed.WallPaperEvent
import unnamed.WallPaperLoadCallback
import unnamed.WallPaperLoadMoreView

class Wallpaper4ChargeActivity : BaseActivity(), WallPaperLoadCallback {

    var pageSize = 10
    var wallPapers = ArrayList<WallPaperBean>()
    var page = 1
    var keyword = ""
    var firstLoad = true
    lateinit var wallPaperAdapter: WallPaperListAdapter
    lateinit var homePresenter: HomePresenter

    var slideCounter = 0
    var itemCounter = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper4_charge
    }

    override fun onCreateViews() {
        super.onCreateViews()
        keyword = intent.getStringExtra(StringDecoder.decode(""))?: ""
        wallPaperAdapter = WallPaperListAdapter(this, wallPapers, true, 2)
        wallPaperAdapter.loadMoreModule.loadMoreView = WallPaperLoadMoreView(this, getEventTag())
        wallPaperAdapter.loadMoreModule.preLoadNumber = pageSize
        homePresenter = HomePresenter(this)
        homePresenter.attachView(this)
        EventBus.getDefault().register(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        if (page == 1 && firstLoad) {
            AppStateManager.showProgress(activity = this)
            firstLoad = false
        }
        homePresenter.loadWallPapers(page)
    }

    override fun onWallPapersLoaded(wallPaper: ArrayList<WallPaperBean>) {
        if (page == 1) {
            itemCounter = 0
            slideCounter = 0
            AppStateManager.dismissProgress(this@Wallpaper4ChargeActivity)
            finishRefreshing()
            wallPaperAdapter.setList(markAdSlots(wallPaper))
            if (wallPaper.size == 0) {
                val emptyView = LayoutInflater.from(this@Wallpaper4ChargeActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.tvEmptyForWallpaperList.text = getEmptyTip()
                wallPaperAdapter.setEmptyView(emptyView)
            }
        } else {
            wallPaperAdapter.addData(markAdSlots(wallPaper))
        }
        if (wallPaper.size >= pageSize) {
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            wallPaperAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadError(errorCode: Int) {
        AppStateManager.dismissProgress(this@Wallpaper4ChargeActivity)
        try {
            finishRefreshing()
            wallPaperAdapter.loadMoreModule.loadMoreFail()
        } catch (e: java.lang.Exception) {}
        if (page == 1) {
            val emptyView = LayoutInflater.from(this@Wallpaper4ChargeActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.tvEmptyForWallpaperList.text = getEmptyTip()
            wallPaperAdapter.setEmptyView(emptyView)
        }
    }

    override fun isStatusBarLight(): Boolean {
        return false
    }

    override fun onInitView() {
        super.onInitView()
        tvTitle.text = StringDecoder.decode("")
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
        listWallPaperListAct.layoutManager = GridLayoutManager(this@Wallpaper4ChargeActivity, 2)
        listWallPaperListAct.adapter = wallPaperAdapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        srlWallPaperList.setOnRefreshListener {
            page = 1
            onLayoutReady()
        }
        wallPaperAdapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady()
        }
        wallPaperAdapter.setOnItemClickListener { _, _, position ->
            val wallPapers = wallPaperAdapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(this@Wallpaper4ChargeActivity, DetailListArgs(wallPapers, position), type = PageTag.CHARGE_ANIM)
            WallPaperModuleHelper.reportWallPaperEvent(4, wallPapers[position].id)
        }
        listWallPaperListAct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    val lastVisibleItem = listWallPaperListAct.layoutManager as GridLayoutManager
                    val totalItemCount = lastVisibleItem.itemCount
                    val lastVisibleItemPosition = lastVisibleItem.findLastCompletelyVisibleItemPosition()
                    // 判断是否滚动到底部
                    if (lastVisibleItemPosition == totalItemCount - 1 && wallPaperAdapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
                        //加载更多功能的代码
                        wallPaperAdapter.loadMoreModule.loadMoreToLoading()
                        LoadMoreStatus.End
                    }
                }
            }
        })
    }

    private fun finishRefreshing() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: java.lang.Exception) {}
    }

    private fun markAdSlots(newListSource: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val adConfig: InnerAdConfigBean? = AdManager.getInnerAdConfig()
        val slideInterval = if (adConfig == null) 7 else adConfig.slideInterval
        val showInterval = if (adConfig == null) 3 else adConfig.showInterval
        val newList = ArrayList<WallPaperBean>()
        for (i in 0 until newListSource.size) {
            val wallPaperBean = newListSource[i]
            // 超过展示间隔后，每隔 slideInterval 个条目标注一个广告坑位（type=2）
            if (showInterval != slideCounter && slideCounter - showInterval > 0 && (slideCounter - showInterval) % slideInterval == 0) {
                wallPaperBean.type = 2
            }
            newList.add(wallPaperBean)
            slideCounter ++
            itemCounter ++
        }
        return newList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        for ((i, wallPaperBean) in (wallPaperAdapter.data as ArrayList<WallPaperBean>).withIndex()) {
            if (wallPaperBean.id == event.getWallPaperId()) {
                if (event.isCollect()) {
                    wallPaperBean.collectNum += 1
                    wallPaperBean.collectStatus = true
                } else if (event.isLike()) {
                    wallPaperBean.likeNum += 1
                    wallPaperBean.likeStatus = true
                } else if (event.isCancelCollect()) {
                    wallPaperBean.collectNum -= 1
                    wallPaperBean.collectStatus = false
                } else if (event.isCancelLike()) {
                    wallPaperBean.likeNum -= 1
                    wallPaperBean.likeStatus = false
                }
                Tag.infoTag(StringDecoder.decode("") + wallPaperBean)
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getEventTag(): String {
        return StringDecoder.decode("")
    }

    private fun getEmptyTip(): String {
        return StringDecoder.decode("")
    }
}
