package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean

/**
 * Setting a touch wallpaper: a VIP wallpaper is only set for a VIP user, and the wallpaper is set
 * once the touch wallpaper service is the live wallpaper.
 */
object VipHelper {

    fun isVip(): Boolean = AppStateManager.isVip()

    /** Hands the bean to the renderer of the preview. */
    fun prepareBean(bean: TouchWallpaperBean) {
        // Must come before executeSet, so the preview shows this bean.
        WallpaperHelper.setPreviewBean(bean)
    }

    /**
     * Runs block once the bean is the desktop touch wallpaper: at once when the service is already
     * set, else after the system's wallpaper screen (see hasSetPermission).
     */
    fun executeSet(activity: Activity, bean: TouchWallpaperBean, block: () -> Unit) {
        // A blocked VIP wallpaper only shows a toast; block never runs.
        if (bean.execVipFeatures == 1 && !isVip()) {
            ToastUtils.showShort(R.string.interactive_vip_only)
            return
        }
        // Any result other than 1 drops block without a message.
        WallpaperHelper.setLiveWallpaper(activity, bean) { result -> if (result == 1) block() }
    }

    /** Whether the touch wallpaper service is now the live wallpaper. */
    fun hasSetPermission(activity: Activity): Boolean = WallpaperHelper.isLiveWallpaperActive(activity)
}
