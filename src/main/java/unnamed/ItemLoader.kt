package unnamed

import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.io.File

/**
 * Fetches the layer pictures of a gravity wallpaper (its image group, back to front) into the
 * download cache where the 3D renderer reads them (files already there are kept), then tells the
 * callback on the main thread with the wallpaper's id.
 */
class ItemLoader(private val callback: LoadCallback) {

    fun load(bean: GravityBean) {
        // The theme, and so the layer paths, is built on the calling thread before the download
        // starts.
        val theme = ThemesListObject(WallPaperModuleHelper.appCacheDownloadPath, GravityBeanWrapper(bean).themeInfo())
        Thread {
            var ok = true
            // At most one image group per entry in LAYER_NAMES is fetched; extra groups are
            // ignored. Group i goes to layer file i.
            bean.imageGroup.orEmpty().take(RenderConfig.LAYER_NAMES.size).forEachIndexed { index, group ->
                val file: File = RenderConfig.layerFile(theme, index)
                // A layer already on disk is not fetched again. A failed fetch marks the result
                // failed, but the remaining layers still go.
                if (!file.exists() && !fetchToFile(group.imgUrl, file)) ok = false
            }
            // There is one result, given after every layer has been tried.
            postResult(callback, bean.id, ok)
        }.start()
    }
}
