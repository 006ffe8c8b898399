/*
 * Shows a bottom popup with two buttons that lead the user to grant the overlay permission and
 * accessibility access, and reports tracking events for it. On creation it records which of the
 * two permissions are already on, registers a lifecycle observer on the host activity, and then
 * wires the clicks. Each time the activity reaches ON_START, the observer restyles both buttons
 * from the current permission state, so coming back from a settings screen updates them. The
 * observer is removed again on dismiss.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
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
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.StringDecoder

/**
 * The three strings default to empty and are only forwarded into tracking: activityEnter as
 * activity_pos, orderId as segment_pos, and objectState as a positional argument after the event
 * name.
 */
class DesktopIslandRepairDialog(
    var mContext: AppCompatActivity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = ""
) : BaseBottomPopupView(mContext) {

    // Refreshes both permission buttons whenever the activity comes back to the foreground
    private val observer = object : LifecycleObserver {
        // Because addObserver brings a new observer up to the lifecycle's current state, this also
        // runs once at registration when the activity is already started, which gives the buttons
        // their first styling.
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            checkAccessibleState()
            checkFloatState()
        }
    }

    private fun setClickListeners() {
        findViewById<TextView>(R.id.tvFloat).setOnClickListener {
            trackEvent(StringDecoder.decode("yIi11aKZ07qY0pia0pql0Ki73a29"))
            // The click acts only while the permission is missing; once it is granted,
            // checkFloatState also makes the button unclickable.
            if (!hasOverlayPermission()) {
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
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener {
            trackEvent(StringDecoder.decode("yIi11aKZ06eR07G/0Iqm0aGQ0ImS06GY1LWw3bKBy6m22aum"))
            // After accessibility settings are opened, the button is restyled by the ON_START
            // observer when the activity comes back, not here.
            if (!PermissionHelper2.isAccessibilityEnabled(mContext)) {
                Analytics.skipNextAd()
                PermissionHelper2.openAccessibilitySettings(mContext)
            }
        }
    }


    /**
     * Every call uses the same two fixed event identifiers; click events pass an id and keep the
     * default component, while status events pass an empty id with their own component and name.
     */
    private fun trackEvent(
        id: String,
        component: String = StringDecoder.decode("yraM1bWN"),
        customerEventName: String = ""
    ) {
        EventTracker.track(
            StringDecoder.decode("QV1bV21fRlRVWkk="), EventTracker.buildEvent(
                StringDecoder.decode("yrWA1bie0IqvBQME"),
                StringDecoder.decode("yLqO1I2Y0Jy50rC33Kmi04mB0566"),
                id,
                component,
                customerEventName,
                objectState,
                activity_pos = activityEnter,
                segment_pos = orderId
            )
        )
    }

    /**
     * 初次展示权限状态埋点
     */
    private fun showPermissionStatus() {
        // Both states are read once, so the four branches below see one consistent snapshot.
        val accessibleEnabled = PermissionHelper2.isAccessibilityEnabled(mContext)
        val overlayGranted = hasOverlayPermission()

        // Both-granted is tested first; for example, overlay granted with accessibility off fails
        // this test and falls into the next branch.
        if (accessibleEnabled && overlayGranted) {
            //意味着【 无障碍 】权限和【 悬浮窗 】权限 均开启
            trackEvent("", StringDecoder.decode("y6+o1be/"), StringDecoder.decode("yLGd2bGe0IS00b2b"))

        } else if (overlayGranted) {
            //意味着【 悬浮窗 】 权限开，【 无障碍 】权限关
            trackEvent("", StringDecoder.decode("y6+o1be/"), StringDecoder.decode("yY+w1rCa042a04ej062x36yo0Yit0aWf"))

        } else if (accessibleEnabled) {
            //意味着【 悬浮窗 】 权限关，【 无障碍 】权限开
            trackEvent("", StringDecoder.decode("y6+o1be/"), StringDecoder.decode("yY+w1q2T0qS/0Zeg0qSa0Ki73a290Ymw16aa"))

        } else {
            //意味着【 悬浮窗 】 权限关，【 无障碍 】权限关
            trackEvent("", StringDecoder.decode("y6+o1be/"), StringDecoder.decode("yLGd2bGe06Se0ZG00KCd"))

        }
    }

    /**
     * Below API 23 the overlay permission counts as granted without asking PermissionUtils.
     */
    private fun hasOverlayPermission(): Boolean = Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()

    /**
     * Granted gives the grey style, unclickable, and returns true; missing gives the clickable
     * style and returns false.
     */
    private fun checkFloatState(): Boolean =
        if (hasOverlayPermission()) {
            findViewById<TextView>(R.id.tvFloat).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
                setTextColor(Color.parseColor(StringDecoder.decode("DlJTcnB0d3p2")))
                text = StringDecoder.decode("yIOH1Y620Kib")
                isClickable = false
            }
            true
        } else {
            findViewById<TextView>(R.id.tvFloat).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
                setTextColor(Color.parseColor(StringDecoder.decode("DlJTAgpyAXty")))
                text = StringDecoder.decode("yLqO1Y620Kib")
                isClickable = true
            }
            false
        }

    /**
     * Same styling pattern as checkFloatState, but keyed on accessibility being enabled.
     */
    private fun checkAccessibleState(): Boolean =
        if (PermissionHelper2.isAccessibilityEnabled(context)) {
            findViewById<TextView>(R.id.tvAccessible).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
                setTextColor(Color.parseColor(StringDecoder.decode("DlJTcnB0d3p2")))
                text = StringDecoder.decode("yIOH1Y620Kib")
                isClickable = false
            }
            true
        } else {
            findViewById<TextView>(R.id.tvAccessible).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
                setTextColor(Color.parseColor(StringDecoder.decode("DlJTAgpyAXty")))
                text = StringDecoder.decode("yLqO1Y620Kib")
                isClickable = true
            }
            false
        }

    /**
     * The status event is sent before the observer is registered; registering triggers the first
     * button refresh, and the click listeners are set last.
     */
    override fun onCreate() {
        showPermissionStatus()
        mContext.lifecycle.addObserver(observer)
        setClickListeners()
    }

    override fun getImplLayoutId() = R.layout.dialog_desktop_island_repair

    /**
     * Removing the observer before super keeps later activity starts from restyling views of a
     * popup that is already dismissed.
     */
    override fun onDismiss() {
        mContext.lifecycle.removeObserver(observer)
        super.onDismiss()
    }
}
