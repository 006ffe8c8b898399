/*
 * Detail-page adapter that shows a still wallpaper image for each WallPaperBean. convert binds the
 * image, collect state and title, attaches click handlers, and finally stores the holder and bean
 * in viewHolderCache.holderMap under the holder's layout position. The bitmap loads
 * asynchronously, and a bean tag on ivDetail keeps a late result from landing in a recycled
 * holder. itemView.tag holds a Boolean that mirrors whether the clFloat panel is showing, and
 * tapping the root view flips it.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.bumptech.glide.request.target.CustomTarget
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.ImageLoader2
import com.bumptech.glide.request.transition.Transition

/**
 * 指尖详情页 静态图 适配器
 */
class FingerTipDetail4StaticAdapter(
    mActivity: AppCompatActivity,
    bootStrapTitle: String?,
    var viewHolderCache: DetailVideoController,
) : BaseDetailAdapter(
    mActivity,
    1,
    bootStrapTitle,
    R.layout.fingertip_layout_wallpaper_detail_4_static
) {

    /**
     * Page changes trigger no work in this adapter.
     */
    override fun onPageChanged(position: Int) {}

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        bindWallpaperImage(holder, bean)
        bindClickListeners(holder, bean)
        // Keyed by layoutPosition, so a later bind at the same position replaces the earlier
        // entry.
        viewHolderCache.holderMap[holder.layoutPosition] = DetailItem(holder, bean)
    }

    private fun bindWallpaperImage(holder: BaseViewHolder, bean: WallPaperBean) {
        // Runs on every bind, so a recycled holder whose panel was hidden starts visible again
        // with its tag reset to true.
        showFloatPanel(holder, bean)
        bindCollectInfo(holder, bean)

        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).apply {
            // Zoom mode fills the view while keeping aspect ratio and crops the overflow; the
            // playback controller is turned off.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)
        ImageLoader2.with(activity).asBitmap().load(bean.wallpaperImg)
            .into(object : CustomTarget<Bitmap>() {
                // The target is not tied to the holder's lifecycle. If the holder is recycled
                // before the load finishes, the result is dropped once ivDetail is tagged with
                // another bean. ivDetail is looked up again on each call.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // This is an identity check, so an equal but distinct bean object is rejected
                    // too. Example: the holder is bound to bean A and then rebound to bean B
                    // before A's bitmap arrives; the tag is now B, so A's bitmap is discarded.
                    if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(resource)
                    // Runs only after the bitmap has been set, and only for the bean this holder
                    // still shows.
                    loadFirstBigImage(holder.itemView.findViewById<ImageView>(R.id.ivDetail), bean)
                }
                // Nothing is cleared here, so the last bitmap stays on ivDetail when the request
                // is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun bindCollectInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        setCollectIcon(holder.itemView.findViewById<ImageView>(R.id.ivCollect), bean.collectStatus)
        setCountTextAlt(holder.itemView.findViewById<TextView>(R.id.tvCollect), bean.collectNum)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // The tag is what the flRoot click handler reads to decide whether to hide or show the
        // panel.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        // The panel is hidden first and the flag set afterwards; any code reading the flag depends
        // on the two staying in step.
        holder.itemView.tag = false
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            // Same-view clicks within 1000 ms are ignored. Example: taps at 0 ms and 1200 ms both
            // run, but a tap at 600 ms is dropped.
            if (!DebouncingUtils.isValid(it, 1000)) return@setOnClickListener
            onItemSetWallpaperClick(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivDownload), 1000)) return@setOnClickListener
            onItemDownloadClick(holder, bean)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A tag that is anything other than true, including null, leads to showing the panel.
            if (holder.itemView.tag == true) hideFloatPanel(holder, bean) else showFloatPanel(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // Debounced against the ivCollect view itself, so rapid taps within one second trigger
            // a single like or collect call.
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000)) return@setOnClickListener
            trackAndLikeOrCollect(bean)
        }
    }
}
