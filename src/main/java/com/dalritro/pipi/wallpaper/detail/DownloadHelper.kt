/*
 * Downloads an HTTP response body to disk. The wallpaper and URL entry points all go through one
 * private fetch. Each entry point picks the URL and target path, then turns fetch's Boolean result
 * into its own callback's success or failure. The copy runs inside the block given to
 * executeDownload, and progress and completion are posted back through ui. The shared OkHttpClient
 * is built on first use.
 */
package com.dalritro.pipi.wallpaper.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.base.expand.executeDownload
import com.dalritro.pipi.wallpaper.base.expand.ui
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadCallback
import unnamed.OnDownLoadListener
import java.io.File

/**
 * Downloads a wallpaper's file (its video, else its image) to [WallPaperModuleHelper.getWallpaperFilePath],
 * or any URL to a path. The file is written under a ".part" name and renamed when complete, so a
 * broken download never passes for a finished one. Callbacks run on the main thread.
 */
object DownloadHelper {

    private const val PART = ".part"

    private val client by lazy { OkHttpClient() }

    /**
     * Picks the first non-empty value of downloadUrl, videoUrl and wallpaperImg, in that order.
     * For example, downloadUrl "" and videoUrl "v.mp4" gives "v.mp4". The result is null when all
     * three are empty.
     */
    private fun urlOf(bean: WallPaperBean): String? =
        bean.downloadUrl?.takeIf { it.isNotEmpty() } ?: bean.videoUrl?.takeIf { it.isNotEmpty() }
            ?: bean.wallpaperImg.takeIf { it.isNotEmpty() }

    /** Fetches [url] into [path]; [onProgress] gets bytes written and the total (-1 if unknown). */
    private fun fetch(url: String?, path: String, onProgress: (Int, Int) -> Unit, onDone: (Boolean) -> Unit) {
        // A null or empty URL fails at once, on the caller's thread, without posting through ui.
        if (url.isNullOrEmpty()) {
            onDone(false)
            return
        }
        executeDownload {
            val target = File(path)
            val part = File(path + PART)
            // ok is the renameTo result after a full copy. It is false on a non-successful reply,
            // a missing body or any exception.
            val ok = try {
                // The folder is made first because the .part file sits beside the target and needs
                // it too.
                target.parentFile?.mkdirs()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) return@use false
                    // contentLength is -1 when the server sends no length, so onProgress then gets
                    // a total of -1.
                    val total = body.contentLength().toInt()
                    var written = 0
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                written += read
                                // A progress callback is posted for every chunk read, up to 8192
                                // bytes each.
                                ui { onProgress(written, total) }
                            }
                        }
                    }
                    // This Boolean is the value of the use block, so a failed rename reports the
                    // download as failed.
                    part.renameTo(target)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // On any failure the partial file is removed, so the next attempt starts from zero.
            if (!ok) part.delete()
            // onDone is posted after cleanup, so a caller that retries never sees a stale .part
            // file.
            ui { onDone(ok) }
        }
    }

    fun download(context: Context, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>) =
        fetch(urlOf(bean), WallPaperModuleHelper.getWallpaperFilePath(context, bean), callback::onProgress) { ok ->
            if (ok) callback.onSuccess(bean) else callback.onFailure()
        }

    /**
     * Another name for download with a DownloadCallback.
     */
    fun startDownload(context: Context, bean: WallPaperBean, callback: DownloadCallback<WallPaperBean>) =
        download(context, bean, callback)

    /**
     * Same flow as download, but reports to an OnDownLoadListener instead.
     */
    fun startDownload(context: Context, bean: WallPaperBean, listener: OnDownLoadListener<WallPaperBean>) =
        fetch(urlOf(bean), WallPaperModuleHelper.getWallpaperFilePath(context, bean), listener::onProgress) { ok ->
            if (ok) listener.onSuccess(bean) else listener.onFailure()
        }

    /**
     * Downloads any URL; on success the callback gets back the path that was written.
     */
    fun download(url: String?, path: String, callback: DownloadCallback<String>) =
        fetch(url, path, callback::onProgress) { ok ->
            if (ok) callback.onSuccess(path) else callback.onFailure()
        }

    /** Deletes the parts of downloads that never finished. */
    fun clearCache() {
        val dir = File(WallPaperModuleHelper.getCacheWallpaperDir(com.blankj.utilcode.util.Utils.getApp()))
        // listFiles returns null when the folder can't be listed, and then nothing is deleted.
        // Only the wallpaper cache folder is swept, so .part files of downloads to other paths
        // stay.
        dir.listFiles { file -> file.name.endsWith(PART) }?.forEach { it.delete() }
    }
}
