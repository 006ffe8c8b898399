package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import java.io.File

/**
 * Fetches the background picture of a landing wallpaper to the preview path named by its id, then
 * tells the callback with its id. A wallpaper the user made has its picture on the phone already.
 */
class LandingLoader(private val callback: LoadCallback) {

    fun load(bean: LandingBean) {
        if (bean.make) {
            // A wallpaper the user made reports success at once, on the calling thread, with
            // nothing fetched.
            postResult(callback, bean.id, true)
            return
        }
        // The file name must be set before getFilePath, which names the path after it.
        LandingWallpaperManager.setFileName(bean.id.toString())
        val file = File(LandingWallpaperManager.getFilePath(ShowType.preview))
        Thread {
            // A file already there counts as loaded without fetching.
            postResult(callback, bean.id, file.exists() || fetchToFile(bean.sourceImage, file))
        }.start()
    }
}
