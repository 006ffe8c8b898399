package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

/**
 * A wooden fish's taps: each tap plays the chosen sound (one at a time) and counts towards
 * today's taps (SpecialEffectsManager.getTodayClickCount).
 */
class ClickTracker {
    private var player: MediaPlayer? = null

    fun playSound(context: Context, sound: WoodenFishSound) {
        // The tap is counted before playing, so it counts even when no player can be created.
        SpecialEffectsManager.countTap()
        // Stops any sound still playing, so only one plays at a time.
        release()
        player = MediaPlayer.create(context.applicationContext, sound.resId)?.apply {
            // Releases only if this player is still the current one, since a later tap may have
            // replaced it.
            setOnCompletionListener { if (player === it) release() }
            start()
        }
    }

    fun release() {
        player?.release()
        player = null
    }
}
