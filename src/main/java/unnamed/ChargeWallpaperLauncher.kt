package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File

/**
 * Sets a wallpaper as the charging animation from [activity]: its video is downloaded first when it
 * is not on the device, then applied, and the set-success flow follows.
 */
class ChargeWallpaperLauncher(private val activity: Activity) {

    fun setWallpaper(wallpaper: WallPaperBean?) {
        // A null wallpaper does nothing: no toast and no download.
        val bean = wallpaper ?: return
        // A file already at the wallpaper's path is applied without downloading.
        if (File(WallPaperModuleHelper.getWallpaperFilePath(activity, bean)).exists()) {
            apply(bean)
            return
        }
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onProgress(progress: Int, total: Int) {}

            // Applies the bean the download hands back, not the one passed in.
            override fun onSuccess(result: WallPaperBean) = apply(result)

            override fun onFailure() {
                // On failure only a toast shows and nothing is applied.
                ToastUtils.showShort(R.string.home_download_failed)
            }
        })
    }

    private fun apply(bean: WallPaperBean) {
        // Applied before the set-success flow starts. The flow gets this screen's page tag.
        ChargeManager.applyWallpaper(activity, bean)
        WallPaperModuleHelper.handleSetSuccessFlow(
            activity, SetSuccessScene.CHARGE_ANIM, bean, AppInfoProvider.forActivity(activity)
        )
    }
}
