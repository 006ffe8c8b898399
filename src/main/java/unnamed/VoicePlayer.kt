package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Plays one voice clip at a time (a desktop speaker's voice): a new play stops the one before; the
 * listener hears the player's state changes, and the player is released once the clip ends.
 */
class VoicePlayer {
    /**
     * Null while nothing plays; set again by each play().
     */
    private var player: ExoPlayer? = null

    fun play(context: Context, path: String, listener: Player.Listener) {
        // Frees the previous clip first, so only one plays at a time.
        release()
        val exo = ExoPlayer.Builder(context.applicationContext).build()
        player = exo
        exo.addListener(listener)
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Checking the current player keeps a late end event from an older player from
                // releasing the newer one.
                if (playbackState == Player.STATE_ENDED && player === exo) release()
            }
        })
        exo.setMediaItem(MediaItem.fromUri(Uri.parse(path)))
        exo.prepare()
        exo.play()
    }

    fun release() {
        player?.release()
        player = null
    }
}
