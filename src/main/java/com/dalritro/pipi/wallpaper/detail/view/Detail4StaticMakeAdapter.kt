/*
 * Shows one static wallpaper page. Each bind shows the set-wallpaper button, loads the bean's
 * image as a bitmap, and only then starts loadFirstBigImage on the same view. The item view's tag
 * holds whether the set button is visible: tapping the root toggles it, and the button passes
 * debounced clicks to onItemSetWallpaperClick. Every bound holder and bean pair is also stored in
 * the video controller's holderMap under the holder's layout position, so the controller and this
 * adapter share the same page entries.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.ImageLoader2

/**
 * 显示静态壁纸
 */
class Detail4StaticMakeAdapter(activity: AppCompatActivity,pageFrom:String?,detailVideoController: DetailVideoController) : BaseDetailAdapter(activity,1,pageFrom,R.layout.layout_wallpaper_detail_4_static_make){

    /**
     * The controller given at construction; convert writes a DetailItem into its holderMap on
     * every bind.
     */
    var videoController:DetailVideoController

    init {
        videoController=detailVideoController
    }

    /**
     * 显示壁纸设置按钮
     *
     * @param holder BaseViewHolder
     * @param bean   WallPaperBean
     */
    private fun showSetButton(holder: BaseViewHolder, bean: WallPaperBean) {
        // The Boolean tag must stay in step with the button's visibility, because onRootClick
        // reads only the tag to decide which way to toggle.
        holder.itemView.tag=true
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).visibility=View.VISIBLE
    }

    /**
     * 隐藏壁纸设置按钮
     *
     * @param holder BaseViewHolder
     * @param bean   WallPaperBean
     */
    private fun hideSetButton(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag=false
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).visibility=View.GONE
    }

    /**
     * 设置按钮点击
     *
     * @param holder     BaseViewHolder
     * @param bean WallPaperBean
     * @param v          View
     */
    private fun onSetClick(adapter: Detail4StaticMakeAdapter, holder: BaseViewHolder, bean: WallPaperBean, v: View) {
        // DebouncingUtils.isValid returns false for a repeat click on the same view within 1000
        // ms, so a double tap triggers the set action once.
        if (!DebouncingUtils.isValid(v, 1000))
            return
        adapter?.onItemSetWallpaperClick(holder, bean)
    }

    /**
     * 根部view点击
     *
     * @param holder     BaseViewHolder
     * @param bean WallPaperBean
     * @param v          View
     */
    private fun onRootClick(holder: BaseViewHolder, adapter: Detail4StaticMakeAdapter, bean: WallPaperBean, v: View) {
        // Only a tag equal to true counts as visible; a null or non-Boolean tag takes the show
        // branch.
        if (holder.itemView.tag == true) {
            adapter?.hideSetButton(holder, bean)
        } else {
            adapter?.showSetButton(holder, bean)
        }
    }
    /**
     * 设置图片
     *
     * @param holder     BaseViewHolder
     * @param bean WallPaperBean
     */
    private fun bindImage(holder: BaseViewHolder, bean: WallPaperBean) {
        // Each bind starts in the visible state, so a recycled view does not carry over a hidden
        // button from the page it showed before.
        showSetButton(holder, bean)
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility=View.VISIBLE
        // The tag under the R.id.ivDetail key marks which bean the view currently shows. The check
        // in onResourceReady compares by reference with !==, so even an equal but different bean
        // object is rejected.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)
        val headerTarget: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(resource)
                // The large image load starts only after the bitmap is on screen, and only for the
                // bean that passed the tag check above.
                loadFirstBigImage(holder.itemView.findViewById<ImageView>(R.id.ivDetail), bean)//加载大图
            }

            // Nothing is done here, so the bitmap already set on the view stays when Glide clears
            // this target.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        }
        // The load is asynchronous; onResourceReady may run after the holder has been rebound to
        // another page, so it ignores results whose bean no longer matches the view's tag.
        ImageLoader2.with(context).asBitmap().load(bean.wallpaperImg).into(headerTarget)
    }
    /**
     * 绑定事件
     *
     * @param holder     BaseViewHolder
     * @param bean WallPaperBean
     */
    private fun bindClicks(holder: BaseViewHolder, bean: WallPaperBean) {
        // Listeners are replaced on every bind, so they always capture the holder and bean of the
        // latest bind.
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
                v -> onSetClick(this,holder,bean,v)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
                v -> onRootClick(holder,this,bean,v)
        }
    }

    /**
     * bindImage runs first, so the button state and tag are reset before the click handlers are
     * set and the holder is registered.
     */
    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        bindImage(holder, bean)
        bindClicks(holder, bean)
        videoController.holderMap.put(holder.layoutPosition, DetailItem(holder, bean))
    }
}
