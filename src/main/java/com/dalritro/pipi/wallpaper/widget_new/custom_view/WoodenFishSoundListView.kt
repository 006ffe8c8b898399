/*
 * Shows the soundName of every WoodenFishSound entry in a horizontal RecyclerView, in enum order,
 * and lets the user pick one. setSelectedSound highlights the entry whose name matches a config
 * object and keeps that object. A tap then moves the highlight, writes the tapped name into the
 * kept config and reports it to listener. Highlight state lives only in the adapter's
 * selectedPosition, which starts at 0, so the first row is highlighted until a selection is set or
 * tapped.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 木鱼声音列表视图
 * 
 * 显示可用的木鱼声音选项列表
 * 用于敲木鱼小部件的音效选择
 * 提供声音选择功能
 */
class WoodenFishSoundListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    /**
     * 声音列表适配器
     */
    private val soundAdapter = SoundItemAdapter()
    
    /**
     * 当前选中的木鱼声音
     */
    private var selectedSound: EditConfig.WoodenFishSound? = null
    
    /**
     * 声音选择监听器
     */
    var listener: SoundSelectionListener? = null

    /**
     * 视图缓存
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Property initializers and init blocks run in declaration order, so soundAdapter and
     * viewCache, declared above, already exist when this block uses them.
     */
    init {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_woodenfish_sound_list, this)
        
        // 初始化RecyclerView
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = soundAdapter

        // 加载所有可用的木鱼声音
        val sounds = WoodenFishSound.values().map { it.soundName }
        // Rows are plain name strings whose positions match WoodenFishSound.values() indices,
        // which setSelectedSound relies on.
        soundAdapter.setList(sounds.toMutableList())

        // 设置声音选择点击事件
        soundAdapter.setOnItemClickListener { _, _, position ->
            soundAdapter.updateSelection(position)
            val sound = soundAdapter.data.get(position)
            // Before setSelectedSound is called there is no config to update, but the listener is
            // still told about the tap.
            selectedSound?.soundName = sound
            
            // 通知监听器声音选择变化
            listener?.onSoundSelected(sound)
        }
    }

    /**
     * 设置当前选中的声音
     * 
     * @param soundConfig 声音配置对象
     */
    fun setSelectedSound(soundConfig: EditConfig.WoodenFishSound) {
        // 查找当前选中声音在列表中的位置
        val sounds = WoodenFishSound.values()
        // -1 marks no match; the scan stops at the first entry with the same name.
        var selectedIndex = -1
        
        for (i in sounds.indices) {
            if (sounds[i].soundName == soundConfig.soundName) {
                selectedIndex = i
                break
            }
        }
        
        // 如果找到，更新适配器中的选中位置
        if (selectedIndex >= 0) {
            soundAdapter.updateSelection(selectedIndex)
        }
        
        // The config is kept even when its name matches no entry, in which case the highlight
        // stays where it was.
        selectedSound = soundConfig
    }

    /**
     * 木鱼声音列表适配器
     * 
     * 负责显示声音选项列表
     * 支持选中状态显示
     */
    inner class SoundItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_widget_detail_woodenfish_sound) {

        /**
         * 当前选中项的位置
         */
        private var selectedPosition = 0

        /**
         * 数据绑定
         * 
         * @param holder ViewHolder
         * @param item 声音名称
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val ivIcon = holder.getView<ImageView>(com.lorvidor.xgzmbz.R.id.ivIcon)
            val tvName = holder.getView<TextView>(com.lorvidor.xgzmbz.R.id.tvName)

            // 根据选中状态设置样式
            if (holder.bindingAdapterPosition == selectedPosition) {
                // 选中状态：白色图标和文字
                holder.itemView.isSelected = true
                // Rows are rebound through notifyItemChanged, so both branches set every style to
                // undo the other state on recycled holders.
                ivIcon.setColorFilter(Color.WHITE)
                tvName.setTextColor(Color.WHITE)
            } else {
                // 未选中状态：黑色图标和文字
                holder.itemView.isSelected = false
                ivIcon.setColorFilter(Color.BLACK)
                tvName.setTextColor(Color.BLACK)
            }

            // 设置声音名称
            tvName.text = item
        }

        /**
         * 更新选中状态
         * 
         * @param position 新的选中位置
         */
        fun updateSelection(position: Int) {
            // Only the old and new rows are refreshed, e.g. moving from 0 to 2 rebinds rows 0 and
            // 2; tapping the row already selected refreshes it twice.
            val previousSelected = selectedPosition
            selectedPosition = position
            
            // 刷新选中项和之前选中项
            notifyItemChanged(previousSelected)
            notifyItemChanged(position)
        }
    }

    /**
     * 声音选择监听器接口
     */
    interface SoundSelectionListener {
        /**
         * 声音选择回调
         * 
         * @param soundName 选择的声音名称
         */
        fun onSoundSelected(soundName: String)
    }

    /**
     * 查找指定ID的视图（带缓存）
     * 
     * @param viewId 视图ID
     * @return 缓存的视图对象，不存在时返回null
     */
    fun findCachedViewById(viewId: Int): View? {
        // A missing view returns null from the whole function and is not cached, so a later call
        // looks it up again.
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }

    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
