package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File

/**
 * Downloads the files of several wallpapers one after another (a file already there is kept) and
 * then reports [onResult]: 200 when all are there, 500 at the first one that fails.
 */
class WallpaperDownloader(
    private val context: Context,
    private val list: List<WallPaperBean>,
    private val onResult: (Int) -> Unit
) {

    fun start() = next(0)

    private fun next(index: Int) {
        // Past the last bean, every file is there.
        if (index >= list.size) {
            onResult(200)
            return
        }
        val bean = list[index]
        // A file already on disk is not downloaded again.
        if (File(WallPaperModuleHelper.getWallpaperFilePath(context, bean)).exists()) {
            next(index + 1)
            return
        }
        DownloadHelper.startDownload(context, bean, object : OnDownLoadListener<WallPaperBean> {
            override fun onProgress(written: Int, size: Int) {}

            override fun onSuccess(bean: WallPaperBean) = next(index + 1)

            // The first failure ends the run: later beans are not tried and 200 is never reported.
            override fun onFailure() = onResult(500)
        })
    }
}
