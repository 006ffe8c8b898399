/*
 * Binds each page of a dynamic wallpaper detail list. On each bind, convert shows the floating
 * controls and sets up the player view with zoom and no controller. It also loads the preview
 * image, wires the click listeners and records the holder and bean in the shared
 * DetailVideoController holderMap, keyed by layout position. onPageChanged reads that map back by
 * page index, so a page only has an entry after convert has run for it. The item view's tag holds
 * the Boolean visibility state of the floating controls.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.ImageLoader2

/**
 * 🎬 Detail4 动态壁纸制作详情适配器
 * 
 * 专用于显示动态壁纸制作相关的详情页面：
 * - 功能按钮：装饰、充电动画、设置壁纸
 * - 使用StyledPlayerView进行视频播放，同时显示预览图
 * - 点击背景可切换功能按钮显示/隐藏
 * 
 * 技术特点：
 * - 支持无控制器播放 (setUseController(false))
 */
class Detail4DynamicMakeAdapter(
    activity: AppCompatActivity,     // 宿主Activity
    title: String?,                  // 页面标题
    controller:DetailVideoController // 详情视频控制器
) : BaseDetailAdapter(activity, 0, title, R.layout.layout_wallpaper_detail_4_dynamic_make){

    // 保存各位置 ViewHolder 映射的数据对象
    var dataStore: DetailVideoController = controller

    /**
     * 🎯 显示浮动功能按钮
     * 
     * 将功能按钮组设为可见，并更新视图状态标记
     *
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun showFloatView(holder: BaseViewHolder, bean: WallPaperBean){
        // The tag is the only record of the controls' visibility, and the flRoot listener reads it
        // to decide which way to toggle.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    /**
     * 🙈 隐藏浮动功能按钮
     * 
     * 将功能按钮组设为不可见，并更新视图状态标记
     *
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun hideFloatView(holder: BaseViewHolder, bean: WallPaperBean){
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }
    
    /**
     * 🎛️ 绑定浮动功能按钮的点击事件处理器
     * 
     * 为动态壁纸制作的特殊功能按钮设置点击监听器：
     * - 装饰功能：调用onDecorateClick
     * - 充电动画：调用onItemChargeClick  
     * - 设置壁纸：调用onItemSetWallpaperClick
     * - 整体区域：切换功能按钮的显示/隐藏状态
     *
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean){
        // Listeners are set again on every bind, which replaces those from an earlier bind, so
        // each click lambda captures this bind's holder and bean.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clDecorate).setOnClickListener {
            onDecorateClick(holder, bean)
        }

        holder.itemView.findViewById<ConstraintLayout>(R.id.clCharge).setOnClickListener {
            onItemChargeClick(holder, bean)
        }

        // 设置壁纸按钮
        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener {
            onItemSetWallpaperClick(holder, bean)
        }

        // 切换浮动按钮显示状态
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // Comparing with true means a null or non-Boolean tag counts as hidden, so the first
            // tap shows the controls; tag true hides them, tag false shows them.
            if(holder.itemView.tag == true) {
                hideFloatView(holder, bean)
            }else{
                showFloatView(holder, bean)
            }
        }
    }

    /**
     * 🎭 绑定动态内容显示
     * 
     * 配置动态壁纸制作的内容显示：
     * - 显示功能按钮组
     * - 调用占位处理
     * - 配置视频播放视图（无控制器模式）
     * - 加载详情预览图作为占位
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun bindDynamicContent(holder: BaseViewHolder, bean: WallPaperBean){
        // Each bind starts with the controls visible and the tag true, so a recycled holder whose
        // controls were hidden is reset.
        showFloatView(holder, bean)
        bindPlaceholder(holder, bean)
        // Zoom mode keeps the video's aspect ratio and fills the view by cropping the overflowing
        // edge.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =  AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // No playback controls are drawn over the video.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        // The preview image is made visible on every bind, so the page shows the still image
        // independent of the video state.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader2.with(context).load(bean.wallpaperImg).into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }
    
    
    /**
     * 🎬 播放占位处理（当前无操作）
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun bindPlaceholder(holder: BaseViewHolder, bean: WallPaperBean){
    }

    /**
     * 📄 处理页面切换事件
     * 
     * 当ViewPager页面切换时，对已存在的Item调用占位处理
     * 
     * @param page 当前选中的页面位置
     */
    override fun onPageChanged(page: Int) {
        // Any exception from the lookup or the call is caught and ignored, so a page change never
        // throws from this method.
        try {
            // The page index is used as the key, matching the layoutPosition stored in convert; a
            // page not yet bound gives null and nothing happens.
            val nv = dataStore.holderMap[page]
            if (nv != null){
                bindPlaceholder(nv.holder, nv.bean)
            }
        }catch (_:Exception){}
    }

    /**
     * 🚀 RecyclerView项目绑定方法 - 初始化Item显示内容
     * 
     * 在新Item显示时调用，负责初始化Item的所有内容,并存入管理数据
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前位置对应的壁纸数据对象
     */
    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        // 绑定动态内容
        bindDynamicContent(holder, bean)

        // 绑定点击事件监听器
        bindClickListeners(holder, bean)

        // 将 ViewHolder 映射保存到集合中
        dataStore.holderMap[holder.layoutPosition] = DetailItem(holder,bean)
    }
}
