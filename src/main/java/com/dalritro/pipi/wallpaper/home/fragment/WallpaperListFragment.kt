package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarAct
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.SearchGuideDialog
import com.dalritro.pipi.wallpaper.decorate.DecorateActivity
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.TextLockMainActivity
import com.dalritro.pipi.wallpaper.pet.PetAct
import com.dalritro.pipi.wallpaper.qrcode.list.QRCodeWpListActivity
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityListAct
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import kotlinx.android.synthetic.main.layout_fragment_home_tab.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.AppEnvironment
import unnamed.DetailListArgs
import unnamed.EventTracker
import unnamed.HomeRecommendView2
import unnamed.LoadMoreListener
import unnamed.RecyclerPreloader
import unnamed.StringDecoder
import unnamed.WallPaperEvent

class WallpaperListFragment : BaseFragment(), HomeRecommendView2 {
    var scrollTotal = 0

    val popSearchDialogDis: Int by lazy {
        ConvertUtils.dp2px(308f) * (AdManager.getAdConfig()?.guideNum ?: 20)
    }

    val searchGuideDialog: SearchGuideDialog? by lazy {
        context?.let {
            SearchGuideDialog(it)
        }
    }

    var tabPosition = 0
    var scrollY = 0
    lateinit var wallPaperAdapter: WallPaperListAdapter
    var category: CategoryBean? = null
    var rootHeight: Int = 0
    var channelType: Int = 0


    lateinit var presenter: HomePresenter

    private var wallPaperList = ArrayList<WallPaperBean>()

    var page = 1
    var pageSize = 26
    val listDataHelper = ListDataHelper()

    /** 是否启用自动刷新 */
    private var autoRefreshEnabled = true
    /** 自动刷新的 Handler */
    private var handler = Handler(Looper.getMainLooper())


    fun withCategory(category: CategoryBean?): WallpaperListFragment {
        this.category = category
        this.pageSize = if (category?.defaultShow == true) 10 else 26
        return this
    }

