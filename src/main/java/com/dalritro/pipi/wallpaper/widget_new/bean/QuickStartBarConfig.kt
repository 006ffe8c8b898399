package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum

import unnamed.StringDecoder

@Keep
data class QuickStartBarConfig(
        var barItems: List<QuickStartApp4DbBean>,
        var textColor: ColorBean,
        var backgroundColor: BackgroundColorChoose,
        var alpha: Int,
) {
    companion object BarConfigFactory {
        fun forWidgetType(widgetType: String): QuickStartBarConfig =
                when(widgetType) {
                    WidgetType.Quick_Start_Bar_12.code -> QuickStartBarConfig(
                            barItems = listOf(
                                            QuickStartApp4DbBean(appPackName = AppEnum.WEI_XIN.appPackage, appName = AppEnum.WEI_XIN.appName)),
                            textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                            alpha = 100
                    )
                    WidgetType.Quick_Start_Bar_21.code -> QuickStartBarConfig(

                            barItems = listOf(
                                    QuickStartApp4DbBean(appPackName = AppEnum.KUAI_SHOU.appPackage, appName = AppEnum.KUAI_SHOU.appName)),
                            textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                            alpha = 100
                    )
                    WidgetType.Quick_Start_Bar_22.code -> QuickStartBarConfig(

                            barItems = listOf(
                                    QuickStartApp4DbBean(appPackName = AppEnum.WEI_XIN.appPackage, appName = AppEnum.WEI_XIN.appName),
                                    QuickStartApp4DbBean(appPackName = AppEnum.WANG_YI_YUN_YIN_YUE.appPackage, appName = AppEnum.WANG_YI_YUN_YIN_YUE.appName),
                                    QuickStartApp4DbBean(appPackName = AppEnum.WEI_BO.appPackage, appName = AppEnum.WEI_BO.appName)),
                            textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                            alpha = 100
                    )
                    else -> QuickStartBarConfig(

                            barItems =  listOf(
                                    QuickStartApp4DbBean(appPackName = AppEnum.WEI_XIN.appPackage, appName = AppEnum.WEI_XIN.appName),
                                    QuickStartApp4DbBean(appPackName = AppEnum.WANG_YI_YUN_YIN_YUE.appPackage, appName = AppEnum.WANG_YI_YUN_YIN_YUE.appName),
                                    QuickStartApp4DbBean(appPackName = AppEnum.WEI_BO.appPackage, appName = AppEnum.WEI_BO.appName),
                                    QuickStartApp4DbBean(appPackName = AppEnum.KUAI_SHOU.appPackage, appName = AppEnum.KUAI_SHOU.appName)),
                            textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                            backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                            alpha = 100
                    )
                }
    }
}
