/*
 * Holds at most one lock window at a time in lockWindow. The binder's refreshCache records the
 * check time and adds the window. The binder's hideView, a successful unlock or the service's own
 * destruction removes it. Adding is skipped while a window is already up or overlay permission is
 * missing, so repeated refreshes never stack windows, and removing is a no-op when nothing is
 * shown.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import java.io.File

/**
 * 文字锁服务: TextLockManager binds it once the text lock is set. When an app on the lock list comes
 * to the foreground it lays the lock window (the wallpaper and the text pattern in unlock mode)
 * over the screen; drawing the saved pattern removes it.
 */
class TextLockService : Service() {

    private val windowManager: WindowManager by lazy {
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Non-null exactly while a view is attached to the window manager; showView and hideView keep
     * it in step.
     */
    private var lockWindow: View? = null

    inner class TextLockBinder : Binder() {
        /** Shows the lock window over the app that came to the foreground. */
        fun refreshCache() {
            TextLockManager.recordCheckTime()
            showView()
        }

        fun hideView() {
            this@TextLockService.hideView()
        }
    }

    override fun onBind(intent: Intent): IBinder = TextLockBinder()

    override fun onDestroy() {
        hideView()
        super.onDestroy()
    }

    private fun showView() {
        if (lockWindow != null || !TextLockManager.hasOverlayPermission()) return
        val view = LayoutInflater.from(this).inflate(R.layout.layout_text_lock_window, null)
        val bean = TextLockManager.getCurrentBean()
        if (bean != null) {
            val path = WallPaperModuleHelper.getWallpaperFilePath(this, bean)
            // With no saved wallpaper file, the layout's own background stays.
            if (File(path).exists()) {
                view.findViewById<ImageView>(R.id.imgLockBg).setImageBitmap(BitmapFactory.decodeFile(path))
            }
        }
        val lockerView = view.findViewById<TextLockerView>(R.id.textLockView)
        lockerView.setLockMode(LockViewMode.UNLOCK)
        lockerView.setLockViewStateChangeListener {
            if (it == LockViewState.SUCCESS_UNLOCK) hideView()
        }
        val params = WindowManager.LayoutParams().apply {
            // From Android O, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY;
            // earlier versions take TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // No not-focusable or not-touchable flag is set, so the full-screen window takes the
            // input meant for the app beneath it.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.START or Gravity.TOP
        }
        windowManager.addView(view, params)
        lockWindow = view
    }

    private fun hideView() {
        val view = lockWindow ?: return
        windowManager.removeView(view)
        // Clearing the field lets the next refreshCache add a fresh window.
        lockWindow = null
    }
}