    fun withChannelType(type: Int): WallpaperListFragment {
        this.channelType = type
        return this
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_tab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理自动刷新的回调，防止内存泄漏
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        val adapterData = wallPaperAdapter.data as ArrayList<WallPaperBean>
        for (bean in adapterData) {
            if (bean.id == event.id) {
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
                Tag.logInfo(StringDecoder.decode("") + bean)
                break
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        wallPaperAdapter =
            WallPaperListAdapter(requireActivity(), wallPaperList, adType = channelType)
        with(wallPaperAdapter) {
            firstAdTag = if (adType == 1) AdTag.AD_33009 else AdTag.AD_33001
            secondAdTag = if (adType == 1) AdTag.AD_33010 else AdTag.AD_33002
        }

        wallPaperAdapter.loadMoreModule.loadMoreView = LoadMoreListener(requireContext())
        wallPaperAdapter.loadMoreModule.preLoadNumber = pageSize


        addHeaderView()

        presenter = HomePresenter(this)

        view?.post {
            rootHeight = view?.height ?: 0
        }

    }


    /**
     * 是否显示头部且频道类型为 0
     */
    private fun shouldShowHeader(): Boolean = category?.defaultShow == true && channelType == 0

    private fun addHeaderView() {
        if (category?.defaultShow == true) {
            val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.header_home_wallpaper_list, null)
            headerView.findViewById<RelativeLayout>(R.id.rlHomeTransparent).let {
                it.visibility = if (AppStateManager.canShowPremiumContent()) View.GONE else View.VISIBLE
            }
            bindHeaderClicks(headerView)
            wallPaperAdapter.addHeaderView(headerView)
        }
    }

    private fun bindHeaderClicks(headerView: View) {
        headerView.findViewById<ImageView>(R.id.imgHomeTextLock).setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), channelType = when(channelType) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    else -> ""
                }))
            startActivity(Intent(requireContext(), TextLockMainActivity::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomeDesktopIsland).setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            DesktopIslandMainActivity.start(requireContext())
        }
        headerView.findViewById<ImageView>(R.id.imgHomeBell).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    channelType = when (channelType) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        else -> ""
                    }
                )
            )
            WebViewActivity.Launcher.start(requireContext())
        }

        // 指定渠道隐藏铃声入口
        if (AppEnvironment.channelCode == StringDecoder.decode("") || AppEnvironment.channelCode == StringDecoder.decode("")){
            val rl_bell = headerView.findViewById<RelativeLayout>(R.id.rl_bell)
            rl_bell.visibility = View.GONE
        }
        headerView.findViewById<ImageView>(R.id.imgHomeVideoCommunity).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            startActivity(Intent(requireContext(), VideoCommunityListAct::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomeTransparent).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    channelType = when (channelType) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        else -> ""
                    }
                )
            )
            startActivity(Intent(requireContext(), TransparentActivity::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomeDecorate).setOnClickListener {

            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    channelType = when (channelType) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        else -> ""
                    }
                )
            )
            startActivity(Intent(requireContext(), DecorateActivity::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomePet).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    channelType = when (channelType) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        else -> ""
                    }
                )
            )
            startActivity(Intent(requireContext(), PetAct::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomeSubject).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    channelType = when (channelType) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        else -> ""
                    }
                )
            )
            startActivity(Intent(requireContext(), HotSubjectWallpaperListAct::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomeAvatar).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    channelType = when (channelType) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        else -> ""
                    }
                )
            )
            startActivity(Intent(requireContext(), AvatarAct::class.java))
        }
        headerView.findViewById<ImageView>(R.id.imgHomeRecommend).setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), channelType = when (channelType) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    else -> ""
                }))
            DayRecommendActivity.startActivity(requireContext())
        }

        EventTracker.trackEvent(
            StringDecoder.decode(""), EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        headerView.findViewById<ImageView>(R.id.imgHomeQRCode).setOnClickListener {

            EventTracker.trackEvent(
                StringDecoder.decode(""), EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

            QRCodeWpListActivity.start(requireContext())
        }

    }

    private fun reloadFirstPage() {
        page = 1
        loadTagGroups()
    }

    override fun onInitView() {
        super.onInitView()
        srlHomeTab.setRefreshHeader(ClassicsHeader(context))

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val headCount = wallPaperAdapter.headerLayoutCount
                val index = position - headCount
                if (index >= wallPaperAdapter.data.size) {
                    return 0
                }
                val wallPaperBean = wallPaperAdapter.data[index] as? WallPaperBean ?: return 0
                // 类型 9、10 占满一行
                return if (wallPaperBean.type == 9 || wallPaperBean.type == 10){
                    2
                }else{
                    1
                }
            }
        }
        listHomeTab.layoutManager = gridLayoutManager

        listHomeTab.adapter = wallPaperAdapter

    }



    override fun onPrepare() {
        super.onPrepare()
        reloadFirstPage()
    }

    override fun isInitialized() {
        super.isInitialized()
        try {
            wallPaperAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }


    override fun onInitListener() {
        super.onInitListener()

        srlHomeTab.setOnRefreshListener {
            reloadFirstPage()
        }
        RecyclerPreloader.attach(listHomeTab)
        listHomeTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止时上报
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            actionType = StringDecoder.decode(""),
                            param1 = category?.name ?: "",
                            channelType = when (channelType) {
                                0 -> StringDecoder.decode("")
                                1 -> StringDecoder.decode("")
                                else -> ""
                            }
                        )
                    )
                    if (listHomeTab == null) {
                        return
                    }
                    val layoutManager = listHomeTab.layoutManager as GridLayoutManager
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 &&
                        wallPaperAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker.buildParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                 category?.name ?: "",
                                channelType = when (channelType) {
                                    0 -> StringDecoder.decode("")
                                    1 -> StringDecoder.decode("")
                                    else -> ""
                                }
                            )
                        )
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                //累计滑动距离
                scrollTotal += dy
                if (scrollY > rootHeight * 2) {
                    imgHomeListTop?.visibility = View.VISIBLE
                } else {
                    imgHomeListTop?.visibility = View.GONE
                }

            }
        })

        imgHomeListTop.setOnClickListener { scrollToTop() }
    }

    fun scrollToTop() {
        scrollY = 0
        listHomeTab.scrollToPosition(0)
        imgHomeListTop?.visibility = View.GONE
    }


    override fun onLoadData() {
        super.onLoadData()

        wallPaperAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        wallPaperAdapter.loadMoreModule.setOnLoadMoreListener {
            loadTagGroups()
        }
        reloadFirstPage()
    }

    private fun createDetailArgs(dataSource:ArrayList<WallPaperBean>, position:Int):DetailListArgs{
        val bean = dataSource[position].also {
            it.isClick = true
        }

        // 过滤数据源，仅保留类型 0/1/2
        val list = dataSource.filterTo(ArrayList()) {
            it.type == 0 ||
                    it.type == 1 ||
                    it.type == 2
        }

        // 计算当前点击项在过滤后列表中的索引
        val clickPosition = list.indexOfFirst { it.isClick }.takeIf { it >= 0 } ?: 0

        bean.also {
            it.isClick = false
        }

        return DetailListArgs(list,clickPosition)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (!DebouncingUtils.isValid(view, 1000)) return

        val onAdBean = adapter.data as ArrayList<WallPaperBean>

        onAdBean[position].also { bean->
            when( bean.type ) {
                // 类型 0/1/2 直接进入详情
                0, 1, 2 -> {
                    // 构建预览列表参数
                    val args = createDetailArgs(onAdBean, position)
                    EventTracker.trackEvent(StringDecoder.decode(""),
                        EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), param1 = category?.name ?: "", param3 = onAdBean[position].id.toString(), channelType = when (channelType) {
                                0 -> StringDecoder.decode("")
                                1 -> StringDecoder.decode("")
                                else -> ""
                            }))
                    // 跳转详情
                    DetailPresenter.openDetail(requireContext(), args, pageTag = PageTag.MAIN, category = category, channelType = channelType)

                    WallPaperModuleHelper.reportWallpaperStat(4, onAdBean[position].id )
                }
                6 ->{
                    EventTracker.trackEvent(StringDecoder.decode(""),
                        EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), param1 = bean.tagName.toString(), channelType = when (channelType) {
                                0 -> StringDecoder.decode("")
                                1 -> StringDecoder.decode("")
                                else -> ""
                            }))
                    val intent = Intent(requireContext(), WallPaperListByTagActivity::class.java)
                    intent.putExtra(StringDecoder.decode(""), bean.id)
                    intent.putExtra(StringDecoder.decode(""), bean.tagName)
                    startActivity(intent)
                }
                5 -> {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )
                    DayRecommendActivity.startActivity(requireContext())
                }

                11 -> {
                    val touchDetail = TouchWallpaperBean().apply {
                        this.id = bean.id.toString()
                        this.wallpaperName = bean.wallpaperName
                        this.previewImage = bean.previewImage
                        this.imageGroup = bean.imageGroup
                    }
                    TouchWallpaperDetailAct.start(requireContext(), touchDetail, checkMoreVisible = true, pageTag = PageTag.HOME_DYNAMIC_TAB)
                }
                12 -> {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )
                    QRCodeWpListActivity.start(requireContext())
                }

            }
        }
    }


    private fun loadTagGroups() {
        category?.let {
            presenter.loadHomeList(it.id, page, pageSize, channelType, category?.name)
        }
    }



    override fun performHomeTabListData(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            refreshFinish()
            listDataHelper.reset()

            val changeData2AdList = listDataHelper.changeData2AdList(list, {adList, listPosition->
                listDataHelper.applyAdType(adList, listPosition)
            }, { type->
                when(type){
                    ListDataHelper.ListAdType.BANNER_FIXED_AD, ->{
                        WallPaperBean(9)
                    }
                    ListDataHelper.ListAdType.BANNER_N21_AD ->{
                        WallPaperBean(10)
                    }

                    else->{
                        WallPaperBean()
                    }
                }
            })
            if (list.size == 0) {
                try {
                    val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringDecoder.decode("")
                    wallPaperAdapter.setEmptyView(emptyView)
                } catch (e: Exception) {
                }
            }
            wallPaperAdapter.setNewData(changeData2AdList)

            // 显示头部时，延迟刷新列表
            if (shouldShowHeader()) {
                scheduleAutoRefresh()
            }
        } else {
            val listWithAd = listDataHelper.changeData2AdList(list, {adList, listPosition->
                listDataHelper.applyAdType(adList, listPosition)
            }, { type->
                when(type){
                    ListDataHelper.ListAdType.BANNER_FIXED_AD, ->{
                        WallPaperBean(9)
                    }
                    ListDataHelper.ListAdType.BANNER_N21_AD ->{
                        WallPaperBean(10)
                    }

                    else->{
                        WallPaperBean()
                    }
                }
            })

            wallPaperAdapter.addData(
                listWithAd
            )
        }

        if (list.size >= pageSize) {
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            wallPaperAdapter.loadMoreModule.loadMoreEnd(false)
        }

    }

    // 2 秒后刷新列表
    private fun scheduleAutoRefresh() {
        handler.removeCallbacksAndMessages(null) // 移除之前的 2 秒任务
        if (autoRefreshEnabled) {
            handler.postDelayed({
                postAdapterRefresh()
            }, 2000)
        }
    }

    /**
     * 关闭自动刷新并执行 Adapter.notifyDataSetChanged()
     */
    private fun postAdapterRefresh() {
        listHomeTab?.post {
            autoRefreshEnabled = false
            wallPaperAdapter.notifyDataSetChanged()
        }
    }

    override fun showDayRecommend(info: HomeDayRecommendInfo) {}


    private fun refreshFinish() {
        try {
            srlHomeTab.finishRefresh()
        } catch (e: Exception) {
        }

    }


    /**
     * 加载失败
     */
    override fun onLoadFailed(resultCode: Int) {
        EventTracker.trackEvent(StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), category?.name.toString(), channelType = when (channelType) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    else -> ""
                }))
        try {
            refreshFinish()
            wallPaperAdapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {

        }
    }

}
