package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

/**
 * 快捷方式小部件的配置
 * 如微信、支付宝的小部件
 */
@Keep
data class QuickStartCustomConfig(
        var textColor: ColorBean,
        var backgroundColor: BackgroundColorChoose,
        var alpha: Int,
) {
    companion object CustomConfigFactory {
        fun forWidgetType(widgetType: String): QuickStartCustomConfig {
            val config = when(widgetType) {
                WidgetType.Quick_Start_WeChat_22.code,
                WidgetType.Quick_Start_WeChat_42.code,
                WidgetType.Quick_Start_WeChat_44.code-> QuickStartCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                        alpha = 100
                )

                WidgetType.Quick_Start_Alipay_22.code,
                WidgetType.Quick_Start_Alipay_42.code,
                WidgetType.Quick_Start_Alipay_44.code-> QuickStartCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                        alpha = 100
                )


                else -> QuickStartCustomConfig(
                        textColor = ColorBean.fromColor(Color.BLACK),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                        alpha = 100
                )
            }
            return config
        }
    }

}
