/*
 * Wraps one URL download task from the shared Downloader and exposes its outcome through three
 * LiveData streams: success with the target file, failure with a NetworkError, and progress as a
 * Progress object. The constructor creates and configures the task, but nothing downloads until
 * start is called. Listener callbacks post into the LiveData, so observers registered through the
 * chaining observe methods receive results on the main thread. getProgress does not use the
 * progress stream; it reads byte counts from the downloader or, failing that, from its stored
 * record.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkError
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.liulishuo.filedownloader.download.CustomComponentHolder
import com.liulishuo.filedownloader.model.ConnectionModel
import unnamed.Codec
import unnamed.DownloadCall
import unnamed.DownloadFile
import unnamed.DownloadTaskListener
import unnamed.DownloadTask
import unnamed.Downloader
import unnamed.StringDecoder

class DownloadCallImpl(url: String): DownloadCall<DownloadFile> {
    /**
     * Each stream is created lazily on first access, either by an observe call or by a listener
     * callback posting to it.
     */
    private val onSuccess by lazy { MutableLiveData<DownloadFile>() }
    private val onFailure by lazy { MutableLiveData<NetworkError>() }
    private val onProgress by lazy {
        MutableLiveData<Progress>()
    }
    /**
     * There is one task per instance, and every method below acts on it or looks it up by its id.
     */
    private val task: DownloadTask = Downloader.getInstance()
            .create(url)

    init {
        // Headers, timeouts and options are chained onto the task before the listener is attached.
        // The target path is derived from the URL through CODEC rather than chosen by the caller.
        task.addHeader(
                StringDecoder.decode("bFdWVUJCGH1aV0JQXF5V"),
                StringDecoder.decode("RFBQXkZfQUE=")
            )
            .setConnectTimeout(800)
            .setReadTimeout(1000)
            .setMinIntervalUpdateSpeed(100)
            .setPath(CODEC.encode(url))
            .setForceRedownload(true)
            .setListener(object : DownloadTaskListener() {
                // One instance is reused and re-posted for every state change
                private val progress = Progress()

                // The error is posted first, then status 4 on the progress stream, so both failure
                // and progress observers learn that the download ended.
                override fun onError(downloadTask: DownloadTask, e: Throwable) {
                    onFailure.postValue(NetworkError(e))
                    progress.status = 4
                    onProgress.postValue(progress)
                }

                override fun onConnected(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                    progress.status = 2
                    onProgress.postValue(progress)
                }

                override fun onStarted(downloadTask: DownloadTask) {
                    progress.status = 1
                    onProgress.postValue(progress)
                }

                // The completed file is posted to success before status 5 goes to progress.
                override fun onCompleted(downloadTask: DownloadTask) {
                    val file = DownloadFile(downloadTask.targetFilePath)
                    onSuccess.postValue(file)
                    progress.status = 5
                    onProgress.postValue(progress)
                }

                // Only this callback copies byte counts. The other callbacks change the status
                // alone, so soFarBytes and totalBytes keep the last reported values.
                override fun onProgress(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                    progress.status = 3
                    progress.soFarBytes = soFarBytes
                    progress.totalBytes = totalBytes
                    onProgress.postValue(progress)
                }

                // Pending and paused both set status 0, so progress observers cannot tell them
                // apart.
                override fun onPending(downloadTask: DownloadTask, soFarBytes: Long, totalBytes: Long) {
                    progress.status = 0
                    onProgress.postValue(progress)
                }

                override fun onPaused(downloadTask: DownloadTask) {
                    progress.status = 0
                    onProgress.postValue(progress)
                }
            })
    }

    /**
     * Cancelling pauses the task.
     */
    override fun cancel() {
        task.pause()
    }

    /**
     * Forever observers stay registered regardless of any lifecycle, and each observe method
     * returns this so calls can be chained.
     */
    override fun observeSuccessForever(observer: Observer<DownloadFile>): DownloadCall<DownloadFile> {
        onSuccess.observeForever(observer)
        return this
    }

    override fun observeFailure(owner: LifecycleOwner, observer: Observer<NetworkError>): DownloadCall<DownloadFile> {
        onFailure.observe(owner, observer)
        return this
    }

    override fun observeSuccess(owner: LifecycleOwner, observer: Observer<DownloadFile>): DownloadCall<DownloadFile> {
        onSuccess.observe(owner, observer)
        return this
    }

    /**
     * Calls task.start only when the task is not already running, so repeated calls during a
     * download do nothing.
     */
    fun start() {
        if (!task.isRunning) {
            task.start()
        }
    }

    fun isRunning(): Boolean {
        return task.isRunning
    }

    /**
     * Returns the fraction of bytes done; for example, 250 of 1000 bytes gives 0.25.
     */
    fun getProgress(): Double {
        val id = task.id
        val soFar = Downloader.getInstance().getSoFarBytes(id)
        val total = Downloader.getInstance().getTotalBytes(id)
        if (total != 0L) {
            return soFar * 1.0 / total
        }
        // Total unknown to the downloader; fall back to the stored download record
        val database = CustomComponentHolder.getImpl().databaseInstance
        val model = database.find(id)
        var progress = 0.0
        // With no record or a zero total, the result stays 0.0. A single-connection record uses
        // its soFar. A multi-connection record sums the per-connection offsets, but only when the
        // stored list matches connectionCount; otherwise progress stays 0 and the division still
        // yields 0.0.
        if (model != null && model.total != 0L) {
            val segmentCount = model.connectionCount
            if (segmentCount <= 1) {
                progress = model.soFar.toDouble()
            } else {
                val list = database.findConnectionModel(id)
                if (list != null && list.size == segmentCount) {
                    progress = ConnectionModel.getTotalOffset(list).toDouble()
                }
            }
            progress /= model.total.toDouble()
        }
        return progress
    }

    override fun observeProgress(owner: LifecycleOwner, observer: NetworkObserver<Progress>): DownloadCall<DownloadFile> {
        onProgress.observe(owner, observer)
        return this
    }

    override fun observeProgressForever(observer: NetworkObserver<Progress>): DownloadCall<DownloadFile> {
        onProgress.observeForever(observer)
        return this
    }

    override fun observeFailureForever(observer: Observer<NetworkError>): DownloadCall<DownloadFile> {
        onFailure.observeForever(observer)
        return this
    }

    /**
     * This named companion's encode and decode delegate to Codec, and encode builds the task's
     * target path.
     */
    companion object CODEC {
        fun encode(t: String): String {
            return Codec.encode(t)
        }

        fun decode(t: String): String {
            return Codec.decode(t)
        }
    }
}
