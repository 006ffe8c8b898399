/*
 * Full-screen popup that plays the video at type.url in a loop. The ExoPlayer is built lazily and
 * first touched when onCreate attaches it to the player view. The close image dismisses the popup,
 * and onDestroy pauses and releases the player.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R

class CourseVideoDialog(var mContext: Context, var type: CourseType) : BaseFullScreenPopupView(mContext) {
    /**
     * REPEAT_MODE_ONE loops the single item, and the true flag lets the player handle audio focus.
     * prepare only starts loading, because playWhenReady is left at its default false, so playback
     * begins from the controller.
     */
    private val videoPlayerLazy = lazy {
        ExoPlayer.Builder(mContext)
            .build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
                setAudioAttributes(AudioAttributes.DEFAULT, true)
                setMediaItem(MediaItem.fromUri(type.url))
                setVolume(1f)
                prepare()
            }
    }

    private val videoPlayer: ExoPlayer
        get() = videoPlayerLazy.value
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this@CourseVideoDialog.dismiss()
        }
        findViewById<StyledPlayerView>(R.id.playerView)
            .apply {
                useController = true
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player = videoPlayer
                // 配置播放控件等
            }
    }

    /**
     * Reading videoPlayer here builds the player if it was never created; after release it must
     * not be used again.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.pause()
        videoPlayer.release()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_video
    }
}
