package com.dalritro.pipi.wallpaper.detail.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.core.WallpaperMode
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.RequestPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.SetMultiWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import java.io.File
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppEnvironment
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.DialogConfirmCallback
import unnamed.EventReporter2
import unnamed.EventTracker
import unnamed.MediaSaver
import unnamed.OnDownLoadListener
import unnamed.PermissionRequestTracker
import unnamed.DialogBuilder
import unnamed.ReportAction
import unnamed.ResultCallback4
import unnamed.ReportKeys
import unnamed.EventParams
import unnamed.PayCallback
import unnamed.StringDecoder

/**
 * Base adapter for wallpaper detail pages.
 */
abstract class BaseDetailAdapter(
    open var activity: AppCompatActivity,
    open var wallpaperType: Int = 0,
    fromPage: String? = "",
    layoutId: Int
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(layoutId) {

    var adapterMode: AdapterMode = AdapterMode.COMMON

    open fun setMode(mode: AdapterMode) {
        this.adapterMode = mode
    }
    var fromPage: String? = fromPage

    private var lastClickTime: Long = System.currentTimeMillis()

    val fromPageInfo: String by lazy {
        AppInfoProvider.forActivity(activity).info
    }

    open fun onPageChanged(position: Int) {}
    open fun onReset() {}

    fun setLastClickTimeValue(v: Long) {
        lastClickTime = v
    }

    fun getLastClickTimeValue(): Long = lastClickTime

    // 距上次调用的间隔，非正数时返回 -1 且不更新记录
    fun getElapsedSinceLastClick(): Long {
        val now = System.currentTimeMillis()
        var elapsed = now - lastClickTime
        if (elapsed > 0) {
            lastClickTime = now
        } else {
            elapsed = -1
        }
        return elapsed
    }

    // 单类设置壁纸
    private fun setWallpaperLocal(bean: WallPaperBean) {
        val helper = WallPaperModuleHelper
        val path = helper.getWallpaperFilePath(activity, bean)
        if (File(path).exists()) {
            helper.setWallpaperDirect(bean, activity, 1, false)
        } else {
            downloadAndSet(bean, 0)
        }
    }

    // 设置壁纸前的激励视频弹窗
    private fun setWallpaperDialog(holder: BaseViewHolder, bean: WallPaperBean, special: Boolean) {
        val helper = WallPaperModuleHelper
        val event = EventHelper().apply {
            this.bean = bean
            actionType = if (special) 7 else 0
            fromPage = (when (wallpaperType) {
                0 -> PageTag.DYNAMIC_DETAIL.des
                1 -> PageTag.STATIC_DETAIL.des
                else -> ""
            })
        }
        helper.showSupportAuthorDialog(activity, event, object : DialogConfirmCallback {
            override fun onConfirm() {
                AppStateManager.recordAction(StringDecoder.decode(""), 1)
                val adId = StringDecoder.decode(if (wallpaperType == 0) "" else "")
                val builder = AdLoader2.AdRequestBuilder(
                    adId,
                    StringDecoder.decode(""),
                    AdType.MOTIVATIONAL
                ).setShowOnLoad()
                val video = AdTracker()
                video.setContainer(holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd))
                builder.setAdContainer(video).setListener(object : AdListener() {
                    private var rewarded = false

                    override fun onAdRewarded(loader: AdLoader2) {
                        rewarded = true
                    }

                    override fun onAdClosed(loader: AdLoader2) {
                        if (rewarded) setWallpaperByMode(holder, bean)
                    }
                }).build().showAd(activity)
            }
        })
    }

    // 下载前的激励视频弹窗
    private fun showDownloadRewardDialog(holder: BaseViewHolder, bean: WallPaperBean) {
        val helper = WallPaperModuleHelper
        val event = EventHelper().apply {
            this.bean = bean
            actionType = 1
            fromPage = (when (wallpaperType) {
                0 -> PageTag.DYNAMIC_DETAIL.des
                1 -> PageTag.STATIC_DETAIL.des
                else -> ""
            })
        }
        helper.showSupportAuthorDialog(activity, event, object : DialogConfirmCallback {
            override fun onConfirm() {
                AppStateManager.recordAction(StringDecoder.decode(""), 1)
                val adId = StringDecoder.decode(if (wallpaperType == 0) "" else "")
                val builder = AdLoader2.AdRequestBuilder(
                    adId,
                    StringDecoder.decode(""),
                    AdType.MOTIVATIONAL
                ).setShowOnLoad()
                val video = AdTracker()
                video.setContainer(holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd))
                builder.setAdContainer(video).setListener(object : AdListener() {
                    private var rewarded = false

                    override fun onAdRewarded(loader: AdLoader2) {
                        rewarded = true
                    }

                    override fun onAdClosed(loader: AdLoader2) {
                        if (rewarded) checkPermissionAndDownload(holder, bean)
                    }
                }).build().showAd(activity)
            }
        })
    }

    // 充电设置壁纸
    private fun setChargeWallpaper(bean: WallPaperBean) {
        val helper = WallPaperModuleHelper
        val path = helper.getWallpaperFilePath(activity, bean)
        if (File(path).exists()) {
            ChargeManager.applyWallpaper(activity, bean)
            helper.handleSetSuccessFlow(
                activity, SetSuccessScene.CHARGE_ANIM, bean, AppInfoProvider.forActivity(activity)
            )
        } else {
            downloadAndSet(bean, 1)
        }
    }

    fun onMulticlassClick(bean: WallPaperBean) {
        MulticlassWallpaperAct.startWithBean(activity, bean)
    }

    fun onDecorateClick(holder: BaseViewHolder, bean: WallPaperBean) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                wallpaper_id = bean.id.toString(),
                from_page = fromPageInfo
            )
        )
        DecorateDetailActivity.start(activity, bean)
    }

    open fun onItemSetWallpaperClick(holder: BaseViewHolder, bean: WallPaperBean, special: Boolean = false) {
        val categoryName = (DetailPresenter.category?.name).toString()
        val wallpaperId = bean.id.toString()
        val userState = AppStateManager.getUserStatus()
        val typeLabel = if (wallpaperType == 0) StringDecoder.decode("")
        else StringDecoder.decode("")
        val duration = getElapsedSinceLastClick()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                categoryName,
                wallpaperId,
                userState,
                fromPageInfo,
                typeLabel,
                duration = duration
            )
        )
        val report = EventParams(
            bean.id.toString(),
            ReportAction.createThird(),
            if (wallpaperType == 0) ReportKeys.dynamicType() else ReportKeys.staticType()
        )
        report.categoryCode = (DetailPresenter.category?.id).toString()
        report.setUserGroup(AppStateManager.getUserLevel().toString())
        report.setUserState(AppStateManager.getUserStatus().toString())
        EventReporter2.report(report)

        // 详情页声明了免解锁类型 0 时跳过解锁流程
        val skipUnlock = if (activity is DetailActivity) {
            (activity as DetailActivity).unlockedTypes()?.contains(0) ?: false
        } else {
            false
        }
        if (needUnlockCheck() && !skipUnlock) {
            val helper = WallPaperModuleHelper
            val event = EventHelper()
            bean.beanType = when (bean.wallpaperType) {
                0 -> BeanType.WALLPAPER_DYNAMIC
                1 -> BeanType.WALLPAPER_STATIC
                else -> BeanType.NONE
            }
            event.bean = bean
            event.actionType = if (special) 7 else 0
            event.beanType = (
                if (wallpaperType == 0) StringDecoder.decode("")
                else if (wallpaperType == 1) StringDecoder.decode("") else ""
            )
            event.fromPage = (
                if (wallpaperType == 0) StringDecoder.decode("")
                else if (wallpaperType == 1) StringDecoder.decode("") else ""
            )
            helper.checkVipBeforeSetting(activity, event, object : PayCallback<Int, Int> {
                override fun onSuccess(result: Int) {
                    setWallpaperByMode(holder, bean)
                }

                override fun onFailure(result: Int) {
                    setWallpaperDialog(holder, bean, special)
                }
            })
        } else {
            setWallpaperByMode(holder, bean)
        }
    }

    fun onItemChargeClick(holder: BaseViewHolder, bean: WallPaperBean) {
        val wallpaperId = bean.id.toString()
        val categoryName = (DetailPresenter.category?.name).toString()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                categoryName,
                wallpaperId,
                AppStateManager.getUserStatus(),
                fromPageInfo
            )
        )
        if (isWallpaperSetAllowed()) {
            val helper = WallPaperModuleHelper
            val event = EventHelper()
            bean.beanType = when (bean.wallpaperType) {
                0 -> BeanType.WALLPAPER_DYNAMIC
                1 -> BeanType.WALLPAPER_STATIC
                else -> BeanType.NONE
            }
            event.bean = bean
            event.actionType = 2
            event.beanType = (
                if (wallpaperType == 0) StringDecoder.decode("")
                else if (wallpaperType == 1) StringDecoder.decode("") else ""
            )
            event.fromPage = (
                if (wallpaperType == 0) StringDecoder.decode("")
                else if (wallpaperType == 1) StringDecoder.decode("") else ""
            )
            helper.checkVipBeforeSetting(activity, event, object : PayCallback<Int, Int> {
                override fun onSuccess(result: Int) {
                    setWallpaperWithFloatPermission(holder, bean)
                }

                override fun onFailure(result: Int) {
                    showChargeRewardDialog(holder, bean)
                }
            })
        } else {
            setWallpaperWithFloatPermission(holder, bean)
        }
    }

    fun onItemDownloadClick(holder: BaseViewHolder, bean: WallPaperBean) {
        val categoryName = (DetailPresenter.category?.name).toString()
        val wallpaperId = bean.id.toString()
        val typeLabel = if (wallpaperType == 0) StringDecoder.decode("")
        else StringDecoder.decode("")
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                categoryName,
                wallpaperId,
                AppStateManager.getUserStatus(),
                fromPageInfo,
                typeLabel
            )
        )
        val report = EventParams(
            bean.id.toString(),
            ReportAction.createSixth(),
            if (wallpaperType == 0) ReportKeys.dynamicType() else ReportKeys.staticType()
        )
        report.categoryCode = (DetailPresenter.category?.id).toString()
        report.setUserGroup(AppStateManager.getUserLevel().toString())
        report.setUserState(AppStateManager.getUserStatus().toString())
        EventReporter2.report(report)
        if (needUnlockCheck()) {
            val helper = WallPaperModuleHelper
            val event = EventHelper()
            bean.beanType = when (bean.wallpaperType) {
                0 -> BeanType.WALLPAPER_DYNAMIC
                1 -> BeanType.WALLPAPER_STATIC
                else -> BeanType.NONE
            }
            event.bean = bean
            event.actionType = 1
            event.beanType = (
                if (wallpaperType == 0) StringDecoder.decode("")
                else if (wallpaperType == 1) StringDecoder.decode("") else ""
            )
            event.fromPage = (
                if (wallpaperType == 0) StringDecoder.decode("")
                else if (wallpaperType == 1) StringDecoder.decode("") else ""
            )
            helper.checkVipBeforeSetting(activity, event, object : PayCallback<Int, Int> {
                override fun onSuccess(result: Int) {
                    checkPermissionAndDownload(holder, bean)
                }

                override fun onFailure(result: Int) {
                    showDownloadRewardDialog(holder, bean)
                }
            })
        } else {
            checkPermissionAndDownload(holder, bean)
        }
    }

    fun trackAndLikeOrCollect(bean: WallPaperBean) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                (DetailPresenter.category?.name).toString(),
                bean.id.toString(),
                from_page = fromPageInfo,
                wallpaper_type = StringDecoder.decode(if (wallpaperType == 0) "" else "")
            )
        )
        if (!AppStateManager.hasUserAccount()) {
            DialogBuilder(activity).dismissOnTouchOutside(false)
                .attach(LoginDialog(activity)).show()
        } else {
            if (bean.collectStatus) {
                WallPaperModuleHelper.cancelCollectOrLike(0, bean.id)
            } else {
                WallPaperModuleHelper.collectOrLike(0, bean.id)
            }
        }
    }

    fun trackAndLikeStatic(bean: WallPaperBean) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                (DetailPresenter.category?.name).toString(),
                bean.id.toString(),
                from_page = fromPageInfo
            )
        )
        val report = EventParams(
            bean.id.toString(),
            ReportAction.createSecond(),
            if (wallpaperType == 0) ReportKeys.dynamicType() else ReportKeys.staticType()
        )
        report.categoryCode = (DetailPresenter.category?.id).toString()
        report.setUserGroup(AppStateManager.getUserLevel().toString())
        report.setUserState(AppStateManager.getUserStatus().toString())
        EventReporter2.report(report)
        if (!AppStateManager.hasUserAccount()) {
            DialogBuilder(activity).dismissOnTouchOutside(false)
                .attach(LoginDialog(activity)).show()
        } else if (bean.likeStatus) {
            WallPaperModuleHelper.cancelCollectOrLike(1, bean.id)
        } else {
            WallPaperModuleHelper.collectOrLike(1, bean.id)
        }
    }

    private fun setWallpaperByMode(holder: BaseViewHolder, bean: WallPaperBean) {
        when (wallpaperType) {
            0 -> {
                when (VideoWallpaperService.currentMode()) {
                    // 单类
                    WallpaperMode.SINGLE -> setWallpaperLocal(bean)
                    // 多类型
                    WallpaperMode.MULTICLASS -> {
                        DialogBuilder(context)
                            .attach(SetMultiWallpaperDialog(context) { _, setType ->
                                if (setType == 1) {
                                    setWallpaperLocal(bean)
                                } else {
                                    MulticlassWallpaperSetHelper.addWallpaper(activity, bean)
                                }
                            }).show()
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // 静态
                WallPaperModuleHelper.setStaticByMode(activity, bean)
            }
        }
    }

    private fun executeDownload(bean: WallPaperBean, holder: BaseViewHolder) {
        val callBack = object : MediaSaver.SaveCallback {

            override fun onProgress(written: Int, size: Int) {
                val progress = formatProgress(written, size)
                activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
                    .findViewById<TextView>(R.id.tvDownloadProgress)
                    .text = progress
            }

            override fun onError() {
                postToMain { hideDownloadProgress() }
            }

            override fun onComplete() {
                postToMain { hideDownloadProgress() }
            }
        }

        when (wallpaperType) {
            0 -> downloadDynamicWallpaper(holder, bean, callBack)
            1 -> downloadStaticWallpaper(holder, bean, callBack)
        }
    }

    private fun downloadDynamicWallpaper(holder: BaseViewHolder, bean: WallPaperBean, callback: MediaSaver.SaveCallback) {
        val displayName = bean.id.toString() + StringDecoder.decode("")
        showDownloadProgress(1)
        if (MediaSaver.existsInMediaStore(activity, displayName, 0)) {
            postToMain {
                ToastUtils.showShort(StringDecoder.decode(""))
                hideDownloadProgress()
            }
        } else {
            MediaSaver.downloadWallpaper(activity, bean, callback)
        }
    }

    private fun downloadStaticWallpaper(holder: BaseViewHolder, bean: WallPaperBean, callback: MediaSaver.SaveCallback) {
        val displayName = bean.id.toString() + StringDecoder.decode("")
        showDownloadProgress(1)
        if (MediaSaver.existsInMediaStore(activity, displayName, 1)) {
            postToMain {
                ToastUtils.showShort(StringDecoder.decode(""))
                hideDownloadProgress()
            }
        } else {
            MediaSaver.saveWallpaper(activity, bean, callback)
        }
    }

    // 检查权限，确定是否继续下载
    private fun checkPermissionAndDownload(holder: BaseViewHolder, bean: WallPaperBean) {
        if (!PermissionUtils.isGranted(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        ) {
            PermissionHintDialog.show(
                context,
                StringDecoder.decode("")
            )
            PermissionUtils.permission(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        PermissionHintDialog.dismiss()
                        executeDownload(bean, holder)
                    }

                    override fun onDenied() {
                        PermissionHintDialog.dismiss()
                        val dialog = RequestPermissionDialog(activity)
                            .withDialogCallBack(object : ResultCallback4<String> {
                                override fun onCancelCallBack() {
                                }
                            })
                        DialogBuilder(activity)
                            .attach(dialog)
                            .show()
                    }
                })
                .request()
        } else {
            executeDownload(bean, holder)
        }
    }

    /**
     * 充电：检查悬浮窗权限后设置
     */
    private fun setWallpaperWithFloatPermission(holder: BaseViewHolder, bean: WallPaperBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                setChargeWallpaper(bean)
            } else {
                DialogBuilder(activity).attach(
                    RequestFloatPermissionDialog(
                        activity,
                        object : RequestFloatPermissionDialog.FloatPermissionCallback {
                            override fun onConfirm() {
                                PermissionRequestTracker.logPermissionRequest()
                                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                    override fun onGranted() {
                                        setChargeWallpaper(bean)
                                    }

                                    override fun onDenied() {
                                    }
                                })
                            }
                        }
                    )
                ).show()
            }
        } else {
            setChargeWallpaper(bean)
        }
    }

    // 充电设置前的激励视频弹窗
    private fun showChargeRewardDialog(holder: BaseViewHolder, bean: WallPaperBean) {
        val helper = WallPaperModuleHelper
        val event = EventHelper().apply {
            this.bean = bean
            actionType = 2
            fromPage = (when (wallpaperType) {
                0 -> PageTag.DYNAMIC_DETAIL.des
                1 -> PageTag.STATIC_DETAIL.des
                else -> ""
            })
        }
        helper.showSupportAuthorDialog(activity, event, object : DialogConfirmCallback {
            override fun onConfirm() {
                AppStateManager.recordAction(StringDecoder.decode(""), 1)
                val builder =
                    AdLoader2.AdRequestBuilder(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""), AdType.MOTIVATIONAL
                    ).setShowOnLoad()
                val video = AdTracker()
                video.setContainer(holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd))
                builder.setAdContainer(video).setListener(object : AdListener() {
                    private var rewarded = false

                    override fun onAdRewarded(loader: AdLoader2) {
                        rewarded = true
                    }

                    override fun onAdClosed(loader: AdLoader2) {
                        if (rewarded) setWallpaperWithFloatPermission(holder, bean)
                    }
                }).build().showAd(activity)
            }
        })
    }

    private fun showDownloadProgress(type: Int = 0) {
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).visibility = View.VISIBLE
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = when (type) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun formatProgress(written: Int, size: Int): String {
        val ratio = written.toFloat() / size
        return try {
            val v = NumberUtils.format(ratio, 2).toFloat()
            "${(v * 100).toInt()}%"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 隐藏下载进度，UI恢复原样
     */
    private fun hideDownloadProgress() {
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).visibility = View.GONE
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = ""
    }

    // 设置类操作前是否需要走解锁流程
    private fun needUnlockCheck(): Boolean =
        AdManager.shouldShowAd() && !AppStateManager.hasVipTypeOne() &&
                !AppStateManager.hasVipTypeTwo() && !AppStateManager.hasTypeThreeVip() &&
                (AppStateManager.isChannelTypeA(288) || !WallPaperModuleHelper.isGuideShown())

    private fun isWallpaperSetAllowed(): Boolean =
        AdManager.shouldShowAd() && !AppStateManager.hasVipTypeOne() &&
                !AppStateManager.hasVipTypeTwo() && !AppStateManager.hasTypeThreeVip() && !WallPaperModuleHelper.isGuideShown()


    private fun downloadAndSet(bean: WallPaperBean, scene: Int) {
        showDownloadProgress(0)
        DownloadHelper.startDownload(
            activity,
            bean,
            object : OnDownLoadListener<WallPaperBean> {
                override fun onProgress(written: Int, size: Int) {
                    val progress = formatProgress(written, size)
                    activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
                        .findViewById<TextView>(R.id.tvDownloadProgress).text = progress
                }

                override fun onSuccess(bean: WallPaperBean) {
                    hideDownloadProgress()
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = lm.findFirstCompletelyVisibleItemPosition()
                    val firstResource = data.getOrNull(firstPosition)
                    if (firstResource != null && bean.id == firstResource.id && !activity.isDestroyed) {
                        val helper = WallPaperModuleHelper
                        val path = helper.getWallpaperFilePath(activity, bean)
                        if (File(path).exists()) {
                            when (scene) {
                                0 -> helper.setWallpaperDirect(
                                    bean,
                                    activity,
                                    1,
                                    false
                                )
                                1 -> {
                                    ChargeManager.applyWallpaper(activity, bean)
                                    helper.handleSetSuccessFlow(
                                        activity, SetSuccessScene.CHARGE_ANIM,
                                        bean, AppInfoProvider.forActivity(activity)
                                    )
                                }
                                2 -> {
                                    PermissionHelper2.saveWallpaper(activity, bean)
                                    helper.handleSetSuccessFlow(
                                        activity, SetSuccessScene.DECORATE_WALLPAPER,
                                        bean, AppInfoProvider.forActivity(activity)
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onFailure() {
                    hideDownloadProgress()
                }
            }
        )
    }

    fun setTagList(recyclerView: RecyclerView, tag: String?) {
        recyclerView.visibility = View.INVISIBLE
        if (tag != null) {
            var tags = tag.replace(StringDecoder.decode(""), "")
                .replace(StringDecoder.decode(""), "")
            var beans: ArrayList<String> = ArrayList<String>()
            try {
                for (i in tags.split(StringDecoder.decode("")).toTypedArray().indices) {
                    var item: String = tags.split(StringDecoder.decode("")).toTypedArray()[i]
                    item = item.substring(1, item.length - 1)
                    beans.add(item)
                }
                if (beans.size > 0) {
                    recyclerView.visibility = View.VISIBLE
                    val layoutManager = FlexboxLayoutManager(activity)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    recyclerView.layoutManager = layoutManager
                    val adapter = TagAdapter()
                    recyclerView.adapter = adapter
                    adapter.setList(beans)
                }
            } catch (e: Exception) {

            }
        }
    }

    fun setCountText(tv: TextView, id: Int) {
        tv.setText(if (id >= 10000) NumberUtils.format(id / 10000f, 2) + StringDecoder.decode("") else "$id")
    }

    fun setCountTextAlt(tv: TextView, id: Int) {
        tv.setText(if (id >= 10000) NumberUtils.format(id / 10000f, 2) + StringDecoder.decode("") else "$id")
    }

    fun setLikeIcon(btn: ImageView, isLike: Boolean) =
        btn.setImageResource(
            if (isLike)
                R.mipmap.ic_like_yes
            else
                R.mipmap.ic_like_no
        )

    fun setCollectIcon(btn: ImageView, isLike: Boolean) =
        btn.setImageResource(
            if (AppEnvironment.getChannel() == StringDecoder.decode("")) {
                if (isLike) R.mipmap.fingertip_ic_collect_yes else R.mipmap.fingertip_ic_collect_no
            } else {
                if (isLike) R.mipmap.ic_collect_yes else R.mipmap.ic_collect_no
            }
        )


    fun loadImage(context: Context, imageView: ImageView, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.with(context)
                .load(url)
                .into(imageView)
        }
    }

    fun loadFirstBigImage(immageView: ImageView, bean: WallPaperBean) {
        bean.imageGroup?.let { list ->
            if (list.isNotEmpty()) {
                val url = list[0]?.img_url
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader2.with(context)
                        .load(url)
                        .into(immageView)
                }
            }
        }
    }

    // The accessors of the listener classes of this page (DetailSetAdListener and the others)
    companion object {
        internal fun openChargeDetail(adapter: BaseDetailAdapter, holder: BaseViewHolder, bean: WallPaperBean) =
            adapter.setWallpaperWithFloatPermission(holder, bean)

        internal fun openDownloadDetail(adapter: BaseDetailAdapter, holder: BaseViewHolder, bean: WallPaperBean) =
            adapter.checkPermissionAndDownload(holder, bean)

        internal fun openRewardDetail(adapter: BaseDetailAdapter, holder: BaseViewHolder, bean: WallPaperBean) =
            adapter.setWallpaperByMode(holder, bean)

        internal fun setWallpaperCharge(adapter: BaseDetailAdapter, bean: WallPaperBean) = adapter.setChargeWallpaper(bean)

        internal fun onDownloadFinished(adapter: BaseDetailAdapter) = adapter.hideDownloadProgress()
    }

    fun onItemShareClick(holder: BaseViewHolder, bean: WallPaperBean) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                wallpaper_id = bean.id.toString()
            )
        )
        WallPaperModuleHelper.postShare(activity, bean, wallpaperType)
    }
}
