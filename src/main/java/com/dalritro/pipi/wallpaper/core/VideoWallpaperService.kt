/*
 * Plays a locally stored video, looping, as a live wallpaper. Mode, the single video's JSON, the
 * set index and the last switch time live in SPUtils, written by the companion methods and read by
 * each VideoEngine whenever it reloads. An engine rebuilds its MediaPlayer when its surface is
 * created, on a start command, and on each move to the next video; in multi-wallpaper mode a
 * double tap or an elapsed auto interval advances the shared index.
 */
package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import unnamed.WallpaperSetEvent
import java.io.File

/**
 * 桌面视频壁纸服务类：循环播放下载好的视频；多壁纸模式下按双击或定时切换到下一个
 */
class VideoWallpaperService : WallpaperService() {

    private var engine: VideoEngine? = null
    /**
     * Every live engine, such as a preview and the applied wallpaper, so a start command can
     * reload them all; engines leave the set in onDestroy.
     */
    private val engines = mutableSetOf<VideoEngine>()

    override fun onCreateEngine(): Engine = VideoEngine().also { engine = it; engines.add(it) }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        engines.forEach { it.reload() }
        return super.onStartCommand(intent, flags, startId)
    }

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var holder: SurfaceHolder? = null
        private val gestures = GestureDetector(this@VideoWallpaperService, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Double taps switch only in multi-wallpaper mode with DOUBLE_CLICK chosen; the
                // tap is consumed either way.
                if (currentMode() == WallpaperMode.MULTICLASS && MulticlassWallpaperSetHelper.getAutoMode() == AutoMode.DOUBLE_CLICK) {
                    next()
                }
                return true
            }
        })

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            // Without this the engine receives no touches and the double-tap detector never fires.
            setTouchEventsEnabled(true)
        }

        override fun onTouchEvent(event: MotionEvent?) {
            event?.let { gestures.onTouchEvent(it) }
            super.onTouchEvent(event)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            this.holder = holder
            reload()
            // Only the applied wallpaper, not a preview, announces that it has been set.
            if (!isPreview) EventBus.getDefault().post(WallpaperSetEvent(true))
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            release()
            this.holder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                // On becoming visible a due timed switch loads the next video, which also applies
                // the volume; otherwise only the mute setting is reapplied, since it may have
                // changed while hidden.
                if (autoSwitchDue()) next() else applyVolume()
                player?.start()
            } else {
                player?.pause()
            }
        }

        override fun onDestroy() {
            release()
            engines.remove(this)
            super.onDestroy()
        }

        private fun next() {
            val size = MulticlassWallpaperSetHelper.getSavedWallpaperSet()?.list?.size ?: 0
            if (size == 0) return
            // The index advances and wraps: with 3 videos, 2 becomes 0. The time is stored so the
            // next timed switch counts from now.
            SPUtils.getInstance().put(KEY_INDEX, (SPUtils.getInstance().getInt(KEY_INDEX, 0) + 1) % size)
            SPUtils.getInstance().put(KEY_SWITCHED_AT, System.currentTimeMillis())
            reload()
        }

        private fun autoSwitchDue(): Boolean {
            if (currentMode() != WallpaperMode.MULTICLASS || !MulticlassWallpaperSetHelper.isAutoEnabled()) return false
            val hours = MulticlassWallpaperSetHelper.getAutoMode().hours
            // DOUBLE_CLICK has 0 hours and never switches on a timer.
            if (hours == 0) return false
            val since = System.currentTimeMillis() - SPUtils.getInstance().getLong(KEY_SWITCHED_AT, 0L)
            // SIX_HOUR, for example, needs 6 × 3,600,000 = 21,600,000 ms since the last switch; a
            // missing switch time reads as 0, so the interval counts as passed.
            return since >= hours * 3_600_000L
        }

        private fun applyVolume() {
            val volume = if (WallPaperModuleHelper.isWallpaperMuted) 0f else 1f
            player?.setVolume(volume, volume)
        }

        fun reload() {
            // Returns without touching the current player when there is no surface yet, no video
            // path, or the file is missing, so the old video keeps playing.
            val surface = holder?.surface ?: return
            val path = currentVideoPath() ?: return
            if (!File(path).exists()) return
            // The old player is released first so two players never hold the same surface.
            release()
            player = MediaPlayer().apply {
                try {
                    setSurface(surface)
                    setDataSource(path)
                    isLooping = true
                    // prepare() blocks until the local file is ready, so start can follow at once;
                    // a hidden engine waits for onVisibilityChanged to start.
                    prepare()
                    if (isVisible) start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            applyVolume()
        }

        private fun release() {
            player?.release()
            player = null
        }
    }

    companion object {
        private const val KEY_MODE = "video_wallpaper_mode"
        private const val KEY_BEAN = "video_wallpaper_bean"
        private const val KEY_INDEX = "video_wallpaper_index"
        private const val KEY_SWITCHED_AT = "video_wallpaper_switched_at"
        const val REQUEST_WALLPAPER_CODE = 50005

        /**
         * Stored value 1 means the set; any other value, including the missing default 0, means a
         * single video.
         */
        fun currentMode(): WallpaperMode =
            if (SPUtils.getInstance().getInt(KEY_MODE, 0) == 1) WallpaperMode.MULTICLASS else WallpaperMode.SINGLE

        /** The next start plays the saved multi-wallpaper set from its first video. */
        fun prepare() {
            SPUtils.getInstance().put(KEY_MODE, 1)
            SPUtils.getInstance().put(KEY_INDEX, 0)
            // Restarts the timer so the first timed switch is a full interval away.
            SPUtils.getInstance().put(KEY_SWITCHED_AT, System.currentTimeMillis())
        }

        /** The next start plays this one downloaded video, unless [multiclass] keeps the set playing. */
        fun setSingleWallpaper(bean: WallPaperBean, multiclass: Boolean) {
            // While the set is playing the single choice is not stored at all.
            if (multiclass) return
            SPUtils.getInstance().put(KEY_BEAN, GsonUtils.toJson(bean))
            SPUtils.getInstance().put(KEY_MODE, 0)
        }

        private fun currentVideoPath(): String? = if (currentMode() == WallpaperMode.MULTICLASS) {
            val list = MulticlassWallpaperSetHelper.getSavedWallpaperSet()?.list
            // The stored index is reduced modulo the list size, so an index left from a longer set
            // still lands inside: index 5 with 3 videos picks the third.
            if (list.isNullOrEmpty()) null else list[SPUtils.getInstance().getInt(KEY_INDEX, 0) % list.size].localPathBean?.path
        } else {
            try {
                // Missing or malformed JSON yields null, and reload then keeps what is playing.
                GsonUtils.fromJson(SPUtils.getInstance().getString(KEY_BEAN), WallPaperBean::class.java)?.localPathBean?.path
            } catch (e: Exception) {
                null
            }
        }

        /** Opens the system preview of this live wallpaper, where the user applies it. */
        fun openPreview(activity: Activity) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, VideoWallpaperService::class.java)
            )
            try {
                // The result returns to the activity under REQUEST_WALLPAPER_CODE; a device
                // without the live-wallpaper chooser throws here and the error is only printed.
                activity.startActivityForResult(intent, REQUEST_WALLPAPER_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** The running wallpaper reloads its video and sound setting. */
        fun start(context: Context) {
            try {
                // Starting the running service again reaches onStartCommand, which reloads every
                // engine.
                context.startService(Intent(context, VideoWallpaperService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Ends the started state; the wallpaper takes the sound setting when it shows again. */
        fun stop(context: Context) {
            context.stopService(Intent(context, VideoWallpaperService::class.java))
        }
    }
}
