package unnamed

import com.dalritro.pipi.wallpaper.base.constants.Tag.infoTag
import com.dalritro.pipi.wallpaper.pet.PetBean
import java.io.File

class PetRequestTask(bean: PetBean, resultCallback: PayCallback<PetBean, PetBean>) {
    var pet: PetBean
    var callback: PayCallback<PetBean, PetBean>
    var remaining = 0

    init {
        pet = bean
        callback = resultCallback
    }

    private fun collectDownloadTasks(bean: PetBean): ArrayList<DownloadTask> {
        val tmpList = ArrayList<DownloadTask>()
        val dir = PetManager.getPetDir(bean)
        bean.actions?.forEach {
            val savePath = dir + it.actionCode + StringDecoder.decode("")
            val save = File(savePath)
            var str = StringDecoder.decode("")
            str += savePath
            str.infoTag()
            if (!save.exists()) {
                // 未下载
                tmpList.add(DownloadManager.getInstance().newTask(it.actionUrl).setSavePath(savePath))
            }
        }

        return tmpList
    }

    private fun createTaskListener(): DownloadListener {
        return object : DownloadListener() {
            override fun onFinish(task: DownloadTask?) {
            }

            override fun onWaiting(task: DownloadTask?, p1: Int, p2: Int) {
            }

            override fun onStart(task: DownloadTask?) {
            }

            override fun onError(task: DownloadTask?, throwable: Throwable?) {
                AppStateManager.dismissProgress()
                //  下载失败
                callback.onFailure(pet)
            }

            override fun onProgress(task: DownloadTask?, p1: Int, p2: Int) {
            }

            override fun onCompleted(task: DownloadTask?, p1: Int, p2: Int) {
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
        val dq = DownloadQueue(createTaskListener())
        dq.init()
        dq.setMaxThreads(1)
        dq.addTasks(downTaskList)
        dq.execute()
    }


}
