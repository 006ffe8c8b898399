package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.view.behavior.ContentBehavior
import com.dalritro.pipi.wallpaper.home.act.view.behavior.HeaderBehavior
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_tag.*

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import unnamed.AppStateManager
import unnamed.BehaviorOffsetCallbacks
import unnamed.BlurTransformation
import unnamed.DetailListArgs
import unnamed.EventTracker
import unnamed.FollowStateView
import unnamed.FollowStatusListener
import unnamed.ImageLoader2
import com.bumptech.glide.request.RequestOptions
import unnamed.StringDecoder
import unnamed.TopicContract
import unnamed.WallPaperEvent

class WallPaperListByTagActivity : BaseActivity(), TopicContract, FollowStateView {

    companion object {
        @JvmField
        val EXTRA_TAG_ID: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_TAG_NAME: String = StringDecoder.decode("")
    }
    lateinit var wallPaperAdapter: WallPaperListAdapter
    var tagName: String? = null
    var lastClickTime = 0L
    var firstLoad = true

    private var listDataHelper = ListDataHelper()

    lateinit var homePresenter: HomePresenter
    var wallPaperList = arrayListOf<WallPaperBean>()
    var tagId: Int = 0

    var pageIndex = 1
    var pageSize = 26

    private val emptyMessage: String
        get() = StringDecoder.decode("")

    private fun initHeaderBehavior() {
        srlWallPaperList.setEnableRefresh(false)

        val headParams = findViewById<FrameLayout>(R.id.details_head).layoutParams
        val headerBehavior =
            (headParams as CoordinatorLayout.LayoutParams).behavior as HeaderBehavior

        val contentParams = findViewById<LinearLayout>(R.id.behavior_content).layoutParams
        val contentBehavior =
            (contentParams as CoordinatorLayout.LayoutParams).behavior as ContentBehavior

        val res = applicationContext.resources
        // Header Behavior
        headerBehavior.offset = -res.getDimension(R.dimen.pipi_dp_192).toInt()
        headerBehavior.sticky = true
        // Content Behavior
        contentBehavior.headerId = R.id.details_head
        contentBehavior.topOffset = resources.getDimension(R.dimen.pipi_dp_80).toInt()

        headerBehavior.setCallbacks(object : HeaderBehavior.OnStateChangeListener {
            override fun onHeaderExpanded() {
                tvTitle.visibility = View.VISIBLE
                simple_follow_state.visibility = View.VISIBLE
                srlWallPaperList.setEnableRefresh(false)
            }

            override fun onHeaderScrolled(
                showTitle: Boolean,
                newHeaderOffsetY: Int,
                headerHeight: Int
            ) {
                if (!showTitle) {
                    simple_title.setBackgroundColor(0x00000000)
                    tvTitle.visibility = View.GONE
                    simple_follow_state.visibility = View.GONE
                }
            }

            override fun onHeaderCollapsed() {
                simple_title.setBackgroundColor(0x00000000)
                tvTitle.visibility = View.GONE
                simple_follow_state.visibility = View.GONE
                srlWallPaperList.setEnableRefresh(true)
            }
        })

        headerBehavior.setOffsetCallbacks(object : BehaviorOffsetCallbacks.OffsetListener {
            override fun onOffsetChanged(
                parent: View?,
                child: View?,
                maxScrollDistance: Float,
                scroll: Float
            ) {
                if (scroll < 0) {
                    listWallPaperListAct.smoothScrollBy(
                        0,
                        abs(scroll).toInt(),
                        AccelerateDecelerateInterpolator()
                    )
                }
            }

            override fun onStart() {
            }

            override fun onStop() {
            }

            override fun onEnd() {
            }
        })
    }

    private fun updateFollowState(isFollow: Boolean) {
        runOnUiThread {
            if (isFollow) {
                detailed_follow_state.text = StringDecoder.decode("")
                detailed_follow_state.setBackgroundResource(R.drawable.bg_e6e6e6_c16)
                simple_follow_state.text = StringDecoder.decode("")
                simple_follow_state.setBackgroundResource(R.drawable.bg_e6e6e6_c16)
            } else {
                detailed_follow_state.text = StringDecoder.decode("")
                detailed_follow_state.setBackgroundResource(R.drawable.bg_fae14d_c16)
                simple_follow_state.text = StringDecoder.decode("")
                simple_follow_state.setBackgroundResource(R.drawable.bg_fae14d_c16)
            }
        }

    }

    private fun resetPageAndLoad() {
        pageIndex = 1
        onLayoutReady()
    }

