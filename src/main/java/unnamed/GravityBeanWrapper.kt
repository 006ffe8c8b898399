package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * A gravity (3D) wallpaper as the 3D renderer reads it: the theme info (its id, name and layers; the
 * bean's image group lists the layers from back to front, up to three, each of them moving) and the
 * render info (the bean's depth and flags, and its xlist as the layers' tilt strengths).
 */
class GravityBeanWrapper(private val bean: GravityBean) {

    fun themeInfo(): JSONObject {
        // A missing image group counts as zero layers, leaving only the back layer.
        val layers = bean.imageGroup?.size ?: 0
        return JSONObject()
            .put("idx", bean.id)
            .put("themeName", bean.wallpaperName ?: "")
            .put("includedMiddle", layers > 1)
            .put("includedFront", layers > 2)
            .put("backIs4D", true)
            .put("middleIs4D", true)
            .put("frontIs4D", true)
    }

    fun renderInfo(): JSONObject {
        val info = JSONObject()
            .put("depth", bean.depth)
            .put("fm", bean.fm)
            .put("mb", bean.mb)
        // The gyro key is left out when the bean has no xlist.
        bean.xlist?.let { list -> info.put("gyro", JSONArray(list.map { it.toDouble() })) }
        return info
    }
}
