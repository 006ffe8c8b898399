package com.dalritro.pipi.wallpaper.main.give

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.bean.GiftUserInfo
import com.dalritro.pipi.wallpaper.main.give.bean.NewUserGiftBean
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserDoubleRewardDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserGiftDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserRewardDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.RewardType
import com.dalritro.pipi.wallpaper.main.give.dialog.TriggerSource
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdPreloader
import unnamed.AdTracker
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.CustomToast
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.ViewAnimator

/**
 * 新用户福利管理：负责悬浮领取入口、领取弹窗流程以及激励广告加成。
 */
@SuppressLint("StaticFieldLeak")
object NewUserGiftManage : RecyclerView.OnScrollListener() {

    private val GIFT_SHOWN_KEY = StringDecoder.decode("")
    private val mainHandler = Handler(Looper.myLooper()!!)
    private var giftBean: NewUserGiftBean? = null
    private var giftUserInfo: GiftUserInfo? = null
    private var lastFetchTime: Long = 0
    private var freeRewardView: View? = null

    /**
     * 是否满足展示新用户弹窗的基础条件。
     */
    fun shouldShowGiftDialog(): Boolean {
        return if (AppStateManager.hasVipTypeOne() || !AdManager.shouldShowAd()) {
            false
        } else {
            AdManager.getAdConfig()?.showNewUserGift != 0 && !isGiftShown()
        }
    }

    /**
     * 是否展示新用户福利悬浮入口。
     */
	fun shouldShowNewUserGift(): Boolean {
		return if (AppStateManager.hasVipTypeOne() || !AdManager.shouldShowAd()) {
			false
		} else {
			AdManager.getAdConfig()?.showNewUserGift != 0 && WallPaperModuleHelper.getSetCountByType(WallpaperEnumType.AllWallpaper) == 1
		}
	}

	/**
	 * 关联悬浮入口视图并绑定点击事件。
	 */
	fun showNewUserEntry(old: View) {
        if (AppStateManager.hasVipTypeOne() || !AdManager.shouldShowAd() || AdManager.getAdConfig()?.showNewUserGift == 0) {
            return
        }
        this.freeRewardView = old
        bindFreeRewardView()

        if (isGiftShown()) {
            onScrollIdle()
        } else {
            showNewUserGiftDialog(ActivityUtils.getTopActivity(), TriggerSource.NewUserHome)
        }
    }

