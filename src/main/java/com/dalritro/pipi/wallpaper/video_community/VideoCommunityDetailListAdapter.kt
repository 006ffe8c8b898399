package com.dalritro.pipi.wallpaper.video_community

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import unnamed.ImageLoader2

/**
 * The detail page's full-screen list of community videos, one a page, each shown by its cover; the
 * current one plays (looped) over its cover while the page is started. It
 * keeps which video is current (the page's current position) and which was current before, with
 * the time each became current, for the page's watch reports; while the page is stopped the
 * current one's watch time is not counted.
 */
class VideoCommunityDetailListAdapter(private val page: VideoCommunityDetailAct) :
    BaseQuickAdapter<VideoCommunityBean, BaseViewHolder>(R.layout.item_video_community_detail) {

    private var current: VideoCommunityBean? = null
    private var previous: VideoCommunityBean? = null
    private var opened: VideoCommunityBean? = null
    private var player: ExoPlayer? = null
    private var shownIn: StyledPlayerView? = null

    override fun convert(holder: BaseViewHolder, item: VideoCommunityBean) {
        ImageLoader2.with(context).load(item.thumbUrl).into(holder.getView<ImageView>(R.id.imgVideoCover))
    }

    fun setVideoList(list: ArrayList<VideoCommunityBean>) {
        setList(list)
        opened = data.getOrNull(page.currentPosition)
    }

    fun getCurrentVideo(): VideoCommunityBean? = data.getOrNull(page.currentPosition)

    fun getPreviousVideo(): VideoCommunityBean? = previous

    /** The video's place in the list, from 1. */
    fun getRecommendItem(bean: VideoCommunityBean): String = (data.indexOf(bean) + 1).toString()

    /** "open" for the video the page was opened on, "slide" for one reached by swiping. */
    fun getScene(bean: VideoCommunityBean): String = if (bean === opened) "open" else "slide"

    /** The video at the page's current position becomes the current one. */
    fun playCurrentVideo() {
        val bean = getCurrentVideo() ?: return
        if (bean === current) return
        val playerView = page.findViewById<RecyclerView>(R.id.rcvList).findViewHolderForAdapterPosition(page.currentPosition)
            ?.itemView?.findViewById<StyledPlayerView>(R.id.playerVideo) ?: return
        previous = current
        current = bean
        bean.startTime = System.currentTimeMillis()
        val videoPlayer = player ?: ExoPlayer.Builder(context).build().also { player = it }
        StyledPlayerView.switchTargetView(videoPlayer, shownIn, playerView)
        shownIn = playerView
        videoPlayer.setMediaItem(MediaItem.fromUri(bean.videoUrl ?: ""))
        videoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        videoPlayer.prepare()
        videoPlayer.play()
    }

    fun onPageStart() {
        current?.startTime = System.currentTimeMillis()
        player?.play()
    }

    fun onPageStop() {
        current?.startTime = 0
        player?.pause()
    }

    fun onPageDestroy() {
        current = null
        previous = null
        player?.release()
        player = null
        shownIn = null
    }
}
