package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.media.MediaPlayer
import com.dalritro.pipi.wallpaper.R

/**
 * Plays the spoken guide for a permission page the user is sent to (the float-window or the
 * accessibility setting), one at a time.
 */
object VoiceHintHelper {
    enum class SceneType(val rawId: Int) {
        FLOAT(R.raw.voice_hint_float),
        ACCESSIBILITY(R.raw.voice_hint_accessibility)
    }

    private var player: MediaPlayer? = null

    fun playHint(context: Context, scene: SceneType) {
        // A hint that is still playing is released before the next one starts.
        player?.release()
        player = MediaPlayer.create(context.applicationContext, scene.rawId)?.apply {
            setOnCompletionListener {
                it.release()
                // Cleared only if no newer hint has replaced it, so a late completion cannot drop
                // the newer player.
                if (player === it) player = null
            }
            start()
        }
    }
}
