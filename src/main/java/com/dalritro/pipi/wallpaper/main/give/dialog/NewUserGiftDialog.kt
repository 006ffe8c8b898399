package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage

import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * desc：新用户礼包弹框
 */
class NewUserGiftDialog(
    var mContext: Activity,
    val source: TriggerSource,
    var closeCallBack : () -> Unit,
) : BaseFullScreenPopupView(mContext) {

    private val handler = Handler(Looper.getMainLooper())

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_gift
    }

    override fun onCreate() {
        trackEvent("", StringDecoder.decode(""))
        updateViews()
        bindClickListeners()
        scheduleAutoClose()
    }

    fun updateViews() {
        findViewById<TextView>(R.id.tvInfo).isVisible = AppStateManager.isLoggedIn()
        val closeTime =
            AdManager.getAdConfig()?.newUserGiftCloseViewTime ?: 0
        if (AppStateManager.isLoggedIn()) {
            findViewById<ImageView>(R.id.close)?.isVisible = true
        } else {
            findViewById<ImageView>(R.id.close)?.postDelayed({ showCloseButton() }, closeTime * 1000L)
        }
    }

    fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClick(it) }
        findViewById<LottieAnimationView>(R.id.extract).setOnClickListener { onExtractClick(it) }
    }

    private fun scheduleAutoClose() {
        val autoCloseTime = if (!AppStateManager.isLoggedIn() && AdManager.getAdConfig() != null)
            (AdManager.getAdConfig()?.newUserGiftShowAdTime ?: 0)
        else 0

        if (autoCloseTime > 0) {
            handler.postDelayed({ onAutoClose() }, autoCloseTime * 1000L)
        }
    }

    private fun showCloseButton() {
        findViewById<ImageView>(R.id.close)?.isVisible = true
    }

    private fun onCloseClick(view: View) {
        handler?.removeCallbacksAndMessages(null)
        onDismiss()
    }

    private fun onExtractClick(view: View) {
        handler?.removeCallbacksAndMessages(null)
        trackEvent(StringDecoder.decode(""))
        showAd(false)
    }

    private fun onAutoClose() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        showAd(true)
    }

    private fun showAd(isAutoAds : Boolean) {
        Tag.logTagged(StringDecoder.decode("") + isAutoAds + " ")
        val adWhere = if (source == TriggerSource.FirstSetUpWallpaper) StringDecoder.decode("") else StringDecoder.decode("")
        NewUserGiftManage.showMotivationalAd(mContext,adWhere, StringDecoder.decode(""),
            findViewById<View>(R.id.loadAdMasks), true
        ) {
            Tag.logTagged(StringDecoder.decode("") + it)
            handleReward(it)
            onDismiss()
        }
    }

    private fun handleReward(isSuccess: Boolean) {
        when {
            isSuccess -> NewUserGiftManage.showRewardDialog(mContext, RewardType.weekVip)
            NewUserGiftManage.isGiftShown() -> NewUserGiftManage.showDoubleRewardDialog(mContext)
            else -> NewUserGiftManage.showRewardDialog(mContext, RewardType.firstReward)
        }
    }

    private fun trackEvent(dataType: String, opType: String = StringDecoder.decode("")) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                dataType,
                opType,
                lastId = source.sourceName.toString()
            )
        )
    }

    override fun onDismiss() {
        handler.removeCallbacksAndMessages(null)
        trackEvent(StringDecoder.decode(""))
        if (!NewUserGiftManage.isGiftShown()) {
            NewUserGiftManage.markGiftShown()
            NewUserGiftManage.onScrollIdle()
        }
        closeCallBack.invoke()
        super.onDismiss()
    }
}
