package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.widget_detail_customization_text_color.view.*

import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 文字颜色视图组件
 * 作用：提供颜色选择功能，用户可以点击颜色选项来改变文字颜色
 * 使用场景：在定制界面中用于展示可选颜色列表，支持单选模式
 * 包含：颜色选择列表和选中状态展示
 */
class TextColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    // 颜色列表数据
    private val colors = ArrayList<ColorBean>().apply {
        add(ColorBean(Color.parseColor(StringDecoder.decode("")), true))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
        add(ColorBean(Color.parseColor(StringDecoder.decode(""))))
    }

    // RecyclerView适配器
    private val adapter = ColorAdapter()
    // 颜色选择监听器
    private var colorListener: OnColorSelectedListener? = null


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
        submitColors()
    }

    /**
     * 设置RecyclerView
     * 配置水平滚动列表
     */
    private fun setupRecyclerView() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_text_color, this)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * 设置点击监听器
     * 处理颜色选项的点击事件
     */
    private fun setupClickListener() {
        adapter.setOnItemClickListener { _, _, i ->
            adapter.selectedPosition = i
            adapter.notifyDataSetChanged()
            // 记录点击事件
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    sourceName = WidgetDetailAct.state?.weakAct?.get()?.buildTipText() ?: "",
                    unlockWay = WidgetDetailAct.state?.unlockWay ?: ""
                )
            )
            // 通知监听器颜色已选择
            colorListener?.onColorSelected(adapter.data[i])
        }
    }

    /**
     * 获取布局高度
     * 返回文字颜色选择器的固定高度
     */
    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)
    }

    /**
     * 设置颜色选择监听器
     * 用于接收颜色选择事件
     */
    fun setListeners(colorListener: OnColorSelectedListener) {
        this.colorListener = colorListener
    }

    /**
     * 提交颜色数据
     * 更新适配器数据
     */
    fun submitColors() {
        adapter.setList(colors)
    }

    /**
     * 选择颜色
     * 根据颜色配置设置选中状态
     */
    fun selectColor(color: EditConfig.TextColor) {
        val position = colors.indexOfFirst { color.textColor.color == it.color }
        if (position >= 0 && !color.textColor.disable) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 颜色列表适配器内部类
     * 管理颜色选项列表的显示和交互
     */
    inner class ColorAdapter : BaseQuickAdapter<ColorBean, BaseViewHolder>(R.layout.widget_detail_customization_text_color_item) {
        var selectedPosition = -1000  // 当前选中的位置

        override fun convert(holder: BaseViewHolder, bean: ColorBean) {
            if (selectedPosition == holder.layoutPosition && !bean.disable) {
                holder.itemView.findViewById<CircleImageView>(R.id.colorSelectAble).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<CircleImageView>(R.id.colorSelectAble).visibility = View.GONE
            }

            if (bean.disable) {
                holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundResource(R.mipmap.img_widget_config_disable)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.colorImageView).setBackgroundColor(bean.color)
            }
        }
    }

    /**
     * 颜色选择监听器接口
     * 定义颜色选择回调方法
     */
    interface OnColorSelectedListener {
        fun onColorSelected(bean: ColorBean)
    }
}
