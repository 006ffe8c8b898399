package unnamed

import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.base.constants.Tag.infoTag
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class PetRequestTask(bean: PetBean, resultCallback: PayCallback<PetBean, PetBean>) {
    var pet: PetBean
    var callback: PayCallback<PetBean, PetBean>
    var remaining = 0

    init {
        pet = bean
        callback = resultCallback
    }

    private fun collectDownloadTasks(bean: PetBean): ArrayList<BaseDownloadTask> {
        val tmpList = ArrayList<BaseDownloadTask>()
        val dir = PetManager.getPetDir(bean)
        bean.actions?.forEach {
            val savePath = dir + it.actionCode + StringDecoder.decode("")
            val save = File(savePath)
            var str = StringDecoder.decode("")
            str += savePath
            str.infoTag()
            if (!save.exists()) {
                // 未下载
                tmpList.add(FileDownloader.getImpl().create(it.actionUrl).setPath(savePath))
            }
        }

        return tmpList
    }

    private fun createTaskListener(): FileDownloadListener {
        return object : FileDownloadListener() {
            override fun warn(task: BaseDownloadTask?) {
            }

            override fun pending(task: BaseDownloadTask?, p1: Int, p2: Int) {
            }

            override fun paused(task: BaseDownloadTask?, p1: Int, p2: Int) {
            }

            override fun error(task: BaseDownloadTask?, throwable: Throwable?) {
                AppStateManager.dismissProgress()
                //  下载失败
                callback.onFailure(pet)
            }

            override fun progress(task: BaseDownloadTask?, p1: Int, p2: Int) {
            }

            override fun completed(task: BaseDownloadTask?) {
                remaining--
                if (remaining == 0) {
                    // 所有下载任务完成
                    AppStateManager.dismissProgress()
                    callback.onSuccess(pet)
                }
            }
        }
    }

    fun startDownload() {
        // FileDownloader is bound to the app here: nothing else sets it up
        FileDownloader.setup(Utils.getApp())
        val downTaskList = collectDownloadTasks(pet)
        var count = StringDecoder.decode("")
        count += downTaskList.size
        count.infoTag()
        if (downTaskList.size <= 0) {
            callback.onSuccess(pet)
            return
        }
        AppStateManager.showProgress(StringDecoder.decode(""))

        remaining = downTaskList.size
        // one at a time
        FileDownloadQueueSet(createTaskListener()).downloadSequentially(downTaskList).start()
    }


}
