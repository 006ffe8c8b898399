package com.dalritro.pipi.wallpaper.assorted.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import unnamed.ImageLoader2

/**
 * The pager of the assorted wallpaper page: each entry shows its picture, and the selected one plays
 * its video over it, muted and looping, in the one player the adapter keeps.
 */
class VideoPreviewAdapter(private val activity: Activity) :
    BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_video_preview) {

    /** How many entries' pictures are fetched ahead when the data is set. */
    class PreloadConfig {
        /**
         * Starts at 0, so no pictures are fetched ahead until setPreloadCount is called. take()
         * caps it at the list size and throws on a negative count.
         */
        var preloadCount = 0
            private set

        fun setPreloadCount(count: Int) {
            preloadCount = count
        }
    }

    private val preloadConfig = PreloadConfig()
    private var player: ExoPlayer? = null
    /**
     * The position of the entry whose view holds the player; convert gives the player only to that
     * holder.
     */
    private var selected = 0

    fun getPreloadConfig(): PreloadConfig = preloadConfig

    fun getDataList(): List<AssortedWallpaperBean> = data

    fun setData(list: ArrayList<AssortedWallpaperBean>) {
        setList(list)
        list.take(preloadConfig.preloadCount).forEach { ImageLoader2.with(activity).load(it.imgUrl).preload() }
        updateSelection(0)
    }

    override fun convert(holder: BaseViewHolder, item: AssortedWallpaperBean) {
        ImageLoader2.with(context).load(item.imgUrl).into(holder.getView<ImageView>(R.id.imgAssortedCover))
        holder.getView<StyledPlayerView>(R.id.pvAssortedVideo).apply {
            useController = false
            // Every other holder drops the player, so the one ExoPlayer is never attached to two
            // views at once.
            player = if (holder.layoutPosition == selected) this@VideoPreviewAdapter.player else null
        }
    }

    /** The entry at [position] becomes the one playing. */
    fun updateSelection(position: Int) {
        // An out-of-range position, or empty data, leaves the selection and the player as they
        // are.
        val item = data.getOrNull(position) ?: return
        selected = position
        // The player is built on first use and then reused; a later selection only swaps the media
        // item.
        val p = player ?: ExoPlayer.Builder(activity).build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.volume = 0f
            player = it
        }
        p.setMediaItem(MediaItem.fromUri(item.videoUrl))
        p.prepare()
        p.play()
        // Rebinds every row so the player moves from the old selected view to the new one.
        notifyDataSetChanged()
    }

    fun release() {
        player?.release()
        // Clearing the field lets a later updateSelection build a new player.
        player = null
    }
}
