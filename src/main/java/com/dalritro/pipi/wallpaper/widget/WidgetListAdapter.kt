package com.dalritro.pipi.wallpaper.widget

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.tutoria.ThemeSetupTutorialDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.AnimationFactory
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.ImmersiveHelper
import unnamed.ResultCallback3
import unnamed.StringDecoder

class WidgetListAdapter(
    var position: Int = -1,
    var callback: ResultCallback3<Int>? = null,
    var theme: ThemeBean? = null,
    var widgetInfo: WidgetInfoBean? = null,
) :
    BaseQuickAdapter<WidgetBean, BaseViewHolder>(R.layout.item_widget_list), AnimationFactory {

    override fun convert(holder: BaseViewHolder, bean: WidgetBean) {
        holder.itemView.findViewById<TextView>(R.id.tvWidgetName)
            .text = bean.name ?: StringDecoder.decode("")
        bean.previewUrl?.let {
            ImageLoader2.with(context).load(it)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgWidgetPre))
        }
        holder.itemView.findViewById<TextView>(R.id.tvAddWidget).setOnClickListener {
            val clickPage = StringDecoder.decode("")
            val clickModule = StringDecoder.decode("")
            val clickState = StringDecoder.decode("")
            val clickAction = StringDecoder.decode("")
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    clickPage,
                    clickModule,
                    clickState,
                    clickAction,
                    themeId = theme?.id?.toString() ?: ""
                )
            )
            if (theme == null && widgetInfo == null) {
                val widgetEvent = StringDecoder.decode("")
                val widgetPage = StringDecoder.decode("")
                val widgetModule = StringDecoder.decode("")
                val widgetState = StringDecoder.decode("")
                EventTracker.track(
                    widgetEvent,
                    EventTracker.buildParams(
                        widgetPage,
                        widgetModule,
                        widgetState,
                        clickAction,
                        themeId = "${bean.colNum}*${bean.rowNum}",
                        widgetId = bean.code ?: ""
                    )
                )
            }
            if (this@WidgetListAdapter.position != -1) {
                ImmersiveHelper.bindWidget(
                    context,
                    this@WidgetListAdapter.position,
                    bean
                )
                callback?.call(300)
            } else {
                widgetInfo?.let { widgetInfoBean ->
                    val widgetEvent = StringDecoder.decode("")
                    val subWidgetModule = StringDecoder.decode("")
                    EventTracker.track(
                        widgetEvent,
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            subWidgetModule,
                            StringDecoder.decode(""),
                            clickAction,
                            widgetInfoBean.subWidgets?.joinToString(StringDecoder.decode("")) {
                                it.widgetCode ?: ""
                            } ?: "",
                            bean.code ?: "",
                            widgetId = widgetInfoBean.widgetCode ?: ""
                        )
                    )
                }
                addWidget(bean)
            }
        }
    }


    private fun addWidget(bean: WidgetBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 尝试判断手机是否支持创建小组件
            if (RomUtils.isHuawei() || RomUtils.isOppo() || StringDecoder.decode("") == RomUtils.getRomInfo().name) {
                // 如果手机厂商支持直接添加小组件，则执行添加绑定的操作
                pinWidget(bean)
            } else {
                // 如果手机不支持直接添加小组件，则显示小组件添加教程
                showSetupTutorial()
            }
        } else {
            // 如果手机不支持直接添加小组件，则显示小组件添加教程
            showSetupTutorial()
        }
    }

    @RequiresApi(26)
    private fun pinWidget(bean: WidgetBean) {
        ImmersiveHelper.requestPinWidget(context, bean, callback)
    }

    /**
     * 展示小组件添加教程
     */
    private fun showSetupTutorial() {
        DialogBuilder.Builder(context).withContent(ThemeSetupTutorialDialog(context))
            .show()
    }

}
