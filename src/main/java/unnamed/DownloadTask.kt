package unnamed

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.util.FileDownloadUtils
import java.io.File

/**
 * One download of [Downloader], handed on to the served FileDownloader's task; each setter returns the
 * task. A relative path is a file name in FileDownloader's default save directory.
 */
class DownloadTask internal constructor(private val task: BaseDownloadTask) {
    /**
     * Null means not set: the library's own timeout is kept for this URL's connections.
     */
    private var connectTimeout: Int? = null
    private var readTimeout: Int? = null

    val id: Int get() = task.id

    val targetFilePath: String get() = task.targetFilePath

    val isRunning: Boolean get() = task.isRunning

    fun addHeader(name: String, value: String): DownloadTask = apply { task.addHeader(name, value) }

    /** In ms, for this task's connections (see [Downloader]). */
    fun setConnectTimeout(timeout: Int): DownloadTask = apply { connectTimeout = timeout }

    /** In ms, for this task's connections (see [Downloader]). */
    fun setReadTimeout(timeout: Int): DownloadTask = apply { readTimeout = timeout }

    fun setMinIntervalUpdateSpeed(interval: Int): DownloadTask = apply { task.setMinIntervalUpdateSpeed(interval) }

    fun setPath(path: String): DownloadTask = apply {
        // A relative path is put under the default save root, e.g. "a.apk" becomes that root plus
        // "/a.apk"; an absolute path is kept as given.
        task.setPath(if (File(path).isAbsolute) path else File(FileDownloadUtils.getDefaultSaveRootPath(), path).path)
    }

    fun setForceRedownload(force: Boolean): DownloadTask = apply { task.setForceReDownload(force) }

    fun setListener(listener: DownloadTaskListener): DownloadTask = apply {
        // The library's listener is wrapped so each callback hands on this DownloadTask, not the
        // library's task; the large-file listener gives sizes as longs.
        task.setListener(object : FileDownloadLargeFileListener() {
            override fun pending(t: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) =
                listener.onPending(this@DownloadTask, soFarBytes, totalBytes)

            override fun started(t: BaseDownloadTask?) = listener.onStarted(this@DownloadTask)

            // The etag and whether the download resumes are dropped here.
            override fun connected(t: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Long, totalBytes: Long) =
                listener.onConnected(this@DownloadTask, soFarBytes, totalBytes)

            override fun progress(t: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) =
                listener.onProgress(this@DownloadTask, soFarBytes, totalBytes)

            override fun completed(t: BaseDownloadTask?) = listener.onCompleted(this@DownloadTask)

            override fun paused(t: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) =
                listener.onPaused(this@DownloadTask)

            override fun error(t: BaseDownloadTask?, e: Throwable) = listener.onError(this@DownloadTask, e)

            // The same download already runs: it reports through its own listener.
            override fun warn(t: BaseDownloadTask?) {}
        })
    }

    fun start() {
        // Timeouts are stored before start because the connection reads them from Downloader when
        // it is made.
        Downloader.getInstance().setTimeouts(task.url, connectTimeout, readTimeout)
        task.start()
    }

    fun pause() {
        task.pause()
    }
}
