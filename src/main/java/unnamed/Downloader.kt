package unnamed

import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's downloader over the served FileDownloader: sets the library up once, makes
 * [DownloadTask]s and reads a download's bytes by its id. A connection made in this process takes the
 * connect and read timeouts that the started task of its URL set; unset ones keep the library's.
 */
class Downloader private constructor() {
    /** Connect and read timeouts in ms by URL. */
    private val timeouts = ConcurrentHashMap<String, Pair<Int?, Int?>>()

    /**
     * Runs once, on the first getInstance, so the library is set up before any task is made.
     */
    init {
        FileDownloader.setupOnApplicationOnCreate(Utils.getApp())
            .connectionCreator { url ->
                val config = FileDownloadUrlConnection.Configuration()
                // Looked up by the exact URL string; a URL with no entry keeps the library's
                // timeouts.
                timeouts[url]?.let { (connectTimeout, readTimeout) ->
                    connectTimeout?.let { config.connectTimeout(it) }
                    readTimeout?.let { config.readTimeout(it) }
                }
                FileDownloadUrlConnection(url, config)
            }
            .commit()
    }

    fun create(url: String): DownloadTask = DownloadTask(FileDownloader.getImpl().create(url))

    internal fun setTimeouts(url: String, connectTimeout: Int?, readTimeout: Int?) {
        // The last started task of a URL wins; entries stay for the life of the process.
        timeouts[url] = connectTimeout to readTimeout
    }

    fun getSoFarBytes(id: Int): Long = FileDownloader.getImpl().getSoFar(id)

    fun getTotalBytes(id: Int): Long = FileDownloader.getImpl().getTotal(id)

    companion object {
        // lazy is synchronized by default, so there is one instance across threads.
        private val downloader by lazy { Downloader() }

        @JvmStatic
        fun getInstance(): Downloader = downloader
    }
}
