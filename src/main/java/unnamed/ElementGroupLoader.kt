package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the pictures of a landing element group into the image cache (files already there are
 * kept), then tells the callback on the main thread, with the landing id it was made for.
 */
class ElementGroupLoader(private val landingId: Int, private val callback: LoadCallback) {

    fun load(group: LandingElementGroupBean) {
        // A new thread per load, since fetchToFile blocks on the network.
        Thread {
            var ok = true
            for (element in group.elements) {
                val file = File(LandingWallpaperManager.getFullPath(element.getMaterialNo().toString()))
                // One failure marks the group failed, yet the remaining elements are still
                // fetched.
                if (!file.exists() && !fetchToFile(element.imgUrl, file)) ok = false
            }
            postResult(callback, landingId, ok)
        }.start()
    }
}

private val httpClient by lazy { OkHttpClient() }

/** Downloads url into file (through a temporary file); false when there is no url or it fails. */
internal fun fetchToFile(url: String?, file: File): Boolean {
    if (url.isNullOrEmpty()) return false
    return try {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            // This return leaves fetchToFile itself; use still closes the response.
            if (!response.isSuccessful || body == null) return false
            file.parentFile?.mkdirs()
            // Written to .part first, so a cut download never sits under the final name that the
            // exists check would keep.
            val temp = File(file.path + ".part")
            temp.outputStream().use { body.byteStream().copyTo(it) }
            // The result is the rename's: false when it fails.
            temp.renameTo(file)
        }
    } catch (e: Exception) {
        false
    }
}

internal fun postResult(callback: LoadCallback, id: Int, ok: Boolean) {
    Handler(Looper.getMainLooper()).post {
        if (ok) callback.onElementGroupReady(id) else callback.onLoadFailed(id)
    }
}
