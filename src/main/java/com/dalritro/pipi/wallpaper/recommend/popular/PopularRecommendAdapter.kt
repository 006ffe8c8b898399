package com.dalritro.pipi.wallpaper.recommend.popular

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import unnamed.StringDecoder

class PopularRecommendAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_popular_recommend) {

    // 播放器实例
    private var player: ExoPlayer? = null

    private val logTag = StringDecoder.decode("")

    private fun setupPlayer(holder: BaseViewHolder,bean: WallPaperBean) {

        player?.release()
        val newPlayer = ExoPlayer.Builder(context).build()
        player = newPlayer

        player?.repeatMode = Player.REPEAT_MODE_ONE

        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Tag.logIfEnabled(StringDecoder.decode(""))
                        // 播放器已停止
                    }
                    Player.STATE_BUFFERING -> {
                        Tag.logIfEnabled(StringDecoder.decode(""))// 缓冲中
                    }
                    Player.STATE_READY -> {
                        Tag.logIfEnabled(StringDecoder.decode(""))
                        // 显示播放器并开始播放
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).useController = false
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).resizeMode = 4
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).visibility = View.VISIBLE
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).player = newPlayer
                        newPlayer.play()
                        // 隐藏缩略图
                        holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage).visibility= View.GONE
                    }
                    Player.STATE_ENDED -> {
                        Tag.logIfEnabled(StringDecoder.decode(""))
                        // 播放结束
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.logIfEnabled(StringDecoder.decode("") + error.errorCodeName)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.logIfEnabled(StringDecoder.decode(""))
            }

        })


        Tag.logIfEnabled(StringDecoder.decode("") + bean.videoUrl!!)

        val mediaItem: MediaItem = MediaItem.fromUri(bean.videoUrl!!)
        player?.setMediaItem(mediaItem)

        // 设置视频缩放模式
        player?.setVideoScalingMode(2)

        // 播放逻辑
        val isInVipGuideMode = WallPaperModuleHelper.shared.isVipGuideEnabled()
        Log.d(logTag,StringDecoder.decode("")+isInVipGuideMode)
        if (isInVipGuideMode) {
            // 会员引导模式下，视频无声
            player?.volume = 0f
        } else {
            player?.volume = 1f
        }

        player?.prepare()

    }


    fun release() {
        player?.pause()
        player?.release()
        player = null
    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<TextView>(R.id.setUpSum).text = bean.likeNumStr + StringDecoder.decode("")
        ImageLoader2.with(context).load(bean.wallpaperImg).into(holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage))
        holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage).visibility = View.VISIBLE
        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).visibility = View.INVISIBLE

        setupPlayer(holder, bean)

        Tag.logIfEnabled(StringDecoder.decode("") +holder.itemId.toString())
    }
}
