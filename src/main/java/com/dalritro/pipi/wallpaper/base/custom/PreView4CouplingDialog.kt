/*
 * Shows a full-screen wallpaper video preview behind a lock view, and pauses the caller's detail
 * video while the preview is up. The looping player is built lazily and left paused after prepare,
 * so nothing plays until the lock view's dismiss listener clears the lock flag and calls play.
 * Lifecycle callbacks pause the preview on stop and restart it on start only once unlocked, while
 * resume keeps the caller's player paused. The close button only dismisses, and the set button
 * dismisses and then reports 1 through the dismiss callback. The companion flag isShowing is
 * shared by every instance; it is set in onShow and cleared in onDismiss.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.DetailVideoController
import unnamed.EventTracker
import unnamed.ResultCallback3
import unnamed.StringDecoder

class PreView4CouplingDialog(
    var mContext: Context,
    var wallPaperBean: WallPaperBean,
    var mediaPlayerHelper: DetailVideoController
) : BaseFullScreenPopupView(mContext) {
    private var dismissCallback: ResultCallback3<Int>? = null
    /**
     * Returns this so the setter can be chained; the callback fires only from the set button,
     * never on a plain close.
     */
    fun setDismissCallback(dismissCallback: ResultCallback3<Int>?): PreView4CouplingDialog {
        this.dismissCallback = dismissCallback
        return this
    }

    // Plays the cached file when present, otherwise streams the video or download url
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .build().apply {
                this.setRepeatMode(Player.REPEAT_MODE_ONE)
                val file =
                    File(WallPaperModuleHelper.getWallpaperCachePath(mContext, wallPaperBean))
                // Source order: the cached file if it exists on disk, else videoUrl when
                // non-empty, else downloadUrl, with null turned into an empty uri; for example,
                // with no cache and videoUrl "" the download url is used.
                val uri =
                    if (file.exists()) Uri.fromFile(file) else if (!TextUtils.isEmpty(wallPaperBean.videoUrl)) wallPaperBean.videoUrl!!.toUri() else wallPaperBean.downloadUrl.orEmpty().toUri()
                val mediaItem = MediaItem.fromUri(uri)
                this.setMediaItem(mediaItem)
                // Prepare buffers the item and the pause that follows holds it, so playback waits
                // for the lock listener or onStartEvent.
                prepare()
                pause()
            }
    }

    // Playback only starts once the lock view has been opened
    private var lock: Boolean = true
    /**
     * Clearing the lock does not start playback by itself; it only lets onStartEvent play.
     */
    fun setLock(lock: Boolean) {
        this.lock = lock
    }

    fun isLock(): Boolean {
        return lock
    }

    override fun onCreate() {
        super.onCreate()
        // Setup is posted to run later on the view's thread; reading exoPlayer here builds and
        // prepares it if no earlier call has.
        findViewById<StyledPlayerView>(R.id.playerView)?.post {
            findViewById<StyledPlayerView>(R.id.playerView)?.run {
                this.player = null
                this.resizeMode = RESIZE_MODE_ZOOM
                this.useController = false
                this.player = exoPlayer

            }
        }
        // The lock view's listener ignores the int it receives and always unlocks.
        findViewById<LockView>(R.id.lockView).setWallPaperBean(wallPaperBean)
        findViewById<LockView>(R.id.lockView)
            .setDismissListener(object : ResultCallback3<Int> {
                override fun call(result: Int) {

                    EventTracker.trackEvent(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildEvent(
                            type = StringDecoder.decode("yJe014iOBBYE"),
                            page = StringDecoder.decode("yJe014iOdmjdlqnckrjbl4A="),
                            module = StringDecoder.decode("y4+k1bie06eR07G/"),
                            action = StringDecoder.decode("y4+k1bie")
                        )
                    )

                    // The lock is cleared before play so that a later ON_START also resumes
                    // playback.
                    setLock(false)
                    exoPlayer.play()
                }

            })
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    type = StringDecoder.decode("yJe014iOBBYE"),
                    page = StringDecoder.decode("yJe014iOdmjdlqnckrjbl4A="),
                    action = StringDecoder.decode("yLGG2aWb")

                )
            )
            // Dismisses without calling dismissCallback.
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clSetCp).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    type = StringDecoder.decode("yJe014iOBBYE"),
                    page = StringDecoder.decode("yJe014iOdmjdlqnckrjbl4A="),
                    module = StringDecoder.decode("xZqL14+Y0Ju105eM"),
                    action = StringDecoder.decode("yraM1bWN")
                )
            )
            // Dismiss runs first, then the caller gets 1.
            dismiss()
            dismissCallback?.call(1)
        }

    }

    override fun onShow() {
        super.onShow()
        // Pauses the caller's player for the whole preview; onDismiss resumes it.
        mediaPlayerHelper.pause()
        isShowing = true
        EventTracker.trackEvent(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildEvent(
                type = StringDecoder.decode("yJe014iOBBYE"),
                page = StringDecoder.decode("yJe014iOdmjdlqnckrjbl4A="),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released, then detached from the view so the view no longer
        // points at a released player.
        exoPlayer.stop()
        exoPlayer.release()
        findViewById<StyledPlayerView>(R.id.playerView).player = null
    }


    override fun onDismiss() {
        super.onDismiss()
        // Resumes the caller's player whether or not the preview ever played.
        mediaPlayerHelper.play()
        isShowing = false
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_layout_preview_for_cp

    /**
     * Each time the owner resumes, the caller's player is paused again so only the preview plays.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        mediaPlayerHelper.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartEvent() {
        // A locked preview stays paused even when the owner starts.
        if (!lock) exoPlayer.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopEvent() {
        // Pauses whether locked or not; onStartEvent decides on restart.
        exoPlayer.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
    }

    companion object {
        var isShowing: Boolean = false
    }
}
