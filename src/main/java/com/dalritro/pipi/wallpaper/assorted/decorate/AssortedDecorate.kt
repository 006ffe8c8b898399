package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.PermissionHelper2
import unnamed.DialogBuilder
import unnamed.StringCodec

/**
 * 把壁纸设置到桌面，包含弹窗，以及相关权限辅助提示
 */
class AssortedDecorate(val activity: Activity) {

    companion object {
        private fun hasOverlayPermission(): Boolean {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
        }

        /**
         * 检测悬浮窗与无障碍权限是否都已开启
         */
        fun canDecorate(application: Context): Boolean {
            return hasOverlayPermission() && PermissionHelper2.isAccessibilityEnabled(
                application
            )
        }
    }

    private fun applyWallpaper(bean: WallPaperBean) {
        PermissionHelper2.setDecorateEnabled(true)
        PermissionHelper2.setLockScreenEnabled(true)
        PermissionHelper2.saveWallpaper(activity, bean)
        showSuccessDialog()
    }

    /**
     * 应用成功提示弹窗
     */
    private fun showSuccessDialog() {
        DialogBuilder(activity)
            .setCancelable(false)
            .asCustom(
                AssortedSettingSuccessfulDialog(
                    activity,
                    StringCodec.getStringEncoder("")
                )
            ).show()
    }

    /**
     * 权限齐全时直接设置，否则先弹出权限引导弹窗
     */
    fun decorate(bean: WallPaperBean?) {
        if (bean == null) {
            return
        }
        val applicationContext = activity.applicationContext
        if (canDecorate(applicationContext)) {
            applyWallpaper(bean)
        } else {
            DialogBuilder(activity)
                .asCustom(
                    PermissionForDecorateViewDialog(activity) {
                        applyWallpaper(bean)
                    }
                ).show()
        }
    }
}
