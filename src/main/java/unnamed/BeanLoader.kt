package unnamed

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean

/**
 * Fetches a touch wallpaper's images (cover and background) into the image cache before its
 * preview shows: the callback gets the bean back once both are had, or as a failure when one fails.
 */
class BeanLoader(
    private val bean: TouchWallpaperBean,
    private val callback: PayCallback<TouchWallpaperBean, TouchWallpaperBean>
) {
    fun load() {
        // Empty URLs are dropped. A bean with neither image has an empty list, and all() on an
        // empty list is true, so it succeeds at once.
        val urls = listOf(bean.getCoverUrl(), bean.getBgUrl()).filter { it.isNotEmpty() }
        Thread {
            // get() blocks until the download ends, which is why this runs off the main thread.
            // all() stops at the first failure.
            val loaded = urls.all { url ->
                runCatching { Glide.with(Utils.getApp()).downloadOnly().load(url).submit().get() }.isSuccess
            }
            // The callback always runs on the main thread, whichever way the load ends.
            Handler(Looper.getMainLooper()).post {
                if (loaded) callback.onSuccess(bean) else callback.onFailure(bean)
            }
        }.start()
    }
}
