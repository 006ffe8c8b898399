package unnamed

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import java.io.IOException

class MediaPlayerImpl : PlayerBase() {

    companion object {
        private val TAG = MediaPlayerImpl::class.java.simpleName
        private const val MSG_PREPARE = 0x0002
        private const val MSG_STOP = 0x0004
        private const val MSG_START = 0x0008
        private const val MSG_PAUSE = 0x0010
        private const val MSG_REPLAY = 0x0040
        private const val MSG_RELEASE = 0x0020
        private const val MSG_RESET = 0x0080
    }


    private val handlerThread = HandlerThread(StringDecoder.decode(""))
    private var handler: Handler


    private val handlePrepared =
        MediaPlayer.OnPreparedListener { player -> handlePrepared(player) }
    private val handleCompletion =
        MediaPlayer.OnCompletionListener { mp -> handleCompletion(mp) }
    private val errorListener = MediaPlayer.OnErrorListener { _,
                                                              _,
                                                              _
        ->
        handleError()
    }
    private val mediaPlayer: MediaPlayer? = MediaPlayer()


    init {
        handlerThread.start()
        handler = PlayerHandler(handlerThread.looper)
        mediaPlayer?.setOnPreparedListener(handlePrepared)
        mediaPlayer?.setOnCompletionListener(handleCompletion)
        mediaPlayer?.setOnErrorListener(errorListener)
        mediaPlayer?.setOnVideoSizeChangedListener { _, width, height ->
            handleVideoSizeChanged(width, height)
        }
    }

    private fun handlePrepared(mp: MediaPlayer) {
        isPrepared = true
        handler?.sendEmptyMessage(MSG_START)
    }

    private fun handleVideoSizeChanged(width: Int, height: Int) {
        storagePermissionListener()?.onVideoSizeChanged(width, height)
    }


    private fun handleCompletion(mp: MediaPlayer?) {
        handler?.sendEmptyMessage(MSG_REPLAY)
    }

    private fun handleError(): Boolean = false

    override fun stop2() {
        handler?.sendEmptyMessage(MSG_STOP)
    }

    override fun isPrepared() = playUrl()

    override fun isPlaying2(): Boolean {
        return mediaPlayer?.takeIf { isPrepared() }?.let {
            try {
                it.isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } ?: false
    }

    override fun prepare() {
        if (TextUtils.isEmpty(isReady)) return
        handler?.sendEmptyMessage(MSG_PREPARE)
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        mediaPlayer!!.setDisplay(surfaceHolder)
    }

    override fun reset2() {
        handler?.sendEmptyMessage(MSG_RESET)
    }

    override fun getDuration(): Long = mediaPlayer?.duration?.toLong() ?: 0


    override fun release2() {
        handler?.sendEmptyMessage(MSG_RELEASE)
    }

    override fun pause2() {
        handler?.sendEmptyMessage(MSG_PAUSE)
    }


    override fun setSurface(surface: Surface?) {
        mediaPlayer!!.setSurface(surface)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer!!.setVolume(leftVolume, rightVolume)
    }

    override fun start2() {
        handler?.sendEmptyMessage(MSG_START)
    }


    // Runs the player commands on the handler thread.
    inner class PlayerHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PREPARE -> {
                    mediaPlayer?.also {
                        try {
                            if (isPlaying2()) {
                                it.stop()
                            }
                            it.reset()
                            it.setDataSource(isReady)
                            it.prepareAsync()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                MSG_STOP -> {
                    mediaPlayer?.takeIf {
                        it.isPlaying
                    }?.also {
                        it.stop()
                    }
                }

                MSG_START -> {
                    mediaPlayer?.takeIf {
                        isPrepared()
                    }?.also {
                        it.start()
                    }
                }

                MSG_PAUSE -> {
                    mediaPlayer?.takeIf { it.isPlaying }?.also { it.pause() }
                }

                MSG_RELEASE -> {
                    mediaPlayer?.also {
                        it.release()
                        isPrepared = false
                    }
                    handlerThread.quitSafely()
                }

                MSG_REPLAY -> {
                    mediaPlayer?.also {
                        try {
                            it.seekTo(0)
                            it.start()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }

                MSG_RESET -> {
                    mediaPlayer?.also {
                        try {
                            if (isPlaying2()) it.stop()
                            it.reset()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        isPrepared = false
                    }
                }
            }
        }
    }
}
