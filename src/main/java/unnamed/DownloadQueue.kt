package unnamed

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.base.DownloadTask
import com.dalritro.pipi.wallpaper.base.constants.Tag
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
                processNext()
                return
            }
        }
        DownloadManager.get().newTask(url).setSavePath(savePath).setListener(object : DownloadListener {
            override fun onCompleted(task: DownloadJob?, current: Int, total: Int) {
            }

            override fun onError(task: DownloadJob?, t: Throwable?) {
                logMessage(StringDecoder.decode("") + url)
                queuedKeys.remove(key)
                processNext()
            }

            override fun onFinish(task: DownloadJob?) {
            }

            override fun onProgress(task: DownloadJob?, progress: Int, total: Int) {
                logMessage(StringDecoder.decode("") + url + StringDecoder.decode("") + progress + "/" + total)
            }

            override fun onStart(task: DownloadJob?) {
                logMessage(StringDecoder.decode("") + url + ")")
                processNext()
            }

            override fun onWaiting(task: DownloadJob?, current: Int, total: Int) {
                logMessage(StringDecoder.decode(""))
            }
        }).start()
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
