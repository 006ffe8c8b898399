/*
 * Centered popup shown before leaving the app. The close icon and cancel only dismiss it, while
 * exit finishes every activity through ActivityUtils. When isShowAd is true, a flow ad is
 * requested into flAd as the popup is created. The width is capped at the screen width minus 64dp.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.applyDecode

/**
 * @Describe：退出app前的提示弹窗
 */
class ExitDialog(var activity: Activity,var isShowAd: Boolean = true) : BaseCenterPopupView(activity) {

    /**
     * The 64dp leaves 32dp on each side. For example, a 720px screen at density 2 gives 720 - 128
     * = 592px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exit_dialog
    }

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            // The popup is not dismissed first. All activities are finished directly.
            ActivityUtils.finishAllActivities()
        }
        // With isShowAd false, no ad is requested and flAd stays empty.
        if (isShowAd){
            AdLoader2.AdRequestBuilder("HgcFAAE=".applyDecode(), "xLS11bWM0IKg07mc0IyL0JS+a9CSldOxndCAudGNktGkug==".applyDecode(), AdType.FLOW)
                .setAdContainer(AdTracker().apply { setContainer(findViewById<FrameLayout>(R.id.flAd)) })
                .setShowOnLoad().build().showAd(activity)
        }
    }
}
