package unnamed

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.base.DownloadTask
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

class DownloadQueue {
    private val pendingTasks: MutableList<DownloadTask> = Collections.synchronizedList(ArrayList<DownloadTask>())
    private val queuedKeys = LinkedList<String>()
    private var running = false

    private fun taskKey(task: DownloadTask): String {
        return task.savePath + "_" + task.url
    }

    private fun processNext() {
        val task = pollTask()
        if (task == null) {
            running = false
            return
        }
        running = true
        val key = taskKey(task)
        val url = task.url
        if (queuedKeys.contains(key) || TextUtils.isEmpty(url)) {
            logMessage(StringDecoder.decode("") + task.savePath)
            processNext()
            return
        }
        queuedKeys.add(key)
        val savePath = task.savePath
        if (task.isReuse) {
            val file = File(savePath)
            if (file.exists()) {
                logMessage(StringDecoder.decode("") + task.savePath)
                queuedKeys.remove(key)
                processNext()
                return
            }
        }
        DownloadHelper.download(url, savePath, object : DownloadCallback<String> {
            override fun onSuccess(result: String) {
                queuedKeys.remove(key)
            }

            override fun onFailure() {
                logMessage(StringDecoder.decode("") + url)
                queuedKeys.remove(key)
                processNext()
            }

            override fun onProgress(progress: Int, total: Int) {
                logMessage(StringDecoder.decode("") + url + StringDecoder.decode("") + progress + "/" + total)
            }
        })
        // The download has started: the next task starts beside it
        logMessage(StringDecoder.decode("") + url + ")")
        processNext()
    }

    private fun logMessage(message: String) {
        Tag.infoTag(message, StringDecoder.decode(""))
    }

    private fun pollTask(): DownloadTask? {
        if (pendingTasks.size > 0) {
            return pendingTasks.removeAt(0)
        }
        return null
    }

    fun clear() {
        pendingTasks.clear()
        queuedKeys.clear()
    }

    fun enqueue(task: DownloadTask) {
        pendingTasks.add(0, task)
        if (!running) {
            processNext()
        }
    }
}
