/*
 * Builds the default settings for a quick-start grid widget. forWidgetCode matches the widget type
 * code against three grid sizes and constructs a new config on each call. The sizes differ only in
 * the starting icon column count and its allowed range. Every branch, including the fallback, uses
 * text colour -1 (0xFFFFFFFF as an int), the same background colour, alpha 100, a default icon
 * corner and the list from QuickStartWidgetHelper.getAllWidgetList(). All fields are var, so an
 * editor can change a returned config in place.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

/**
 *  描述：   快捷启动网格Widget配置类
 */
@Keep
data class QuickStartGridConfig(var textColor: ColorBean, //字体颜色
                                var backgroundColor: BackgroundColorChoose, //背景颜色
                                var alpha: Int,     //背景透明度
                                var iconColumnNum: IconColumnNumBean, //图标行列数
                                var iconCorner: EditConfig.IconCorner,//图标圆角
                                var appList: MutableList<QuickStartApp4DbBean>) {//app列表
    companion object {

        /**
         * The result depends only on which WidgetType code widgetType equals. Any string that
         * matches none of the three grid codes still gets a usable config, with
         * IconColumnNumBean's own default column settings.
         */
        fun forWidgetCode(widgetType: String): QuickStartGridConfig {

            // A when over a String compares with equals, so the match is on the code's content and
            // not on object identity.
            return when (widgetType) {

                // A 2x2 widget shows 2 columns (from 2 up to 4).
                WidgetType.Quick_Start_Grid_22.code ->
                    QuickStartGridConfig(textColor = ColorBean.fromColor(-1),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("DgUABwpwcw==")),
                            alpha = 100,
                            iconColumnNum = IconColumnNumBean(curNum = 2,
                                    min = 2, max = 4),
                            iconCorner = EditConfig.IconCorner(),
                            appList = QuickStartWidgetHelper.instance.getAllWidgetList())

                // Quick_Start_Grid_42 starts at 5 columns. The user can move the count between 4
                // and 6.
                WidgetType.Quick_Start_Grid_42.code ->
                    QuickStartGridConfig(textColor = ColorBean.fromColor(-1),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("DgUABwpwcw==")),
                            alpha = 100,
                            iconColumnNum = IconColumnNumBean(curNum = 5,
                                    min = 4, max = 6),
                            iconCorner = EditConfig.IconCorner(),
                            appList = QuickStartWidgetHelper.instance.getAllWidgetList())

                // min and max are both 5, so Quick_Start_Grid_44 always keeps 5 columns and offers
                // no range to adjust.
                WidgetType.Quick_Start_Grid_44.code ->
                    QuickStartGridConfig(textColor = ColorBean.fromColor(-1),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("DgUABwpwcw==")),
                            alpha = 100,
                            iconColumnNum = IconColumnNumBean(curNum = 5,
                                    min = 5, max = 5),
                            iconCorner = EditConfig.IconCorner(),
                            appList = QuickStartWidgetHelper.instance.getAllWidgetList())

                else    -> QuickStartGridConfig(textColor = ColorBean.fromColor(-1),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("DgUABwpwcw==")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.instance.getAllWidgetList())

            }
        }
    }
}
