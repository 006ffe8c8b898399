/*
 * Shows the state of one AudioItem as a single control: a stop icon while playing, a percentage
 * while downloading, a play icon once both the voice and icon files are local, and a download icon
 * otherwise. Clicks on the play and download icons pass the item's DesktopAudioBean to callback.
 * The display is only refreshed in bindModel, so the caller must bind the item again whenever its
 * playing or download state changes.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import unnamed.AudioItem

class DesktopAudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so clicks always act on the most recently bound item; before any bind
     * they do nothing.
     */
    private var model: AudioItem? = null

    var callback: AudioPlayCallback? = null

    /**
     * Looked up once in init after inflating, so the layout must contain all four ids.
     */
    private val ivStatusPlay: ImageView
    private val ivStatusPlayStop: ImageView
    private val ivStatusDownload: ImageView
    private val tvStatusDownloadProgress: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_desktop_audio_play, this)
        ivStatusPlay = findViewById(R.id.ivStatusPlay)
        ivStatusPlayStop = findViewById(R.id.ivStatusPlayStop)
        ivStatusDownload = findViewById(R.id.ivStatusDownload)
        tvStatusDownloadProgress = findViewById(R.id.tvStatusDownloadProgress)

        ivStatusPlay.setOnClickListener {
            // Only the bean is passed on, not the AudioItem wrapper.
            val model = model?.bean ?: return@setOnClickListener
            if (model.localVoicePath.isEmpty()) {
                // 没有本地文件，没有下载完成，不执行播放
                return@setOnClickListener
            }
            callback?.onPlay(model)
        }

        ivStatusDownload.setOnClickListener {
            val model = model?.bean ?: return@setOnClickListener
            // Download clicks are forwarded whatever the current state, leaving it to the callback
            // to ignore items already downloaded.
            callback?.onDownload(model)
        }
    }

    fun bindModel(model: AudioItem) {
        this.model = model
        updateState()
    }

    private fun updateState() {
        val model = this.model ?: return
        val data = model.bean

        // Branch order sets priority: an item that is playing shows the stop icon even if it also
        // reports downloading, and local paths are only checked when neither holds.
        when {
            // 正在播放
            model.isPlaying() -> {
                ivStatusPlay.visibility = View.GONE
                ivStatusPlayStop.visibility = View.VISIBLE
                ivStatusDownload.visibility = View.GONE
                tvStatusDownloadProgress.visibility = View.GONE
                // Text is cleared in every branch but the downloading one, so no old percentage is
                // left behind.
                tvStatusDownloadProgress.text = ""
            }
            // 正在下载
            model.isDownloading() -> {
                ivStatusPlay.visibility = View.GONE
                ivStatusPlayStop.visibility = View.GONE
                ivStatusDownload.visibility = View.GONE
                tvStatusDownloadProgress.visibility = View.VISIBLE
                // A progress of 42 is shown as "42%".
                tvStatusDownloadProgress.text = "${model.getDownloadProgress()}%"
            }

            // 音频文件和图标都下载完了，才显示播放按钮
            data.localVoicePath.isNotEmpty() && data.localIconPath.isNotEmpty() -> {
                ivStatusPlay.visibility = View.VISIBLE
                ivStatusPlayStop.visibility = View.GONE
                ivStatusDownload.visibility = View.GONE
                tvStatusDownloadProgress.visibility = View.GONE
                tvStatusDownloadProgress.text = ""
            }
            else -> {
                ivStatusPlay.visibility = View.GONE
                ivStatusPlayStop.visibility = View.GONE
                ivStatusDownload.visibility = View.VISIBLE
                tvStatusDownloadProgress.visibility = View.GONE
                tvStatusDownloadProgress.text = ""
            }
        }
    }

    /**
     * Implemented by the host; this view invokes only onPlay and onDownload.
     */
    interface AudioPlayCallback {
        fun onPlay(model: DesktopAudioBean)
        fun onDownload(model: DesktopAudioBean)

        // 取消下载
        fun onCancel(model: DesktopAudioBean)
    }

}
