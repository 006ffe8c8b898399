package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GuideSetChargeAnim4VideoCommunityDialog
import com.dalritro.pipi.wallpaper.base.custom.GuideSetChargeAnimDialog
import com.dalritro.pipi.wallpaper.base.custom.GuideSetMultiWallpaperDialog
import com.dalritro.pipi.wallpaper.base.custom.GuideSetTextLockDialog
import com.dalritro.pipi.wallpaper.base.custom.PreView4CouplingDialog
import com.dalritro.pipi.wallpaper.bootstrap.AttributionNewbieBootstrapDialog
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.nature.FingerTipDetail4StaticAdapter
import com.dalritro.pipi.wallpaper.nature.FingerTipNatureDetail4DynamicAdapter
import com.dalritro.pipi.wallpaper.nature.NatureDetail4DynamicAdapter
import com.dalritro.pipi.wallpaper.nature.NatureDetail4StaticAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppEnvironment
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.DetailContract
import unnamed.DetailVideoController
import unnamed.EventTracker
import unnamed.DetailItem
import unnamed.PopupDismissEvent
import unnamed.PopupShowEvent
import unnamed.StringDecoder
import unnamed.AdConfigEvent
import unnamed.AdConfigEvent2
import unnamed.AdConfigEvent3
import unnamed.WallPaperEvent
import unnamed.WallpaperSetEvent
import unnamed.Analytics
import unnamed.DialogBuilder
import unnamed.PopupCallback
import unnamed.EventParams
import unnamed.IODetail
import unnamed.EventReporter2
import unnamed.ReportAction
import unnamed.ReportKeys
import unnamed.BasePresenter
import unnamed.NatureHelperProvider

/**
 * @desc 壁纸详情页
 */
class DetailView : DetailContract {

    private lateinit var activity: AppCompatActivity

    lateinit var adapter: BaseDetailAdapter

    // 当前滑动 position
    private var currentPosition = 0

    // 页面类型，1为静态壁纸，其余为动态壁纸
    private var pageType = 0

    private var sessionId = ""

    // 首次 onStart 后置为 true，之后的 onStart 恢复播放
    private var isFirstStart = false

    private var dataCache: DetailVideoController = DetailVideoController()
    private var presenter: DetailPresenter? = null

