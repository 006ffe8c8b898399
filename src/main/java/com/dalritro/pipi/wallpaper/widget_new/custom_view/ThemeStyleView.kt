package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme

import kotlinx.android.synthetic.main.widget_detail_customization_theme_style.view.*

import unnamed.StringDecoder

/**
 * 主题样式视图组件
 * 作用：提供主题样式选择功能，用户可以选择不同的小组件主题样式
 * 使用场景：在定制界面中用于展示可选主题样式，支持水平滚动选择
 * 包含：主题样式列表和选择回调
 */
class ThemeStyleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    // 样式选择监听器
    private var listener: OnThemeSelectedListener? = null
    // RecyclerView适配器
    private val adapter = ThemeStyleAdapter()

    init {
        post {
            // 初始化组件
            initialize()
        }
    }

    /**
     * 初始化组件
     * 设置布局和各种配置
     */
    private fun initialize() {
        setupRecyclerView()
        setupClickListener()
        submitThemes()
    }

    /**
     * 设置RecyclerView
     * 配置水平滚动列表
     */
    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_theme_style, this)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * 设置点击监听器
     * 处理主题样式选项的点击事件
     */
    private fun setupClickListener() {
        adapter.setOnItemClickListener { adapter, _, i ->
            val theme = if (i == 0) {
                WidgetTheme.THEME1
            } else {
                WidgetTheme.THEME2
            }
            this.listener?.onThemeSelected(theme)
        }
    }

    /**
     * 获取布局高度
     * 返回主题样式选择器的固定高度
     */
    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_56)
    }

    /**
     * 设置样式选择监听器
     * 用于接收主题样式选择事件
     */
    fun setListeners(listener: OnThemeSelectedListener) {
        this.listener = listener
    }

    /**
     * 提交主题示例数据
     * 更新适配器数据
     */
    fun submitThemes() {
        val data = ArrayList<String>()
        data.add(StringDecoder.decode(""))
        data.add(StringDecoder.decode(""))
        adapter.setList(data)
    }

    /**
     * 主题样式适配器内部类
     * 管理主题样式列表的显示和交互
     */
    inner class ThemeStyleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_detail_customization_theme_style_item) {
        override fun convert(holder: BaseViewHolder, bean: String) {
            holder.itemView.findViewById<ImageView>(R.id.themeStyleImageView).setBackgroundColor(Color.parseColor(bean))
        }
    }

    /**
     * 样式选择监听器接口
     * 定义主题样式选择回调方法
     */
    interface OnThemeSelectedListener {
        fun onThemeSelected(theme: WidgetTheme)
    }
}
