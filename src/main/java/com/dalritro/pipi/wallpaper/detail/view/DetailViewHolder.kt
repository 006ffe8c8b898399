/*
 * Looks up the detail page's views once, when the holder is built, so binding code can read fields
 * instead of repeating findViewById. Because the properties are non-null types, a layout missing
 * any of these ids fails at construction. mediaPlayer and isInitialized are mutable state kept per
 * holder; they start as null and true.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lorvidor.xgzmbz.R

class DetailViewHolder (itemView: View) : BaseViewHolder(itemView) {
    val surfaceView: StyledPlayerView = itemView.findViewById(R.id.surfaceView)
    val tvSetWallpaper: View = itemView.findViewById(R.id.tvSetWallpaper)
    val ivDownload: View = itemView.findViewById(R.id.ivDownload)
    val ivLike:View = itemView.findViewById(R.id.ivLike)
    val ivCollect:View = itemView.findViewById(R.id.ivCollect)
    val tvLikeCount:TextView = itemView.findViewById(R.id.tv_like_count)
    val tvCollect:TextView = itemView.findViewById(R.id.tvCollect)
    val tvAuthor:TextView = itemView.findViewById(R.id.tv_author)
    val tvDesc:TextView = itemView.findViewById(R.id.tvDesc)
    val ivDetail:ImageView = itemView.findViewById(R.id.ivDetail)
    var mediaPlayer: MediaPlayer? = null
    var isInitialized = true

}
