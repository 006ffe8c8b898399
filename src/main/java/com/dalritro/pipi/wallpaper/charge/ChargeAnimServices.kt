/*
 * Owns a full-screen overlay window for the charge animation, reached through the binder returned
 * by onBind. showOverlay adds ChargeManager's float view to the window manager and starts
 * playback; hideOverlay pauses playback and removes the view. The overlay field keeps at most one
 * view added, and onDestroy hides it so the window does not outlive the service.
 */
package com.dalritro.pipi.wallpaper.charge

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.PermissionUtils

/**
 * 充电动画服务: ChargeManager binds it; on charging its binder lays ChargeManager's float view
 * (the charge wallpaper video, time and battery) over the screen and plays it, and takes it away
 * again.
 */
class ChargeAnimServices : Service() {

    private val windowManager: WindowManager by lazy {
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private var overlay: ViewGroup? = null

    inner class ChargeBinder : Binder() {
        fun showOverlay() {
            // Returns early if a view is already showing, so repeated calls add no second one, or
            // if draw-over-apps permission is missing, which the overlay window type requires.
            if (overlay != null || !PermissionUtils.isGrantedDrawOverlays()) return
            val view = ChargeManager.createFloatView(this@ChargeAnimServices)
            val params = WindowManager.LayoutParams().apply {
                // From Android O apps must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE serves older
                // versions.
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                // Lets the window span the whole screen and show over the lock screen.
                flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                format = PixelFormat.RGBA_8888
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.START or Gravity.TOP
            }
            windowManager.addView(view, params)
            overlay = view
            ChargeManager.playCachedWallpaper(this@ChargeAnimServices)
        }

        fun hideOverlay() {
            val view = overlay ?: return
            ChargeManager.pause()
            windowManager.removeView(view)
            overlay = null
        }
    }

    private val binder = ChargeBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        binder.hideOverlay()
        super.onDestroy()
    }
}