    // 滑动计数
    private var slideCount = 0

    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val reportSetPosition = msg.obj as Int
            showAttributionDialog(reportSetPosition)
        }
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this@DetailView)
        dataCache.release()

        handler.removeCallbacksAndMessages(null)
        adapter.onReset()

    }

    override fun attach(activity: AppCompatActivity) {
        EventBus.getDefault().register(this)
        sessionId = StringDecoder.decode("") + System.currentTimeMillis()
        this.activity = activity
        setupRecyclerView()
        setupViews()
    }

    private fun setupViews() {
        activity.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            handleCloseClick()
        }
        setupScrollListener()
    }

    private fun handleCloseClick() {
        val bean: WallPaperBean? = try {
            val linearLayoutManager =
                activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager
                        as LinearLayoutManager
            val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (position >= 0 && position < adapter.data.size) {
                adapter.data[position]
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        val pageTag = AppInfoProvider.getPageTag(activity)
        if (pageTag != PageTag.TEXT_LOCK_LIST_VIEW && adapter.adapterMode != AdapterMode.COMMON) {
            // 文字锁屏模式下先退回普通模式，不关闭页面
            if (adapter.adapterMode == AdapterMode.TEXT_LOCK && adapter is Detail4DynamicAdapter) {
                reportTextLockClose(bean)
                adapter.setMode(AdapterMode.COMMON)
            }
            return
        }
        if (pageTag == PageTag.TEXT_LOCK_LIST_VIEW) {
            reportTextLockClose(bean)
        } else {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    buttonName = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    wallpaperId = bean?.id.toString()
                )
            )
        }
        onCloseClick()
    }

    private fun reportTextLockClose(bean: WallPaperBean?) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                buttonName = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                wallpaperId = bean?.id.toString()
            )
        )
    }

    private fun setupScrollListener() {
        if (adapter.data.size > 1) {
            scrollListener?.let { activity.findViewById<RecyclerView>(R.id.detailRecyclerView).removeOnScrollListener(it) }
            activity.findViewById<RecyclerView>(R.id.detailRecyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        (adapter as? IODetail)?.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                dataCache.pauseAndRefresh()
                            }
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                val linearLayoutManager =
                                    activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager
                                            as LinearLayoutManager
                                val currentVisibleSection =
                                    linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                if (currentVisibleSection == -1) return
                                adapter.setLastClickTimeValue(System.currentTimeMillis())
                                currentPosition = currentVisibleSection
                                EventTracker.track(
                                    StringDecoder.decode(""),
                                    EventTracker.buildParams(
                                        pageName = StringDecoder.decode(""),
                                        moduleName = StringDecoder.decode(""),
                                        action = StringDecoder.decode(""),
                                        pageType = AppInfoProvider.getPageTag(activity).info,
                                        pageSource = StringDecoder.decode(if (pageType == 0) "" else "")
                                    )
                                )
                                onPageShown()
                                if (currentVisibleSection >= 0 && currentVisibleSection < adapter.data.size) {
                                    val currentBean = adapter.data[currentVisibleSection]
                                    WallPaperModuleHelper.reportWallpaperStat(
                                        4,
                                        currentBean.id
                                    )
                                }
                                Tag.logInfo(StringDecoder.decode("") + currentVisibleSection)
                                dataCache.playPosition(currentVisibleSection)
                                // 滑动计数累加，达到间隔后展示插屏广告
                                val intervalRule = AdManager.adConfig?.wallpaperDetailSlideInterval
                                    ?: Int.MAX_VALUE

                                if (slideCount >= intervalRule) {
                                    setSlideCount(0)
                                    showInsertAd()
                                } else {
                                    setSlideCount(slideCount + 1)
                                }
                                //滑到最后提示
                                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            }
                        }
                    }
                }.also { scrollListener = it })
        } else {
            activity.findViewById<RecyclerView>(R.id.detailRecyclerView).clearOnScrollListeners()
        }
    }

    private fun setupRecyclerView() {
        dataCache.setContext(activity)
        dataCache.setCurrentUrl(AppInfoProvider.getPageTag(activity).info)
        val beansList = ArrayList<WallPaperBean>()
        val listArgs = presenter?.listArgs
        val beans = listArgs?.beans
        this.pageType = presenter?.pageType ?: 0
        Tag.logInfo(StringDecoder.decode("") + beans)
        val cindex = listArgs?.currentIndex
        beansList.addAll(beans ?: ArrayList())
        setAdapter5(getAdapterFor())
        dataCache.setAdapterFor(adapter)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager = layoutManager
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).adapter =
            adapter
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(activity.findViewById<RecyclerView>(R.id.detailRecyclerView))
        adapter.setList(beansList)
        currentPosition = cindex ?: 0
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView)
            .scrollToPosition(currentPosition)
        adapter.setLastClickTimeValue(System.currentTimeMillis())
        dataCache.playPosition(currentPosition)
        if (isNotTextLockScene()) {
            showMultiWallpaperGuide()
        }
        if (presenter?.targetScene == DetailPresenter.TargetScene.SET_CHARGE_ANIM) {
            showChargeAnimGuide()
        }
    }

    private fun isNotTextLockScene(): Boolean {
        return presenter?.targetScene != DetailPresenter.TargetScene.SET_TEXT_LOCK
    }

    private fun onPageShown() {
        WallPaperModuleHelper.incrementSetCount()
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView)?.post {
            reportBeanEvent()
        }
    }

    fun reloadData() {
        presenter?.releaseData()
        adapter.onReset()
        dataCache.setContext(activity)
        dataCache.setCurrentUrl(AppInfoProvider.getPageTag(activity).info)
        dataCache.holderMap.clear()
        val beansList = ArrayList<WallPaperBean>()
        val listArgs = presenter?.listArgs
        val beans = listArgs?.beans
        this.pageType =
            presenter?.pageType ?: 0
        Tag.logInfo(StringDecoder.decode("") + beans)
        val cindex = listArgs?.currentIndex
        beansList.addAll(beans ?: ArrayList())
        setAdapter5(getAdapterFor())
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView).apply {
            adapter = this@DetailView.adapter
        }
        dataCache.setAdapterFor(adapter)
        adapter.setList(beansList)
        currentPosition = cindex ?: 0
        activity.findViewById<RecyclerView>(R.id.detailRecyclerView)
            .scrollToPosition(currentPosition)
        adapter.setLastClickTimeValue(System.currentTimeMillis())
        dataCache.playPosition(currentPosition)
        setupScrollListener()
    }

    /** 上报当前可见壁纸的浏览事件
     */
    private fun reportBeanEvent() {
        try {
            val linearLayoutManager =
                activity.findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager
                        as LinearLayoutManager
            val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (position >= 0 && position < adapter.data.size) {
                val currentBean = adapter.data[position]
                if (adapter.adapterMode == AdapterMode.COMMON) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            pageName = StringDecoder.decode(""),
                            moduleName = StringDecoder.decode(""),
                            buttonName = StringDecoder.decode(""),
                            action = StringDecoder.decode(""),
                            categoryName = DetailPresenter.category?.name ?: "",
                            wallpaperId = currentBean.id.toString(),
                            pageType = AppInfoProvider.getPageTag(activity).info,
                            pageSource = StringDecoder.decode(if (pageType == 0) "" else "")
                        )
                    )
                    val record = EventParams(
                        currentBean.id.toString(),
                        ReportAction.createFourth(),
                        if (pageType == 0) ReportKeys.dynamicType() else ReportKeys.staticType()
                    )
                    record.categoryCode = DetailPresenter.category?.id.toString()
                    record.setUserGroup(AppStateManager.getUserLevel().toString())
                    record.setUserState(AppStateManager.getUserStatus().toString())
                    EventReporter2.report(record)
                } else if (adapter.adapterMode == AdapterMode.TEXT_LOCK) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            pageName = StringDecoder.decode(""),
                            moduleName = StringDecoder.decode(""),
                            action = StringDecoder.decode(""),
                            wallpaperId = currentBean.id.toString(),
                            pageType = TextLockManager.getPageTitle(AppInfoProvider.getPageTag(activity).info)
                        )
                    )
                }
            }
        } catch (ignored: Exception) {

        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        this.presenter = presenter as DetailPresenter
    }

    // 显示归因弹框，列表数据未就绪时延迟重试
    fun showAttributionDialog(reportPostion: Int = 0) {
        if (dataCache.holderMap.size > 0) {
            dataCache.holderMap[0]?.let {
                val vbHolder = it.holder
                val itemBean = it.bean
                AttributionNewbieBootstrapDialog.show(activity,
                    itemBean.id,
                    object : AttributionNewbieBootstrapDialog.Listener {
                        override fun onSkinSet() {
                            adapter.onDecorateClick(vbHolder, itemBean)
                        }

                        override fun onWallpaperSet() {
                            adapter.onItemSetWallpaperClick(vbHolder, itemBean)
                        }
                    },
                    reportPostion
                )
            }
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(4096, reportPostion), 500)
        }
    }

    private fun onCloseClick() {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                buttonName = StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
        activity.onBackPressed()
    }

    /**
     * 显示多壁纸设置引导
     */
    private fun showMultiWallpaperGuide() {
        if (this.pageType != 0) return
        val helper = WallPaperModuleHelper
        if (helper.getSetCountByType(WallpaperEnumType.VideoWallpaper) <= 0 || helper.getTotalSetCount() <= 0) return
        // 显示过不再显示
        if (GuideSetMultiWallpaperDialog.isGuideShown()) return
        if (AppStateManager.isLoggedIn()) return

        GuideSetMultiWallpaperDialog.show(activity) {
            refreshCurrentWallpaper()
        }
    }

    private fun refreshCurrentWallpaper() {
        val linearLayoutManager = adapter.recyclerView.layoutManager as LinearLayoutManager
        val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val itemBean = dataCache.holderMap[position]?.bean
        if (itemBean != null) {
            adapter.onMulticlassClick(itemBean)
        }
    }

    private fun updateCurrentBean() {
        // 取出当前可见的 item，刷新其 holder
        val linearLayoutManager = adapter.recyclerView.layoutManager as LinearLayoutManager
        val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val item = dataCache.holderMap[position]
        val vbHolder = item?.holder
        val itemBean = item?.bean
        if (vbHolder != null && itemBean != null) {
            adapter.onItemChargeClick(vbHolder, itemBean)
        }
    }

    private fun showChargeAnimGuide() {
        DialogBuilder.Builder(activity).setCallback(PopupCallback())
            .setBackground(Color.parseColor(StringDecoder.decode("")))
            .attach(GuideSetChargeAnim4VideoCommunityDialog(
                activity,
                object : GuideSetChargeAnim4VideoCommunityDialog.AnimCallback {
                    override fun onConfirm() {
                        updateCurrentBean()
                    }

                    override fun onAnimationStep(step: Int) {
                    }
                }
            ))
            .show()
    }

    private fun showInsertAd() {
        val adCode = StringDecoder.decode(if (pageType == 0) "" else "")

        val adLoader = AdLoader2.AdRequestBuilder(
            adCode,
            StringDecoder.decode(""),
            AdType.INSERT
        ).setListener(
            object : AdListener() {
                override fun onAdClosed(adLoader: AdLoader2) {
                    dataCache.resumeAfterAd()
                }

                override fun onAdFailed(adLoader: AdLoader2) {
                    dataCache.resumeAfterAd()
                }

                override fun onAdLoaded(adLoader: AdLoader2) {
                    dataCache.pauseForAd()
                    adLoader.loadAd(activity)
                }

                override fun onAdShowFailed(adLoader: AdLoader2) {
                    dataCache.resumeAfterAd()
                }

                override fun onAdShown(adLoader: AdLoader2) {
                }

                override fun onAdClicked(adLoader: AdLoader2) {
                }
            }
        ).build()
        adLoader.showAd(activity)
    }

    override fun onStart() {
        WallPaperModuleHelper.registerVideo(sessionId)
        if (adapter.adapterMode == AdapterMode.COMMON) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    categoryName = presenter?.getCategory()?.name ?: "",
                    pageType = AppInfoProvider.getPageTag(activity).info,
                    pageSource = StringDecoder.decode(if (pageType == 0) "" else "")
                )
            )
        }
        onPageShown()
        if (isFirstStart) {
            if (!Analytics.showAdOnResume && !PreView4CouplingDialog.isShowing) {
                dataCache.play()
            }
        } else {
            isFirstStart = true
        }
    }

    override fun onStop() {
        dataCache.pause()
    }

    fun isFirstStart(): Boolean {
        return isFirstStart
    }

    fun setFirstStart(firstStart: Boolean) {
        isFirstStart = firstStart
    }

    fun getDataCache(): DetailVideoController {
        return dataCache
    }

    fun setDataCache(dataCache: DetailVideoController) {
        this.dataCache = dataCache
    }

    fun getPageType(): Int {
        return pageType
    }

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    fun getSlideCount(): Int {
        return slideCount
    }

    fun setSlideCount(slideCount: Int) {
        this.slideCount = slideCount
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun setAdapter5(adapter: BaseDetailAdapter) {
        this.adapter = adapter
    }

    private fun isCurrentSession(): Boolean {
        return sessionId == WallPaperModuleHelper.getRegisteredSessionId()
    }

    private fun isTopActivity(): Boolean {
        return isCurrentSession() && activity == BaseActivity.getTopActivity()
    }

    private fun getSetSuccessScene(type: Int): SetSuccessScene {
        return if (type == 1) SetSuccessScene.STATIC_WALLPAPER else SetSuccessScene.DYNAMIC_WALLPAPER
    }

    fun getAdapterFor(): BaseDetailAdapter {
        val pageTag = AppInfoProvider.getPageTag(activity)
        val adapter: BaseDetailAdapter
        when (pageTag) {
            PageTag.CHARGE_ANIM -> adapter =
                Detail4ChargeAdapter(activity, dataCache)
            PageTag.GUEST -> adapter =
                Detail4GuestAdapter(activity, dataCache)
            PageTag.MAKE_FOR_MINE -> adapter = if (pageType == 1) {
                Detail4StaticMakeAdapter(activity, pageTag.info, dataCache)
            } else {
                Detail4DynamicMakeAdapter(activity, pageTag.info, dataCache)
            }

            else -> {
                adapter = if (pageType == 1) {
                    if (AppStateManager.isLoggedIn()) {
                        if (AppEnvironment.channelCode == StringDecoder.decode("")) {
                            FingerTipDetail4StaticAdapter(
                                activity,
                                pageTag.info,
                                dataCache
                            )
                        } else {
                            NatureDetail4StaticAdapter(
                                activity,
                                pageTag.info,
                                dataCache
                            )
                        }
                    } else {
                        Detail4StaticAdapter(activity, pageTag.info, dataCache)
                    }
                } else {
                    if (AppStateManager.isLoggedIn()) {
                        when (AppEnvironment.channelCode) {
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("") -> {
                                NatureHelperProvider.helper?.getDynamicAdapter(activity, pageTag.info, dataCache)
                                    ?:
                                NatureDetail4DynamicAdapter(activity, pageTag.info, dataCache)
                            }
                            StringDecoder.decode("") -> {
                                FingerTipNatureDetail4DynamicAdapter(activity, pageTag.info, dataCache)
                            }
                            else -> {
                                NatureDetail4DynamicAdapter(activity, pageTag.info, dataCache)
                            }
                        }

                    } else {
                        Detail4DynamicAdapter(activity, pageTag.info, dataCache).apply {
                            if (this@DetailView.presenter?.targetScene == DetailPresenter.TargetScene.SET_TEXT_LOCK) {
                                setMode(AdapterMode.TEXT_LOCK)
                            }
                        }
                    }
                }
            }
        }
        return adapter
    }

    /** 壁纸设置结果到达后，按场景展示设置成功处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallpaperSetEvent) {
        if (!isTopActivity()) return
        if (event.isSuccess) {
            val bean: WallPaperBean? = try {
                val linearLayoutManager =
                    adapter.recyclerView.layoutManager as LinearLayoutManager
                val currentVisibleSection = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (currentVisibleSection >= 0 && currentVisibleSection < adapter.data.size) {
                    adapter.data[currentVisibleSection]
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            Tag.logInfo(StringDecoder.decode("") + bean?.toString())
            if (bean != null) {
                val helper = WallPaperModuleHelper
                if (helper.needSetWallpaper) {
                    helper.needSetWallpaper = false
                    helper.setWallpaper(activity, bean, 1, null)
                } else if (event.type == 2) {
                    helper.handleSetSuccessFlow(
                        activity,
                        SetSuccessScene.COUPING_WALLPAPER,
                        bean,
                        AppInfoProvider.getPageTag(activity)
                    )
                } else {
                    helper.handleSetSuccessFlow(
                        activity,
                        getSetSuccessScene(getPageType()),
                        bean,
                        AppInfoProvider.getPageTag(activity)
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: DetailItem) {
        if (!isTopActivity()) return
        try {
            val bean = messageEvent.bean
            val pos = messageEvent.holder.layoutPosition
            val linearLayoutManager =
                adapter.recyclerView.layoutManager as LinearLayoutManager
            val currentVisibleSection = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentVisibleSection >= 0 && currentVisibleSection < adapter.data.size) {
                val currentBean = adapter.data[currentVisibleSection]
                if (bean.id == currentBean.id) {
                    Tag.logInfo(StringDecoder.decode("") + bean.designer)
                    dataCache.playPosition(pos)
                }
            }
        } catch (ignored: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: PopupDismissEvent) {
        if (!isTopActivity()) return
        dataCache.playPosition(currentPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PopupShowEvent) {
        if (!isTopActivity()) return
        dataCache.pause()
    }

    /** 显示插屏广告
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdConfigEvent) {
        if (!isTopActivity()) return

        val adCode = when (event.type) {
            1 -> StringDecoder.decode("")
            2 -> AdTag.AD_22017.adCode
            else -> StringDecoder.decode("")
        }


        val adRequest =
            AdLoader2.AdRequestBuilder(
                adCode,
                StringDecoder.decode(""),
                AdType.INSERT
            ).setShowOnLoad()
        val tracker = AdTracker()
        tracker.setContainer(
            activity.findViewById<FrameLayout>(R.id.flCloseSetCallDialogAd)
        )
        adRequest.setAdContainer(tracker).build().showAd(activity)
    }

    /** 创建充电动画设置弹窗
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdConfigEvent2) {
        if (!isTopActivity()) return

        DialogBuilder.Builder(activity).setCallback(PopupCallback())
            .setBackground(Color.parseColor(StringDecoder.decode("")))
            .attach(GuideSetChargeAnimDialog(
                activity,
                object : GuideSetChargeAnimDialog.ChargeAnimCallback {
                    override fun onClose(step: Int) {
                        if (step == 0) {
                            EventBus.getDefault().post(AdConfigEvent(1))
                        }
                    }

                    override fun onConfirm() {
                        updateCurrentBean()
                    }
                }
            ))
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdConfigEvent3) {
        if (!isTopActivity()) return

        DialogBuilder.Builder(activity).setCallback(PopupCallback())
            .setBackground(Color.parseColor(StringDecoder.decode("")))
            .attach(GuideSetTextLockDialog(
                activity,
                object : GuideSetTextLockDialog.TextLockCallback {
                    override fun onClose(step: Int) {
                        if (step == 0) {
                            EventBus.getDefault().post(AdConfigEvent())
                        }
                    }

                    override fun onConfirm() {
                        if (adapter is Detail4DynamicAdapter) {
                            adapter.setMode(AdapterMode.TEXT_LOCK)
                        }
                    }
                }
            ))
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        //收藏点赞
        val map = dataCache.holderMap
        var targetPos = -1
        for (key in map.keys) {
            val vbHolderBeanMap = map[key]
            if (vbHolderBeanMap != null) {
                val rItem: WallPaperBean = vbHolderBeanMap.bean
                if (rItem.id == event.id) {
                    targetPos = key
                    if (event.isCollectAdd()) {
                        rItem.collectNum = rItem.collectNum + 1
                        rItem.collectStatus = true
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else if (event.isLikeAdd()) {
                        rItem.likeNum = rItem.likeNum + 1
                        rItem.likeStatus = true
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else if (event.isCollectRemove()) {
                        rItem.collectNum = rItem.collectNum - 1
                        rItem.collectStatus = false
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else if (event.isLikeRemove()) {
                        rItem.likeNum = rItem.likeNum - 1
                        rItem.likeStatus = false
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                    break
                }
            }
        }
        adapter.onPageChanged(targetPos)
    }

}
