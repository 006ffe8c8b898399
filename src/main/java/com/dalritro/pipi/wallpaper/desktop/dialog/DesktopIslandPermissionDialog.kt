/*
 * Bottom popup that guides the user through granting the overlay and accessibility permissions,
 * and calls the listener only once both are granted. Each permission has a button whose look is
 * rebuilt from the live permission state every time the host activity reaches ON_START, so
 * returning from a system settings screen refreshes it. The observer is added in onCreate and
 * removed in onDestroy. Every open, click and close is sent to EventTracker through
 * showDialogEvent, and the final permission combination is logged when the popup is destroyed.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.Analytics
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

/**
 * 灵动岛权限引导弹窗
 */
class DesktopIslandPermissionDialog(
    var mContext: AppCompatActivity,
    private val titleText: String = "",
    private val contentText: String = "",
    private val hintText: String = "",
    val listener: ZeroArgFunction<UnitValue>
) : BaseBottomPopupView(mContext) {

    /**
     * A LifecycleRegistry brings a newly added observer up to the current state, so if the
     * activity is already started this also runs once right after addObserver in onCreate. It then
     * runs again on each later start, such as after a settings screen opened by onFloatClick or
     * onAccessibleClick closes.
     */
    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateAccessibleButton()
            updateFloatButton()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_desktop_island_permission
    }

    override fun onCreate() {
        // Logs that the popup opened. The empty first field and the default s1 keep this separate
        // from the click events.
        showDialogEvent("", StringDecoder.decode("y6+o1be/"))
        mContext.lifecycle.addObserver(observer)
        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClick() }
        findViewById<TextView>(R.id.tvFloat).setOnClickListener { onFloatClick() }
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener { onAccessibleClick() }
        findViewById<TextView>(R.id.tvFloatGuide).setOnClickListener { onFloatGuideClick() }
        findViewById<TextView>(R.id.tvAccessibleGuide).setOnClickListener { onAccessibleGuideClick() }
        findViewById<TextView>(R.id.next).setOnClickListener { onNextClick() }
    }

    /**
     * Below API 23 the overlay permission is granted at install time, so it counts as granted
     * without asking PermissionUtils.
     */
    private fun isOverlayPermissionGranted(): Boolean =
        Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()

    /**
     * Granted gives the grey style with clicks disabled, so the button cannot start a second
     * request. Not granted gives the accent style with clicks enabled. Returns the granted state.
     */
    private fun updateFloatButton(): Boolean {
        return if (isOverlayPermissionGranted()) {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(StringDecoder.decode("DlJTcnB0d3p2")))
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("yIOH1Y620Kib")
            findViewById<TextView>(R.id.tvFloat).isClickable = false
            true
        } else {
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvFloat).setTextColor(Color.parseColor(StringDecoder.decode("DlJTAgpyAXty")))
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("yLqO1Y620Kib")
            findViewById<TextView>(R.id.tvFloat).isClickable = true
            false
        }
    }

    /**
     * Same two styles and the same return rule as updateFloatButton, driven by
     * PermissionHelper2.isAccessibilityEnabled.
     */
    private fun updateAccessibleButton(): Boolean {
        return if (PermissionHelper2.isAccessibilityEnabled(context)) {
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(StringDecoder.decode("DlJTcnB0d3p2")))
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("yIOH1Y620Kib")
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
            true
        } else {
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
            findViewById<TextView>(R.id.tvAccessible).setTextColor(Color.parseColor(StringDecoder.decode("DlJTAgpyAXty")))
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("yLqO1Y620Kib")
            findViewById<TextView>(R.id.tvAccessible).isClickable = true
            false

        }
    }

    /**
     * The state is logged before the observer is removed, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        showPermissionTip()
        mContext.lifecycle.removeObserver(observer)
        super.onDestroy()
    }

    /**
     * Sends one of four s2 labels for the four grant combinations. Both granted is checked first,
     * then overlay only, then accessibility only, then neither.
     */
    private fun showPermissionTip() {
        val accessibleGranted = PermissionHelper2.isAccessibilityEnabled(mContext)
        val floatGranted = isOverlayPermissionGranted()
        if (accessibleGranted && floatGranted) {
            showDialogEvent(StringDecoder.decode("yLGG2aWb"), s2 = StringDecoder.decode("yLGd2bGe0IS00b2b"))
        } else if (floatGranted) {
            showDialogEvent(StringDecoder.decode("yLGG2aWb"), s2 = StringDecoder.decode("yY+w1rCa042a04ej062x36yo0Yit0aWf"))
        } else if (accessibleGranted) {
            showDialogEvent(StringDecoder.decode("yLGG2aWb"), s2 = StringDecoder.decode("yY+w1q2T0qS/0Zeg0qSa0Ki73a290Ymw16aa"))
        } else {
            showDialogEvent(StringDecoder.decode("yLGG2aWb"), s2 = StringDecoder.decode("yLGd2bGe06Se0ZG00KCd"))
        }
    }

    /**
     * Only s, s1 and s2 change between calls. The hint, title and content passed to the
     * constructor, the fixed 0 and the two empty strings are sent unchanged on every event.
     */
    private fun showDialogEvent(s: String, s1: String = StringDecoder.decode("yraM1bWN"), s2: String = "") {
        EventTracker.track(
            StringDecoder.decode("QV1bV21fRlRVWkk="),
            EventTracker.buildParams(
                StringDecoder.decode("yrWA1bie0IqvBQME"),
                StringDecoder.decode("yIi11aKZ0rmB0aec0IKp0Ki73a290YmJ1Zyi"),
                s,
                s1,
                s2,
                hintText,
                0,
                titleText,
                "",
                "",
                contentText
            )
        )
    }


    private fun onCloseClick() {
        dismiss()
    }

    /**
     * The click is logged even when the permission is already granted. The request runs only when
     * it is missing. onGranted does nothing, because the button is restyled by the ON_START
     * observer when the activity returns.
     */
    private fun onFloatClick() {
        showDialogEvent(StringDecoder.decode("yIi11aKZ07qY0pia0pql0Ki73a29"))
        if (!isOverlayPermissionGranted()) {
            Analytics.skipNextAd()
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode("xZuC1Y620Kib0q+Y04Wc0Z+v0qmu3ayg"))
                }
            })
        }
    }

    private fun onAccessibleClick() {
        showDialogEvent(StringDecoder.decode("yIi11aKZ06eR07G/0Iqm0aGQ0ImS06GY1LWw3bKBy6m22aum"))
        // Opens the accessibility settings only when the service is off, calling
        // Analytics.skipNextAd first, as onFloatClick does.
        if (!PermissionHelper2.isAccessibilityEnabled(mContext)) {
            Analytics.skipNextAd()
            PermissionHelper2.openAccessibilitySettings(mContext)
        }
    }

    private fun onNextClick() {
        showDialogEvent(StringDecoder.decode("yYy+1Iq205WR"))
        // Both permissions are checked again at click time rather than read from the button
        // styles. The listener runs before dismiss, which later leads to onDestroy logging the
        // final state.
        if (PermissionHelper2.isAccessibilityEnabled(mContext) && isOverlayPermissionGranted()) {
            listener.invoke()
            dismiss()
        } else {
            ToastUtils.showShort(StringDecoder.decode("xZuC1be+0IS00b2b062x36yo"))
        }
    }

    /**
     * Both guide links only hand the context to DialogHelper. They leave the buttons and the popup
     * unchanged.
     */
    private fun onFloatGuideClick() {
        DialogHelper.floatCourse(context)
    }

    private fun onAccessibleGuideClick() {
        DialogHelper.accessibleCourse(context)
    }


}
