/*
 * Full-screen guide popup for multi-page wallpapers, with a shown flag kept in SPUtils' default
 * preferences. Callers can check isGuideShown before calling show, which wraps a new instance in
 * DialogBuilder. onShow writes the flag through markGuideShown and records an event, so the flag
 * is set only once the popup actually appears. Tapping the ivSetMultiWallpaper image runs
 * setWallpaperCallback and then dismisses, while tapping elsewhere in the content dismisses
 * without the callback.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringDecoder

/**
 * 功能: 设置多页壁纸的引导弹窗
 */
class GuideSetMultiWallpaperDialog(
    context: Context,
    var setWallpaperCallback: () -> Unit
) : BaseFullScreenPopupView(context) {

    companion object {
        /**
         * Single preference key shared by isGuideShown and markGuideShown; its text comes from
         * StringDecoder when the companion is first initialized.
         */
        private val prefKey = StringDecoder.decode("ZGdqY3p5YmdzYWRwcG90eWdnZ3F5a3hlfmJ8Z2N1YXhlcWJzZw==")

        /** 查看该弹窗是否已经显示过
         * @return true-已经显示过了, false-还没显示过
         */
        fun isGuideShown(): Boolean {
            // Defaults to false, so a fresh install or cleared preferences reports the guide as
            // not yet shown.
            return SPUtils.getInstance().getBoolean(prefKey, false)
        }

        /**
         * 展示该弹窗的入口
         * @param context 上下文
         * @param setWallpaperCallback 点击设置按钮后的回调
         */
        fun show(
            context: Context,
            setWallpaperCallback: () -> Unit
        ) {
            // The shown flag is not consulted here; a caller that wants the guide only once must
            // check isGuideShown first.
            DialogBuilder(context)
                .withPopup(GuideSetMultiWallpaperDialog(context, setWallpaperCallback))
                .show()
        }

        /**
         * 记录“该弹窗已经显示过了”这个信息
         */
        fun markGuideShown() {
            SPUtils.getInstance().put(prefKey, true)
        }
    }

    var mContext: Context = context

    override fun onCreate() {
        super.onCreate()
        // 点击内容区域关闭
        contentView.setOnClickListener {
            dismiss()
        }
        // 点击设置按钮 → 回调外部
        contentView.findViewById<ImageView>(R.id.ivSetMultiWallpaper).setOnClickListener {
            // The callback runs before dismiss(), so its work starts while the popup is still on
            // screen.
            setWallpaperCallback.invoke()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // 记录显示状态
        markGuideShown()
        // 埋点上报
        EventTracker.track(
            StringDecoder.decode("TEFBX21VXVlaU0g="), // 事件名字
            EventTracker.buildParams(// 事件参数
                StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"),
                StringDecoder.decode("xbOf1bie07WW0Y610oqK04mt0ZuR"),
                operateType = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.guide_set_multi_wallpaper
}
