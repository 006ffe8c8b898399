/*
 * Binds each page of a detail pager for static nature wallpapers. convert loads the wallpaper
 * image as a bitmap into ivDetail, wires the click listeners, and stores a DetailItem in the
 * shared DetailVideoController's holderMap, keyed by layout position. onPageChanged later reads
 * that entry back to rebind the page's placeholder. Whether the float panel is showing is kept in
 * itemView.tag, which show/hide set and root clicks read.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import com.bumptech.glide.request.target.CustomTarget
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.ImageLoader2
import com.bumptech.glide.request.transition.Transition

/**
 * 静态壁纸详情适配器，用于展示自然类静态壁纸
 */
class NatureDetail4StaticAdapter(activity: AppCompatActivity, themeName: String?,
                          viewStateStore: DetailVideoController
) : BaseDetailAdapter(
    activity, 1,
     themeName, R.layout.layout_wallpaper_detail_4_static_nature
) {

    /**
     * Shared store in which convert writes and onPageChanged reads DetailItem entries by layout
     * position.
     */
    var itemStateStore: DetailVideoController
    init  {
            itemStateStore = viewStateStore

    }


    /**
     * Image binding runs before the state entry is stored. A rebind of the same position
     * overwrites that position's entry.
     */
    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {

        bindStaticImage(holder, bean)
        bindClickListeners(holder, bean)
        val state: DetailItem = DetailItem(holder, bean)
        itemStateStore.holderMap[holder.layoutPosition] = (state)
    }

    /**
     * If no entry exists for the position, the !! throws, and the catch turns that page change
     * into a no-op. Any exception from bindPlaceholder is swallowed the same way.
     */
    override fun onPageChanged(position: Int) {
        try {
            val item = itemStateStore.holderMap[position]!!
            bindPlaceholder(item.holder, item.bean)
        } catch (ignored: Exception) {
        }
    }


    private fun onSetWallpaperClick(holder: BaseViewHolder, bean: WallPaperBean, view: View) {
        // This is a per-view debounce of 1000 ms. For example, taps at 0 ms and 600 ms start one
        // set action, and a tap at 1200 ms starts another.
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return
        }
        onItemSetWallpaperClick(holder, bean)
    }

    // itemView 的 tag 记录浮层当前是否显示，点击时切换
    private fun onRootClick(holder: BaseViewHolder, bean: WallPaperBean, view: View) {
        if (holder.itemView.tag == true) {
            hideFloatPanel(holder, bean)
        } else {
            showFloatPanel(holder, bean)
        }
    }

    /**
     * Every fresh bind starts with the float panel shown and the tag set to true. The bean is then
     * stored on ivDetail under its own id key so the async callback can match it.
     */
    private fun bindStaticImage(holder: BaseViewHolder, bean: WallPaperBean) {

         showFloatPanel(holder, bean)
         bindPlaceholder(holder, bean)
         holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
         holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
         holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
         holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)
         // The load is asynchronous, so by the time the bitmap arrives the holder may have been
         // rebound to another bean.
         ImageLoader2.with(context).asBitmap().load(bean.wallpaperImg)
             .into(object : CustomTarget<Bitmap>() {
                 override  fun onResourceReady(
                     resource: Bitmap,
                     transition: Transition<in Bitmap>?
                 ) {
                     // Skip the result when the holder has since been bound to another bean.
                     if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                     holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(resource)
                     // loadFirstBigImage runs only after a preview bitmap has been set for the
                     // bean still bound.
                     loadFirstBigImage(
                         holder.itemView.findViewById<ImageView>(R.id.ivDetail),
                         bean
                     )
                 }

                 // When the request is cleared, ivDetail's current image is left as it is.
                 override  fun onLoadCleared(placeholder: Drawable?) {}
             })
        }


    /**
     * Both listeners capture this bind's holder and bean. A later bind replaces them.
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<LinearLayout>(R.id.setWallpaper).setOnClickListener { view -> onSetWallpaperClick(holder, bean, view) }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener { view -> onRootClick(holder, bean, view) }

    }

    private fun bindPlaceholder(holder: BaseViewHolder, bean: WallPaperBean) {
    }

    /**
     * The tag must stay in step with clFloat's visibility, because onRootClick reads only the tag.
     * A tag that is not true, null included, counts as hidden.
     */
    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = (true)
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        holder.itemView.tag = (false)
    }
}
