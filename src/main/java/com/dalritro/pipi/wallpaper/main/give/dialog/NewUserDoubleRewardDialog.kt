package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage

import unnamed.EventTracker
import unnamed.StringDecoder

class NewUserDoubleRewardDialog(var mContext: Activity) : BaseFullScreenPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_double_reward
    }

    override fun onCreate() {
        if (NewUserGiftManage.getRemainingTaskNum() != -1) {
            val viewById = findViewById<TextView>(R.id.vipHint)
            viewById.text = StringDecoder.decode("") + NewUserGiftManage.getRemainingTaskNum() + StringDecoder.decode("")
        }
        bindClickListeners()
        trackEvent("", StringDecoder.decode(""))
    }


    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClick(it) }
        findViewById<ConstraintLayout>(R.id.onceMore).setOnClickListener { onOnceMoreClick(it) }
        findViewById<ConstraintLayout>(R.id.doubleReceive).setOnClickListener { onDoubleReceiveClick(it) }
    }


    private fun onCloseClick(view: View) {
        WallPaperModuleHelper.addSetCount(1)
        onDismiss()
    }

    private fun onOnceMoreClick(view: View) {
        trackEvent(StringDecoder.decode(""))
        NewUserGiftManage.showMotivationalAd(mContext, StringDecoder.decode(""), StringDecoder.decode(""),
            findViewById(R.id.loadAdMasks), refreshGift = true) { isSuccess ->
            if (isSuccess) {
                NewUserGiftManage.showRewardDialog(mContext, RewardType.weekVip)
            } else {
                NewUserGiftManage.showRewardDialog(mContext, RewardType.freeSetup)
            }
            WallPaperModuleHelper.addSetCount(1)
            onDismiss()
        }
    }

    private fun onDoubleReceiveClick(view: View) {
        trackEvent(StringDecoder.decode(""))
        NewUserGiftManage.showMotivationalAd(mContext, StringDecoder.decode(""), StringDecoder.decode(""),
            findViewById(R.id.loadAdMasks)) { isSuccess ->
            NewUserGiftManage.showRewardDialog(mContext, RewardType.freeDoubleSetup)
            onDismiss()
        }
    }

    private fun trackEvent(dataType: String, opType: String = StringDecoder.decode("")) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                dataType,
                opType
            )
        )
    }

    override fun onDismiss() {
        trackEvent(StringDecoder.decode(""))
        super.onDismiss()
    }
}
