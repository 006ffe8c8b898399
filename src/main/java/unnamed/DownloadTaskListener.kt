package unnamed

/**
 * What a [DownloadTask] reports: pending, started, connected and progress, then completed, paused or
 * error. Byte counts are longs (files over 2 GB).
 */
abstract class DownloadTaskListener {
    abstract fun onPending(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long)

    abstract fun onStarted(downloadTask: DownloadTask)

    abstract fun onConnected(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long)

    abstract fun onProgress(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long)

    abstract fun onCompleted(downloadTask: DownloadTask)

    /**
     * No byte counts here; read them with Downloader.getSoFarBytes and the task's id.
     */
    abstract fun onPaused(downloadTask: DownloadTask)

    /**
     * Called with this wrapper task and the library's throwable.
     */
    abstract fun onError(downloadTask: DownloadTask, e: Throwable)
}
