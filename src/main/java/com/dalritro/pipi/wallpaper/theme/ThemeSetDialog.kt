/*
 * A bottom popup that lets the user apply a theme as wallpaper, icons or widget. onCreate wires
 * four buttons. Each click logs an analytics event tagged with the theme id, then does one of
 * three things: reports to the caller through customCallBack, dismisses, or opens
 * ThemeSetIconAndWidgetDialog. Showing the popup logs an event too. The caller can grey out the
 * wallpaper button with disableWallpaperButton.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.EventTracker
import unnamed.PayExecutable
import unnamed.DialogBuilder
import unnamed.ResultCallback3
import unnamed.StringDecoder

class ThemeSetDialog(
    activity: AppCompatActivity,
    var themeBean: ThemeBean,
    var customCallBack: ResultCallback3<Int>
) : BaseBottomPopupView(activity), PayExecutable {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_set
    }

    /**
     * Keeps the host activity so the click handlers can build follow-up dialogs on it after
     * construction.
     */
    var mContext: AppCompatActivity

    init {
        mContext = activity
    }

    /**
     * Only bindListeners does work here; the other three hooks are empty overrides, so the order
     * matters only if they are filled in.
     */
    override fun onCreate() {
        super.onCreate()
        initData()
        initViewPager()
        bindListeners()
        initView()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initViewPager() {
    }

    /**
     * Defers to the default from PayExecutable, named explicitly because the call is qualified
     * with super<PayExecutable>.
     */
    override fun execute() {
        super<PayExecutable>.execute()
    }

    /**
     * Each listener only calls a public handler, so the same actions can also be triggered
     * directly on the dialog.
     */
    override fun bindListeners() {
        findViewById<View>(R.id.close).setOnClickListener { onCloseClick() }
        findViewById<View>(R.id.tvSetWallpaper).setOnClickListener { onSetWallpaperClick() }
        findViewById<View>(R.id.tvSetIcon).setOnClickListener {
            onSetIconClick()
        }
        findViewById<View>(R.id.tvSetWidget).setOnClickListener {
            onSetWidgetClick()
        }
    }

    /**
     * Uses the same two leading event parameters as the click handlers, but passes a status
     * instead of positional action values.
     */
    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xZqL14+Y0YCP3Y+s0IyL0Z+v"),
                status = StringDecoder.decode("y6+o1be/"),
                contentId = themeBean.id.toString()
            )
        )
    }

    /**
     * The popup stays open after reporting, so a caller may receive 100 and later 0 for the same
     * dialog.
     */
    fun onSetWallpaperClick() {
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xZqL14+Y0YCP3Y+s0IyL0Z+v"),
                StringDecoder.decode("xZqL14+Y0Ju105eM"),
                StringDecoder.decode("yraM1bWN"),
                contentId = themeBean.id.toString()
            )
        )
        // 100 asks the caller to apply the wallpaper; 0 is sent on dismiss
        customCallBack.call(100)
    }

    /**
     * Passing false changes nothing. setOnClickListener makes a view clickable again, so this has
     * effect only after bindListeners has wired the button.
     */
    fun disableWallpaperButton(force: Boolean) {
        if (force) {
            val tvSetWallpaper = findViewById<TextView>(R.id.tvSetWallpaper)
            tvSetWallpaper?.isClickable = false
            tvSetWallpaper?.text = StringDecoder.decode("yIOH2JyI0oWa")
            tvSetWallpaper?.setBackgroundResource(R.drawable.bg_f4f5f6_c35)
            tvSetWallpaper?.setTextColor(Color.parseColor(StringDecoder.decode("DnV0cQV3Aw==")))
        }
    }

    fun onCloseClick() {
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xZqL14+Y0YCP3Y+s0IyL0Z+v"),
                StringDecoder.decode("yLGG2aWb"),
                StringDecoder.decode("yraM1bWN"),
                contentId = themeBean.id.toString()
            )
        )
        dismiss()
    }

    /**
     * Runs after the base class finishes its own dismissal, so the caller is told last.
     */
    override fun onDismiss() {
        super.onDismiss()
        customCallBack.call(0)
    }

    fun onSetIconClick() {
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xZqL14+Y0YCP3Y+s0IyL0Z+v"),
                StringDecoder.decode("xZqL14+Y0KOK0o2z"),
                StringDecoder.decode("yraM1bWN"),
                contentId = themeBean.id.toString()
            )
        )
        // The icon dialog can be closed by tapping outside, and this popup is not dismissed first.
        DialogBuilder(mContext).setDismissOnTouchOutside(true)
            .asCustom(ThemeSetIconAndWidgetDialog(mContext, themeBean))
            .show()
    }

    fun onSetWidgetClick() {
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xZqL14+Y0YCP3Y+s0IyL0Z+v"),
                StringDecoder.decode("xZqL14+Y0Ii705aw0YuE"),
                StringDecoder.decode("yraM1bWN"),
                contentId = themeBean.id.toString()
            )
        )
        // Opens the same dialog as the icon button, differing only by the extra argument 1.
        DialogBuilder(mContext).setDismissOnTouchOutside(true)
            .asCustom(ThemeSetIconAndWidgetDialog(mContext, themeBean, 1))
            .show()
    }
}
