/*
 * Binds one static wallpaper detail page per bean: convert fills in the image, author and tag info
 * and the VIP tag, wires the click handlers and records the holder and bean in
 * dataSource.holderMap under the holder's layout position. onPageChanged later reads that map to
 * re-bind the info for the page that became current. The floating panel's shown or hidden state
 * lives in itemView.tag as a Boolean; showFloatPanel and hideFloatPanel set it, and the root click
 * handler reads it to toggle.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AppStateManager
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.DialogHelper2
import unnamed.ImageLoader2
import unnamed.StringDecoder

class Detail4StaticAdapter(activity: AppCompatActivity, source: String?, var dataSource: DetailVideoController) :
    BaseDetailAdapter(activity, 1, source, R.layout.layout_wallpaper_detail_4_static) {

    override fun onPageChanged(position: Int) {
        try {
            // The map is keyed by the position at bind time; a position with no entry makes !!
            // throw, and the catch drops it, along with any error from rebinding.
            val item = dataSource.holderMap[position]!!
            bindWallpaperInfo(item.holder, item.bean)
        } catch (ignored: Exception) {
        }
    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        bindStaticContent(holder, bean)

        //绑定点击事件
        bindClickListeners(holder, bean)

        //移动积分入口
        bindIntegralEntrance(holder)

        // This registration runs last, after all binding, so a holder is only found by
        // onPageChanged once it has been fully bound for this bean.
        dataSource.holderMap.put(holder.layoutPosition, DetailItem(holder, bean))
    }

    private fun bindStaticContent(holder: BaseViewHolder, bean: WallPaperBean) {
        showFloatPanel(holder, bean)
        bindWallpaperInfo(holder, bean)
        val surfaceView: StyledPlayerView = holder.itemView.findViewById(R.id.surfaceView)
        // Zoom crops the player content to fill the page, and the playback controls are hidden
        // because this page shows a still image.
        surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setUseController(false)
        //绑定背景
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The bean is stored on the ImageView so the async bitmap callback can check which bean
        // the view shows when the load finishes.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)
        ImageLoader2.with(activity).asBitmap().load(bean.wallpaperImg).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // Identity check against recycling: a holder bound to bean A, then rebound to bean
                // B before A's bitmap arrives, carries tag B, so A's bitmap is dropped.
                if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(bitmap)
                loadFirstBigImage(holder.itemView.findViewById(R.id.ivDetail), bean)
            }

            // Nothing is reset when the target is cleared, so the view keeps whatever bitmap it
            // last received.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun bindWallpaperInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        //隐藏进度条
        holder.itemView.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
        loadImage(activity, holder.itemView.findViewById(R.id.imgAuthor), bean.author?.headUrl)
        setCollectIcon(holder.itemView.findViewById(R.id.ivCollect), bean.collectStatus)
        setCountTextAlt(holder.itemView.findViewById(R.id.tvCollect), bean.collectNum)
        // The decoded prefix goes in front of the designer value.
        holder.itemView.findViewById<TextView>(R.id.tv_author).text = StringDecoder.decode("bQ==") + bean.designer
        setTagList(holder.itemView.findViewById(R.id.rcvDetailTag), bean.tags) //标签列表
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // A true tag marks the floating panel as shown, and every bind resets it to true.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        bindVipTag(holder, bean)
    }

    /**
     * 绑定VIP标签
     */
    private fun bindVipTag(holder: BaseViewHolder, bean: WallPaperBean) {
        // Only vipFeatures == 1 shows the tag; any other value hides it.
        if (bean.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.VISIBLE
            if (AppStateManager.isIaaMode()) {
                // With no cached product, the label keeps its existing text and no amount is
                // added.
                PayManager.cachedProduct?.let {
                    holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).text = StringDecoder.decode("wouQ") + it.showAmount
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.GONE
        }
    }

    private fun bindIntegralEntrance(holder: BaseViewHolder) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.moveIntegralEntrance)
        // showEntrance is called each time a page is bound, not once per holder.
        imageView.let {
            DialogHelper2.showEntrance(it)
        }
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener {
            bean.author?.apply {
                AuthorUserInfoActivity.start(activity, this)
            }
        }
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            // 防止快速重复点击
            if (!DebouncingUtils.isValid(it, 1000)) {
                return@setOnClickListener
            }
            onItemSetWallpaperClick(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            // 防止快速重复点击
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivDownload), 1000)) {
                return@setOnClickListener
            }
            onItemDownloadClick(holder, bean)
        }
        // Share has no debounce, so quick repeated taps each call onItemShareClick.
        holder.itemView.findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            onItemShareClick(holder, bean)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A tag of false or null counts as hidden, so the next tap shows the panel again.
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder, bean)
            } else {
                showFloatPanel(holder, bean)
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // 防止快速重复点击
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000)) {
                return@setOnClickListener
            }
            // The 1000 ms debounce keeps a fast double tap from running the like or collect action
            // twice.
            trackAndLikeOrCollect(bean)
        }
    }

    /**
     * Clearing the tag to false lets the next root tap take the show branch.
     */
    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        holder.itemView.tag = false
    }
}
