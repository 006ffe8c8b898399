package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

/**
 * XPanel 自定义面板的配置实体类
 */
@Keep
open class XPanelConfig(
    /**
     * 字体颜色
     */
    var textColor: ColorBean = ColorBean.fromColor(-16777216),
    /**
     * Widget背景色
     */
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofResId(-1),
    /**
     * Widget透明度
     */
    var alpha: Int = 100,
) {

    companion object {
        fun forWidgetCode(widgetCode: String): XPanelConfig {
            return if (widgetCode == WidgetType.XPanel_Astronaut_44.code
                || widgetCode == WidgetType.XPanel_Astronaut_42.code
                || widgetCode == WidgetType.XPanel_Astronaut_22.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                    backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),alpha = 100
                )
            } else if(widgetCode == WidgetType.XPanel_Classic_22.code
                || widgetCode == WidgetType.XPanel_Classic_42.code
                || widgetCode == WidgetType.XPanel_Classic_44.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(-16777216),
                    backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),alpha = 100
                )
            } else if(widgetCode == WidgetType.XPanel_Dinosaur_22.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_xpanel_dinosaur_22_1)
                )
            } else if(widgetCode == WidgetType.XPanel_Dinosaur_42.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_xpanel_dinosaur_42_1)
                )
            } else if(widgetCode == WidgetType.XPanel_Dinosaur_44.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_xpanel_dinosaur_44_1)
                )
            } else if(widgetCode == WidgetType.XPanel_Fat_Shark_22.code
                || widgetCode == WidgetType.XPanel_Fat_Shark_42.code
                || widgetCode == WidgetType.XPanel_Fat_Shark_44.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(-1),
                    backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode(""))
                )
            } else if(widgetCode == WidgetType.XPanel_Apple_Color_42.code) {
                XPanelConfig(
                    textColor = ColorBean.fromColor(-1),
                    backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_xpanel_color_42_1)
                )
            } else {
                XPanelConfig(textColor = ColorBean.fromColor(-16777216),backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),alpha = 100)
            }
        }
    }

}
