package unnamed

import android.content.Context
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays the video of the shown detail page: one player moves to the page's surfaceView, loops its
 * video, and uncovers it (ivDetail hides) once the first frame is drawn. Static pages have no
 * video and keep their image.
 */
class DetailVideoController {

    /** The bound pages by adapter position. */
    val holderMap = HashMap<Int, DetailItem>()

    /** [holderMap] under the name the nature adapters use. */
    val itemMap: HashMap<Int, DetailItem> get() = holderMap

    private var context: Context? = null
    private var adapter: BaseDetailAdapter? = null
    private var player: ExoPlayer? = null
    private var playingPosition = -1
    private var pausedForAd = false

    /** The page the detail list was opened from, for the logs. */
    var currentUrl: String = ""
        private set

    fun setContext(context: Context) {
        this.context = context
    }

    fun setCurrentUrl(url: String) {
        currentUrl = url
    }

    fun setAdapterFor(adapter: BaseDetailAdapter) {
        this.adapter = adapter
    }

    private fun player(): ExoPlayer? {
        if (player == null) {
            val ctx = context ?: return null
            player = ExoPlayer.Builder(ctx).build().apply { repeatMode = Player.REPEAT_MODE_ONE }
        }
        return player
    }

    /** Plays the video of the page at [position], if it has one. */
    fun playPosition(position: Int) {
        val item = holderMap[position] ?: return
        val url = item.item.videoUrl
        if (url.isNullOrEmpty()) return
        val exo = player() ?: return
        holderMap[playingPosition]?.let { detach(it) }
        playingPosition = position
        val view = item.holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView) ?: return
        val cover = item.holder.itemView.findViewById<ImageView>(R.id.ivDetail)
        exo.clearVideoSurface()
        view.player = exo
        exo.setMediaItem(MediaItem.fromUri(url))
        exo.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                cover?.visibility = android.view.View.INVISIBLE
                exo.removeListener(this)
            }
        })
        exo.prepare()
        exo.playWhenReady = true
    }

    private fun detach(item: DetailItem) {
        item.holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)?.player = null
        item.holder.itemView.findViewById<ImageView>(R.id.ivDetail)?.visibility = android.view.View.VISIBLE
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    /** The user starts paging: stop and show the still image again until the next page plays. */
    fun pauseAndRefresh() {
        player?.stop()
        holderMap[playingPosition]?.let { detach(it) }
        playingPosition = -1
    }

    fun pauseForAd() {
        if (player?.playWhenReady == true) {
            pausedForAd = true
            pause()
        }
    }

    fun resumeAfterAd() {
        if (pausedForAd) {
            pausedForAd = false
            play()
        }
    }

    fun release() {
        player?.release()
        player = null
        playingPosition = -1
        holderMap.clear()
    }
}
