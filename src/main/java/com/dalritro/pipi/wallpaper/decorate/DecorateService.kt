/*
 * Runs a bound service that lays a full-screen, half-transparent overlay window over other apps
 * and loops a muted video in it. Clients bind to get a DecorateBinder, which owns the window
 * manager, the layout params, a single ExoPlayer and a two-value show/hide state. show() inflates
 * the container, wires its TextureView to the player, adds it to the window and then starts
 * playback. hide() undoes this, and onDestroy calls release(), which hides and then frees the
 * player. The bean passed to setBean is only stored and returned; playback reads its wallpaper
 * from PermissionHelper2 instead.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import com.google.android.exoplayer2.MediaItem
import unnamed.PermissionHelper2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import unnamed.StringDecoder

/**
 * 装扮服务
 */
class DecorateService : Service() {

    private var binder: DecorateBinder? = null

    /**
     * Each bind creates a new binder and replaces the stored one, so onDestroy releases only the
     * latest one.
     */
    override fun onBind(intent: Intent): IBinder? {
        Tag.infoTag(StringDecoder.decode("aVFWX0BXQV1nUV9CXFNXFg8YW1pvXVtUGh8V"))
        binder = DecorateBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Tag.infoTag(StringDecoder.decode("aVFWX0BXQV1nUV9CXFNXFg8YW1puRlBRRlMdERQ="))
        MyForegroundService.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 装扮的binder
     */
    inner class DecorateBinder : Binder() {
        private val winManager: WindowManager by lazy {
            getSystemService(StringDecoder.decode("Wl1bVF1B")) as WindowManager
        }

        private var container: ViewGroup? = null

        /**
         * Built on first use, so the screen size is read once. Overlay type is
         * TYPE_APPLICATION_OVERLAY on API 26 and up, TYPE_PHONE below. The whole window is drawn
         * at 0.5 alpha from the top-left corner.
         */
        private val wmParams by lazy {
            WindowManager.LayoutParams().apply {
                type =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
                flags = 2951096
                format = PixelFormat.RGBA_8888
                alpha = 0.5f
                width = ScreenUtils.getScreenWidth()
                height = ScreenUtils.getScreenHeight()
                gravity = Gravity.START or Gravity.TOP
                x = 0
                y = 0
            }
        }

        /**
         * Lazily built once per binder. REPEAT_MODE_ONE loops the clip, volume 0 mutes it, and
         * playWhenReady lets it start once playVideo sets a media item.
         */
        private val exoPlayer by lazy {
            ExoPlayer.Builder(this@DecorateService).build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
                setVolume(0f)
                setPlayWhenReady(true)
                prepare()
            }
        }

        private var state: Int = STATE_HIDE

        private var bean: WallPaperBean? = null

        fun setBean(bean: WallPaperBean?) {
            this.bean = bean
        }

        fun show() {
            try {
                // Guard keeps a second window from being added while one is showing.
                if (isShowing()) return

                // The container is created first so the player's texture view exists before
                // playback starts.
                container = createContainer(this@DecorateService)
                winManager.addView(container, wmParams)

                // If addView throws, this line is skipped and state stays STATE_HIDE, so a later
                // show() tries again.
                state = STATE_SHOWING

                playVideo(this@DecorateService)
            } catch (e: Exception) {

            }
        }

        /**
         * Does nothing when there is no wallpaper or its file is missing, so the overlay stays
         * empty.
         */
        fun playVideo(context: Context) {
            val bean = PermissionHelper2.getWallpaper()
            if (bean != null) {
                val path =
                    WallPaperModuleHelper.getWallpaperFilePath(context, bean)
                val longLivedFile = File(path)
                if (longLivedFile.exists()) {
                    val videoUri = Uri.fromFile(longLivedFile)
                    val mediaItem = MediaItem.fromUri(videoUri)
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.play()
                }
            }
        }

        private fun isShowing(): Boolean {
            return state == STATE_SHOWING
        }

        fun hide() {
            // Makes hide idempotent, so release() after a hide() does no extra work.
            if (state == STATE_HIDE) return
            exoPlayer.pause()
            container?.visibility = View.GONE
            container?.let {
                winManager.removeView(it)
            }
            // Cleared so the next show() inflates a fresh container.
            container = null
            state = STATE_HIDE
        }

        /**
         * Called from onDestroy; it hides the overlay and releases the player.
         */
        fun release() {
            // The view is removed before the player is released.
            hide()
            exoPlayer.release()
        }

        fun isHidden(): Boolean {
            return state == STATE_HIDE
        }

        fun getBean(): WallPaperBean? {
            return bean
        }

        /**
         * Inflated with a null parent because the window manager becomes its parent. The view
         * alpha multiplies with the window's 0.5; an opacity of 0.8 gives about 0.4 on screen.
         */
        fun createContainer(context: Context): ViewGroup {
            val container =
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_decorate_view_window, null) as ViewGroup)
            val videoPlayer = container.findViewById<TextureView>(R.id.player)
            videoPlayer.alpha = PermissionHelper2.getOpacity()
            // Rebinds the player to each new container's texture view, since hide() discards the
            // old one.
            exoPlayer.setVideoTextureView(videoPlayer)
            return container
        }
    }

    companion object {
        private const val STATE_HIDE = 0
        private const val STATE_SHOWING = 1
    }
}
