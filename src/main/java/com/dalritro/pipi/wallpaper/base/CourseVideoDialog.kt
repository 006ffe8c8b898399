package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import unnamed.ProviderUtils
import unnamed.ve

class CourseVideoDialog(var mContext: Context, var type: CourseType) : BaseFullScreenPopupView(mContext) {
    private val videoPlayerLazy = lazy {
        ProviderUtils.Builder(mContext)
            .build().apply {
                // Repeat mode 1 loops the single media item.
                repeatMode = 1
                setHandleAudioFocus(true)
                setMediaItem(ve.想畅畅畅转(type.url))
                setVolume(1f)
                prepare()
            }
    }

    /**
     * The player is built and prepared on first access, so releasePlayer creates one if it was
     * never shown.
     */
    private val videoPlayer: ProviderUtils
        get() = videoPlayerLazy.value
    override fun initViews() {
        super.initViews()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this@CourseVideoDialog.想想想想畅想()
        }
        findViewById<StyledPlayerView>(R.id.playerView)
            .apply {
                useController = true
                // Resize mode 0 fits the video inside the view, preserving its aspect ratio.
                resizeMode = 0
                player = videoPlayer
                // 配置播放控件等
            }
    }

    override fun releasePlayer() {
        super.releasePlayer()
        // Paused before release to stop audio immediately.
        videoPlayer.pause()
        videoPlayer.release()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_video
    }
}
