package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AppStateManager
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 🎬 详情页游客模式适配器
 * 
 * 用于游客模式壁纸详情展示的RecyclerView适配器，继承自BaseDetailAdapter
 * 提供预览图显示和设置壁纸功能
 * 
 * 核心功能特点：
 * - 🎯 简化功能：仅提供预览图显示和设置壁纸功能
 * - 📱 使用Group容器统一管理界面元素的显示/隐藏
 * - 🖼️ 视频播放：使用无控制器的StyledPlayerView
 * - 🔄 交互控制：支持点击切换Group元素显示/隐藏状态
 * 
 * 与BaseDetailAdapter的区别：
 * - 群组管理：使用Group容器统一管理元素而非单独控制
 */
class Detail4GuestAdapter(activity: AppCompatActivity, controller:DetailVideoController)
    : BaseDetailAdapter(activity, 0, StringDecoder.decode("SkFQQ0Y="), R.layout.layout_wallpaper_detail_4_guest){

    // 保存各位置 ViewHolder 映射的数据对象
    var dataStore: DetailVideoController = controller

    /**
     * 👥 显示元素组
     * 
     * 显示Group容器中的元素，并更新视图状态标记
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象（用于参数传递）
     */
    private fun showGroup(holder: BaseViewHolder, bean: WallPaperBean){
        // The tag is the only state the root toggle reads, so it must change together with the
        // Group visibility.
        holder.itemView.tag = true
        holder.itemView.findViewById<Group>(R.id.group).visibility = View.VISIBLE
    }

    /**
     * 🙈 隐藏元素组
     * 
     * 隐藏Group容器中的元素，并更新视图状态标记
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象（用于参数传递）
     */
    private fun hideGroup(holder: BaseViewHolder, bean: WallPaperBean){
        holder.itemView.tag = false
        // GONE on a Group applies to every view it references, hiding the whole overlay in one
        // call.
        holder.itemView.findViewById<Group>(R.id.group).visibility = View.GONE
    }

    /**
     * 🎭 绑定动态内容显示
     * 
     * 配置游客模式的内容显示：
     * - 初始显示元素组（Group可见）
     * - 配置StyledPlayerView为无控制器播放模式
     * - 加载详情预览图作为占位
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun bindDynamicContent(holder: BaseViewHolder, bean: WallPaperBean){
        // Each bind resets the overlay to visible, so a recycled holder never keeps the hidden
        // state of another item.
        showGroup(holder, bean)
        // Zoom crops the video to fill the page; with the controller off, taps fall through to the
        // root toggle.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
            .resizeMode =  AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
            .useController = false
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader2.with(context)
            .load(bean.wallpaperImg).into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }

    /**
     * 🎛️ 绑定交互事件监听器
     * 
     * 为游客模式界面设置两个交互监听器：
     * 1. 设置壁纸按钮：调用onItemSetWallpaperClick
     * 2. 根视图区域：切换元素组的显示/隐藏状态
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean){
        // 设置壁纸按钮
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            onItemSetWallpaperClick(holder, bean)
        }
        // 切换元素组显示状态
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A null tag compares unequal to true, so an unset tag counts as hidden and the first
            // tap shows the group.
            if(holder.itemView.tag == true) {
                hideGroup(holder, bean)
            }else{
                showGroup(holder, bean)
            }
        }
    }

    /**
     * 🎯 设置壁纸回调处理器
     * 
     * 调用 AppStateManager.restartToLauncher
     * 
     * @param holder RecyclerView项目的ViewHolder对象
     * @param bean 当前页面对应的壁纸数据对象
     * @param savePaper 设置标记
     */
    override fun onItemSetWallpaperClick(
        holder: BaseViewHolder,
        bean: WallPaperBean,
        savePaper: Boolean
    ) {
        // Setting a wallpaper here never applies it; it always hands the activity to
        // restartToLauncher instead, whatever savePaper says.
        AppStateManager.restartToLauncher(activity)
    }

    /**
     * 🚀 RecyclerView项目绑定方法 - 初始化Item显示内容
     * 
     * 在新Item显示时调用，负责初始化Item的所有内容：
     * 1. 绑定动态内容（播放视图、图片加载）
     * 2. 绑定交互事件监听器
     * 3. 保存到 dataStore 的 holderMap 中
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
