package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadSuccessDialog
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File

/**
 * The avatar page's shared state: the display style its switch selects (0 rounded corners, 1 round),
 * handed on to every registered list page, and the download of a tapped avatar.
 */
class SwitchState {
    private var style = 0
    /**
     * A set, so registering twice adds the listener once, and listeners are told in the order they
     * registered.
     */
    private val listeners = LinkedHashSet<AvatarStyleListener>()

    fun currentStyle(): Int = style

    /**
     * Every listener is told, even when the style is unchanged.
     */
    fun update(style: Int) {
        this.style = style
        // A listener must not register or unregister from inside setStyle, since the set is being
        // iterated.
        listeners.forEach { it.setStyle(style) }
    }

    fun register(listener: AvatarStyleListener) {
        listeners.add(listener)
    }

    fun unregister(listener: AvatarStyleListener) {
        listeners.remove(listener)
    }

    /**
     * The download button of [bean]'s dialog was tapped: a VIP avatar opens the VIP page for a user
     * who is not VIP; otherwise the picture is saved to the download folder and the success dialog
     * replaces the download dialog.
     */
    fun handleAvatarClick(activity: Activity, bean: AvatarBean, eventHelper: EventHelper) {
        // Only a value of exactly 1 marks the avatar as VIP.
        if (bean.execVipFeatures == 1 && !AppStateManager.isVip()) {
            PageNavigator.navigateVip(activity, eventHelper)
            return
        }
        // The file name is taken from execId, so downloading the same avatar again writes to the
        // same file.
        val path = File(WallPaperModuleHelper.appCacheDownloadPath, "avatar_${bean.execId}.png").path
        DownloadHelper.download(bean.previewImage, path, object : DownloadCallback<String> {
            // Progress is ignored; only the end of the download shows anything.
            override fun onProgress(progress: Int, total: Int) {}

            override fun onSuccess(result: String) {
                // The download dialog goes before the success dialog is shown.
                AvatarDownloadDialog.dismissCurrent()
                DialogBuilder(activity).setCustomView(AvatarDownloadSuccessDialog(activity, eventHelper)).show()
            }

            override fun onFailure() {
                ToastUtils.showShort(R.string.home_download_failed)
            }
        })
    }
}
