/*
 * Bottom popup that guides the user to grant two permissions, accessibility and drawing over other
 * apps, and reports success through callBack. onCreate registers a lifecycle observer on the host
 * activity and wires the two buttons. Each button opens its system flow only while that permission
 * is missing. When the activity resumes after the user returns, checkPermissionsAndFinish repaints
 * both buttons. Once both permissions are held, it invokes callBack with 200 and dismisses. onShow
 * and onDismiss send tracking events, and onDismiss removes the observer, so the observer lives
 * only from creation to dismissal.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import kotlinx.android.synthetic.main.dialog_permission_for_text_lock.view.*
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.StringDecoder

/**
 * In the shown code callBack is only ever invoked with 200, from checkPermissionsAndFinish.
 */
class Permission4TextLockDialog(activity: Activity, var callBack: (Int) -> Unit) : BaseBottomPopupView(activity) {
    var mContext: Activity = activity

    /**
     * Lazy, so onCreate adds and onDismiss removes the same instance. A fresh object on each
     * access would leave the registered one attached.
     */
    val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                checkPermissionsAndFinish()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_for_text_lock
    }

    override fun onCreate() {
        super.onCreate()
        // Only an AppCompatActivity is observed. With a plain Activity, returning from settings
        // neither refreshes the buttons nor auto-dismisses.
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.addObserver(observer)
        }
        // Paints both buttons from the current permission state before any click. The returned
        // flags are not needed here.
        updateAdPermissionView()
        updateFloatPermissionView()
        tvFloatPermission.setOnClickListener {
            // Once overlay permission is held, a click does nothing; the button already shows its
            // granted style.
            if (!hasOverlayPermission()) {
                EventTracker.track(StringDecoder.decode("WVFNRG1aWltf"), EventTracker.buildParams(
                    StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                    StringDecoder.decode("y6m22aum0ISN04ej"),
                    StringDecoder.decode("yIi11aKZ07qY0pia0pql0Ki73a29"),
                    StringDecoder.decode("yraM1bWN")
                ))
                Analytics.skipNextAd()


                VoiceHintHelper.playHint(mContext, VoiceHintHelper.SceneType.FLOAT)
                // onGranted is empty because the refresh happens in the ON_RESUME observer when
                // the user comes back.
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode("xZuC1Y620Kib0q+Y04Wc0Z+v0qmu3ayg"))
                    }
                })
            }
        }

        tvAdPermission.setOnClickListener {
            // Same pattern as the overlay button: it acts only while accessibility is off, and the
            // result is picked up on resume.
            if (!PermissionHelper2.isAccessibilityEnabled(mContext)) {
                EventTracker.track(StringDecoder.decode("WVFNRG1aWltf"), EventTracker.buildParams(
                    StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                    StringDecoder.decode("y6m22aum0ISN04ej"),
                    StringDecoder.decode("yIi11aKZ06eR07G/0Iqm0aGQ0ImS06GY1LWw3bKBy6m22aum"),
                    StringDecoder.decode("yraM1bWN")
                ))
                Analytics.skipNextAd()

                VoiceHintHelper.playHint(mContext, VoiceHintHelper.SceneType.ACCESSIBILITY)
                // Leaves the app for system settings. The dialog learns the outcome only through
                // the ON_RESUME observer.
                PermissionHelper2.openAccessibilitySettings(mContext)
            }
        }

        // Closing dismisses without invoking callBack.
        imgClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            eventId = StringDecoder.decode("WVFNRG1aWltf"), params = EventTracker.buildParams(
                page = StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                location = StringDecoder.decode("y6m22aum0ISN04ej"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()

        // Rereading both permissions here also repaints the buttons. Four outcome labels are
        // chosen: both granted, accessibility only, overlay only, or neither.
        val adOpen = updateAdPermissionView()
        val floatOpen = updateFloatPermissionView()
        val action =
            if (adOpen && floatOpen) StringDecoder.decode("yLGd2bGe0IS00b2b")
            else if (adOpen) StringDecoder.decode("yY+w1q2T0qS/0Zeg0qSa0Ki73a290Ymw16aa")
            else if (floatOpen) StringDecoder.decode("yY+w1rCa042a04ej062x36yo0Yit0aWf")
            else StringDecoder.decode("yLGd2bGe06Se0ZG00KCd")

        EventTracker.track(
            eventId = StringDecoder.decode("WVFNRG1aWltf"), params = EventTracker.buildParams(
                page = StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                location = StringDecoder.decode("y6m22aum0ISN04ej"),
                source = StringDecoder.decode("yLGG2aWb"),
                action = StringDecoder.decode("yraM1bWN"),
                错 = action
            )
        )
        // Pairs with the addObserver in onCreate and uses the same lazy instance, so later resumes
        // no longer touch this dismissed dialog.
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.removeObserver(observer)
        }
    }

    /**
     * Returns whether accessibility is enabled. When granted, the button gets a grey border and a
     * fixed text colour; otherwise it gets the theme border and the common button colour.
     */
    private fun updateAdPermissionView(): Boolean {
        var isDataPermissionPass = false
        if (PermissionHelper2.isAccessibilityEnabled(mContext)) {
            isDataPermissionPass = true
            tvAdPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_bbbbbb)
            tvAdPermission.text = StringDecoder.decode("yIOH1Y620Kib")
            tvAdPermission.setTextColor(Color.parseColor(
                StringDecoder.decode("DlZXUlBUVw==")))
        } else {
            tvAdPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_theme)
            tvAdPermission.text = StringDecoder.decode("yLqO1Y620Kib")
            tvAdPermission.setTextColor(ContextCompat.getColor(mContext, R.color.bg_common_button))
        }
        return isDataPermissionPass
    }

    /**
     * Mirrors updateAdPermissionView for overlay permission, styling tvFloatPermission.
     */
    private fun updateFloatPermissionView(): Boolean {
        var isFloatPermissionPass = false
        if (hasOverlayPermission()) {
            isFloatPermissionPass = true
            tvFloatPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_bbbbbb)
            tvFloatPermission.text = StringDecoder.decode("yIOH1Y620Kib")
            tvFloatPermission.setTextColor(Color.parseColor(
                StringDecoder.decode("DlZXUlBUVw==")))
        } else {
            tvFloatPermission.setBackgroundResource(R.drawable.bg_transparent_c21_s1_theme)
            tvFloatPermission.text = StringDecoder.decode("yLqO1Y620Kib")
            tvFloatPermission.setTextColor(ContextCompat.getColor(mContext, R.color.bg_common_button))
        }
        return isFloatPermissionPass
    }

    /**
     * Reads both permissions without touching any view, unlike the update methods.
     */
    fun hasAllPermissions(): Boolean {
        return hasOverlayPermission() && PermissionHelper2.isAccessibilityEnabled(mContext)
    }

    private fun hasOverlayPermission(): Boolean {
        // Below API 23 (Android 6.0), drawing over other apps needs no runtime grant, so it counts
        // as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        return PermissionUtils.isGrantedDrawOverlays()
    }

    /**
     * Runs on every ON_RESUME. If only one permission is held, it just repaints and leaves the
     * dialog open.
     */
    private fun checkPermissionsAndFinish() {
        val adOpen = updateAdPermissionView()
        val floatOpen = updateFloatPermissionView()
        if (adOpen && floatOpen) {
            // 200 signals both permissions held. The dismiss that follows runs onDismiss, which
            // logs the both-granted outcome and removes the observer.
            callBack.invoke(200)
            dismiss()
        }
    }

}
