/*
 * Plays the picked video muted and on repeat in a TextureView, and when saving sets it as a video
 * wallpaper through a WallPaperBean marked as user-made. The ExoPlayer is created lazily, set up
 * once the layout is ready, paused and resumed with the activity, and released when the activity
 * is destroyed. A player listener keeps playerReady true only while playback is in the ready
 * state.
 */
package com.dalritro.pipi.wallpaper.make.video

import android.net.Uri
import android.view.TextureView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.io.File
import unnamed.PopupFactory
import unnamed.StringDecoder

/**
 * Makes a video wallpaper from the picked video: it plays the video in a loop, and saving sets it
 * as the video wallpaper.
 */
open class MakeVideoActivity : MakeBaseActivity() {

    /**
     * Built on first access, which can be onLayoutReady or any of the lifecycle methods below; the
     * same instance is used until it is released in onDestroy.
     */
    val exoPlayer: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }

    /**
     * Written only through isPlayerReady(Boolean), from the player listener.
     */
    private var playerReady = false

    override fun getLayoutId(): Int = R.layout.activity_make_video

    override fun getMediaType(): Int = 2

    override fun getBasePath(): String = WallPaperModuleHelper.getAppCacheVideoPath()

    override fun getMaxSize(): Long = 100L * 1024 * 1024

    override fun getPageName(): String = StringDecoder.decode("")

    override fun getPageId(): String = StringDecoder.decode("")

    override fun getSourceName(): String = StringDecoder.decode("")

    override fun getEventKey(): String = StringDecoder.decode("")

    /** Whether the video is ready to play. */
    open fun isPlayerReady(): Boolean = playerReady

    /**
     * Open so a subclass can take over the ready flag; the listener calls this overload and not
     * the field.
     */
    open fun isPlayerReady(isReady: Boolean) {
        playerReady = isReady
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val path = getParameters()?.path ?: return
        // The texture view is attached before prepare, so the first decoded frames already have a
        // surface to draw on.
        findViewById<TextureView?>(R.id.makeVideoPlayerView)?.let { exoPlayer.setVideoTextureView(it) }
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Any state other than STATE_READY, such as buffering or ended, sets the flag back
                // to false.
                isPlayerReady(playbackState == Player.STATE_READY)
            }
        })
        // REPEAT_MODE_ONE loops the single item, and volume 0 mutes it.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.volume = 0f
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    override fun saveWallpaper() {
        val bean = WallPaperBean()
        bean.userMakeWallpaper = true
        bean.userMakeWallpaperId = currentMakeWallpaperId()
        // savedPath comes from the base class; if it is null, an empty path is stored.
        bean.localPathBean = LocalPathBean(savedPath ?: "")
        WallPaperModuleHelper.setWallpaper(this, bean, 2, null)
        // The success dialog is built here without reading anything returned by setWallpaper.
        PopupFactory.DialogBuilder(this).setCancelable(false)
            .setContentDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getPageId()))
            .show()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when there is a video path, which is the same condition onLayoutReady needs
        // before it sets up the media.
        if (getParameters()?.path != null) exoPlayer.play()
    }

    override fun onDestroy() {
        // Released before super.onDestroy; after release this player instance cannot be prepared
        // or played again.
        exoPlayer.release()
        super.onDestroy()
    }
}
