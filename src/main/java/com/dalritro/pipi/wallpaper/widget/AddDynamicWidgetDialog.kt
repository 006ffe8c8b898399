package com.dalritro.pipi.wallpaper.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.StringDecoder

class AddDynamicWidgetDialog(var mContext: Context) : BaseCenterPopupView(mContext) {

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f)

    override fun getImplLayoutId(): Int = R.layout.dialog_add_dynamic_widget

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.instance(""),
                EventTracker.buildEvent(
                    StringDecoder.instance(""),
                    StringDecoder.instance(""),
                    StringDecoder.instance(""),
                    StringDecoder.instance("")
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.instance(""),
                EventTracker.buildEvent(
                    StringDecoder.instance(""),
                    StringDecoder.instance(""),
                    StringDecoder.instance(""),
                    StringDecoder.instance("")
                )
            )
            dismiss()
            Widget4DynamicWallpaperManager.addWidgetByApp(mContext)
        }
    }

    override fun onShow() {
        super.onShow()
        AppStateManager.markFirstLaunch()
        EventTracker.trackEvent(
            StringDecoder.instance(""),
            EventTracker.buildEvent(
                StringDecoder.instance(""),
                StringDecoder.instance(""),
                null,
                StringDecoder.instance("")
            )
        )
    }
}