	/**
	 * 绑定悬浮入口视图事件。
	 */
	private fun bindFreeRewardView() {
        freeRewardView?.findViewById<TextView>(R.id.freeRewardsText)?.text =
            StringDecoder.decode("")
        freeRewardView?.findViewById<ImageView>(R.id.videoImageView)?.setBackgroundResource(R.mipmap.ic_give_free_chance_vip_steer)

        freeRewardView?.findViewById<ImageView>(R.id.freeRewardsClose)?.setOnClickListener { dismissFloatView() }
        freeRewardView?.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            showNewUserGiftDialog(ActivityUtils.getTopActivity(), TriggerSource.FloatView)
        }
    }

    /**
     * 标记已展示弹窗，避免重复弹出。
     */
    fun markGiftShown() {
        SPUtils.getInstance().put(GIFT_SHOWN_KEY, true)
    }

    /**
     * 判断是否已经展示过弹窗。
     */
    fun isGiftShown(): Boolean {
        return SPUtils.getInstance().getBoolean(GIFT_SHOWN_KEY, false)
    }

    /**
     * 滚动停止后的空闲回调，当前无操作。
     */
	fun onScrollIdle() {
	}

    /**
     * 将 RecyclerView 的滚动触发与悬浮入口联动。
     */
    fun attachScrollListener(recyclerView: RecyclerView) {
        if (freeRewardView == null) {
            return
        }
        recyclerView.addOnScrollListener(this)
    }

    /**
     * 隐藏并释放悬浮入口，供外部清理时调用。
     */
    fun dismissFloatView() {
        freeRewardView?.post {
            freeRewardView?.visibility = View.GONE
            freeRewardView = null
        }
    }

    /**
     * 滚动时隐藏入口，停止滚动 1.5 秒后执行空闲回调。
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mainHandler.postDelayed({ onScrollIdle() }, 1_500L)
        } else {
            onScroll()
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 滚动时隐藏浮层。
     */
    fun onScroll() {
		if (!isGiftShown()) {
			return // 尚未展示过弹窗时不处理
		}
        freeRewardView?.post {
            ViewAnimator.slideOut(freeRewardView!!, 200L)
        }
    }

    /**
     * 获取剩余任务数量，-1 表示未获取接口信息。
     */
    fun getRemainingTaskNum(): Int {
        val bean = giftBean ?: return -1
        return bean.needNum - bean.completeNum
    }

    /**
     * 当前用户任务是否已完成。
     */
    private fun isTaskDone(): Boolean = giftBean?.taskStatus == 2

    /**
     * 若距离上次拉取已超过10秒，则重新请求拉新用户数据。
     */
    fun refreshGiftInfoIfStale() {
        if (giftUserInfo == null || System.currentTimeMillis() - lastFetchTime > 10_000L) {
            AnalyticsReporter().fetch(object : AdCallbacks.AdRequestCallback {
                override fun onSuccess(payload: JSONObject?) {
                    lastFetchTime = System.currentTimeMillis()
                    giftUserInfo = payload?.let {
                        GsonUtils.fromJson(it.optString(StringDecoder.decode("")), GiftUserInfo::class.java)
                    }
                }

                override fun onFailure(payload: JSONObject?) {
                }
            })
        }
    }

    /**
     * 拉取新用户福利配置信息。
     */
    private fun requestNewUserGift() {
        val request = JSONObject()
        request.put(StringDecoder.decode(""), StringDecoder.decode(""))
        request.put(StringDecoder.decode(""), 0)
        AnalyticsReporter().request(request, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(payload: JSONObject?) {
                giftBean = payload?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), NewUserGiftBean::class.java)
                }
                AppStateManager.refreshUserInfo()
            }

            override fun onFailure(payload: JSONObject?) {
            }
        })
    }

    /**
     * 按类型展示奖励弹窗。
     */
    fun showRewardDialog(activity: Activity, type: RewardType) {
        DialogBuilder.Builder(activity)
            .setCancelable(false)
            .setContent(NewUserRewardDialog(activity, type)).show()
    }

    /**
     * 构建并展示新用户福利弹窗。
     */
    fun showNewUserGiftDialog(
        activity: Activity,
        source: TriggerSource,
        closeCallBack: () -> Unit = {},
    ) {
        DialogBuilder.Builder(activity)
            .setCancelable(false)
            .setContent(NewUserGiftDialog(activity, source){
                closeCallBack.invoke()
            }).show()
    }

    /**
     * 展示激励广告，并视情况刷新任务进度。
     */
    fun showMotivationalAd(
        activity: Activity,
        placement: String,
        adId: String,
        viewClosed: View? = null,
        refreshGift: Boolean = false,
        result: (Boolean) -> Unit
    ) {
        viewClosed?.visibility = View.VISIBLE
        AdLoader2.AdRequestBuilder(placement, adId, AdType.MOTIVATIONAL)
            .setPreload()
            .setTracker(AdTracker())
            .setListener(
                object : AdListener() {
                    private var rewardFlag = false

                    override fun onAdClicked(loader: AdLoader2) {
                    }

                    override fun onAdClosed(loader: AdLoader2) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                adId,
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        if (rewardFlag) {
                            result.invoke(isTaskDone())
                        }
                    }

                    override fun onAdRewarded(loader: AdLoader2) {
                        rewardFlag = true
                    }

                    override fun onAdFailed(loader: AdLoader2) {
                        viewClosed?.visibility = View.GONE
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }

                    override fun onAdCompleted(loader: AdLoader2) {
                        if (AdManager.isSpecialChannelPromotion()) {
                            val topActivity = ActivityUtils.getTopActivity()
                            AdLoader2.AdRequestBuilder(AdTag.AD_22020)
                                .setRequestMode()
                                .setPreload()
                                .build().show(topActivity)
                            AdPreloader.preload(
                                topActivity,
                                AdTag.AD_11006
                            )
                            AdLoader2.AdRequestBuilder(AdTag.AD_20004)
                                .setRequestMode()
                                .setPreload()
                                .build().show(topActivity)
                        }
                        EventTracker.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                adId,
                                null,
                                StringDecoder.decode("")
                            )
                        )
                        viewClosed?.visibility = View.GONE
                        rewardFlag = true
                        CustomToast(activity,R.layout.toast_customize_ui_layout).show()
                        if (refreshGift) {
                            requestNewUserGift()
                        }
                    }
                }
            ).build().show(activity)
    }

    /**
     * 显示新用户双倍奖励弹窗。
     */
    fun showDoubleRewardDialog(activity: Activity) {
        DialogBuilder.Builder(activity)
            .setCancelable(false)
            .setContent(NewUserDoubleRewardDialog(activity)).show()
    }

    /**
     * 获取拉新用户列表。
     */
    fun getUserList(): ArrayList<UserInfo> {
        return giftUserInfo?.activityUserList ?: ArrayList()
    }

    /**
     * 获取拉新任务的总人数数量。
     * 已获取到数据时返回接口数量，未获取到返回 5600。
     */
    fun getUserCount(): Int {
        return giftUserInfo?.activityUserCount ?: 5600
    }
}
