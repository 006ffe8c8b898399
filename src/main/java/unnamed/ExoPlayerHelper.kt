package unnamed

import android.content.Context
import com.google.android.exoplayer2.Player

class ExoPlayerHelper {

    private var player: ProviderUtils? = null

    private fun initPlayer(context: Context) {
        player = ProviderUtils.Builder(context)
            .build()
            .apply {
                // 播放一次，不循环
                repeatMode = com.google.android.exoplayer2.Player.REPEAT_MODE_OFF
                volume = 1f
            }
    }

    private fun playSource(context: Context, source: String, listener: Player.Listener) {
        release()
        initPlayer(context)
        player?.run {
            val mediaItem = MediaItem.fromUri(source)
            setMediaItem(mediaItem)
            prepare()
            addListener(listener)
            play()
        }
    }

    fun playUrl(context: Context, url: String, listener: Player.Listener) {
        playSource(context, url, listener)
    }

    fun playRawResource(context: Context, resId: Int, listener: Player.Listener) {
        val resSource = "${StringDecoder.decode("")}${context.packageName}/$resId"
        playSource(context, resSource, listener)
    }

    fun release() {
        player?.release()
        player = null
    }
}
