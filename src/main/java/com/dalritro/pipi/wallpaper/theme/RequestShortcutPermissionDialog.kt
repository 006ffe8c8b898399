package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * Tells the user that adding icons to the home screen needs the "create desktop shortcut"
 * permission, and opens this app's settings page to grant it.
 */
class RequestShortcutPermissionDialog(context: Context) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_request_shortcut_permission

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivShortcutPermissionClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvShortcutPermissionOpen).setOnClickListener {
            // This opens the app's system details page. The dialog closes whether or not the
            // permission is then granted.
            AppUtils.launchAppDetailsSettings()
            dismiss()
        }
    }
}