    private fun finishRefreshView() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }


    @Throws(JSONException::class)
    fun concernClickEvent(v: View) {
        if (System.currentTimeMillis() - lastClickTime < 2000 && lastClickTime > 0) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                .show()
            return
        }
        lastClickTime = System.currentTimeMillis()

        val clickType =
            if (StringDecoder.decode("") == detailed_follow_state.text) 2 else 1
        homePresenter.followTag(tagId, clickType)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list_for_tag
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        val data = wallPaperAdapter.data as ArrayList<WallPaperBean>
        for (i in 0 until data.size) {
            val bean = data[i]
            if (bean.id == event.id) {
                when {
                    event.isCollect -> {
                        bean.collectNum = bean.collectNum + 1
                        bean.collectStatus = true
                    }
                    event.isLike -> {
                        bean.likeNum = bean.likeNum + 1
                        bean.likeStatus = true
                    }
                    event.isCancelCollect -> {
                        bean.collectNum = bean.collectNum - 1
                        bean.collectStatus = false
                    }
                    event.isCancelLike -> {
                        bean.likeNum = bean.likeNum - 1
                        bean.likeStatus = false
                    }
                }

                Tag.infoTag(StringDecoder.decode("") + bean)

                break
            }

        }

    }

    override fun onInitView() {
        super.onInitView()

        tvTitle.text = tagName
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
        listWallPaperListAct.layoutManager =
            GridLayoutManager(this, 2)

        listWallPaperListAct.adapter = wallPaperAdapter

        initHeaderBehavior()

    }

    override fun onTopicLoaded(topic: TopicWallPaperBean) {
        topic.wallpaperList?.let {
            appendData(it)
        }

        tvTitleName.text = topic.tagName
        follow_people.text = "${topic.concernCount}" + StringDecoder.decode("")
        details_info.text = topic.tagDes
        updateFollowState(topic.alreadyConcern)

        // 切换到主线程进行其他操作
        runOnUiThread {
            try {
                ImageLoader2.with(this)
                    .load(topic.bgImgUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                applicationContext,
                                25,
                                3
                            )
                        )
                    )
                    .into(paper_tag_background)
            } catch (e: Exception) {

            }
        }
    }

    fun appendData(wallPaperList: ArrayList<WallPaperBean>) {
        if (pageIndex == 1) {
            AppStateManager.dismissProgress(this@WallPaperListByTagActivity)
            finishRefreshView()
            listDataHelper.reset()
            val itemList =
                listDataHelper.insertAds(wallPaperList) { bean, segmentType ->
                    listDataHelper.applyAdType(
                        bean,
                        segmentType
                    )
                }
            wallPaperAdapter.setNewData(itemList)
            if (itemList.size == 0) {
                // 添加空页面
                val view =
                    LayoutInflater.from(this@WallPaperListByTagActivity)
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                val textView: TextView =
                    view.findViewById(R.id.tvEmptyForWallpaperList)
                textView.text = emptyMessage
                wallPaperAdapter.setEmptyView(view)
            }
        } else {
            val itemList =
                listDataHelper.insertAds(wallPaperList) { bean, segmentType ->
                    listDataHelper.applyAdType(
                        bean,
                        segmentType
                    )
                }
            wallPaperAdapter.addData(itemList)
        }

        if (wallPaperList.size >= pageSize) {
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            wallPaperAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun updateFollowUi() {
        updateFollowState(StringDecoder.decode("") != detailed_follow_state.text)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        srlWallPaperList.setOnRefreshListener { resetPageAndLoad() }
        wallPaperAdapter.setOnItemClickListener { adapter, view, position ->
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tagName.toString(),
                )
            )
            val list = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(
                this,
                DetailListArgs(list, position),
                originSubject = PageTag.SUBJECT_DETAIL_LIST
            )
            WallPaperModuleHelper.reportWallpaper(4, list[position].id)
        }

        wallPaperAdapter.loadMoreModule.setOnLoadMoreListener {
            onLayoutReady()
        }

        listWallPaperListAct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.report(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            title = StringDecoder.decode(""),
                            eventName = tagName.toString()
                        )
                    )
                    //滚动停止时判断是否滚动到最底部
                    val layoutManager =
                        listWallPaperListAct.layoutManager as GridLayoutManager
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = layoutManager.itemCount - 1
                    if (lastVisibleItemPosition == itemCount && wallPaperAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker.report(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                tagName.toString()
                            )
                        )
                    }
                }
            }
        })

    }

    override fun onCreateViews() {
        super.onCreateViews()

        tagId = intent.getIntExtra(EXTRA_TAG_ID, -1)
        tagName = intent.getStringExtra(EXTRA_TAG_NAME)
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                title = StringDecoder.decode(""),
                eventName = tagName.toString()
            )
        )
        wallPaperAdapter = WallPaperListAdapter(this, wallPaperList, true, showAd = true).apply {
            this.adTop = AdTag.AD_33025
            this.adBottom = AdTag.AD_33018
        }

        wallPaperAdapter.loadMoreModule.loadMoreView = FollowStatusListener(this, noMessage)
        wallPaperAdapter.loadMoreModule.preLoadNumber = pageSize

        homePresenter = HomePresenter(this).also {
            it.attachView(this)
        }

        EventBus.getDefault().register(this)

    }

    override fun onLoadFailed(code: Int) {
        try {
            finishRefreshView()
            wallPaperAdapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {
        }
        // 添加空页面
        if (pageIndex == 1) {
            AppStateManager.dismissProgress(this@WallPaperListByTagActivity)

            val view =
                LayoutInflater.from(this@WallPaperListByTagActivity)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            val textView: TextView =
                view.findViewById(R.id.tvEmptyForWallpaperList)
            textView.text = emptyMessage
            wallPaperAdapter.setEmptyView(view)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        if (pageIndex == 1 && firstLoad) {
            AppStateManager.showProgress(context = this)
            firstLoad = false
        }
        homePresenter.loadTopic(
            this.tagId,
            pageIndex,
            pageSize,
            0
        )
    }

    private val noMessage: String
        get() = StringDecoder.decode("")

}
