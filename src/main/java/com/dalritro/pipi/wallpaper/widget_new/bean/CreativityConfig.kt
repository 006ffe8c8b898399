package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.StringDecoder

/**
 * 创意类的个性化配置
 */
@Keep
open class CreativityConfig(
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofColor(StringDecoder.decode("")),     //背景颜色
    var alpha: Int = 100,                     //透明度 0=全透明  100=彻底不透明
) {


    companion object {
        fun fromWidgetCode(widgetCode: String): CreativityConfig {
            return when (widgetCode) {
                WidgetType.Creativity_Fan3_22.code -> {
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_creativity_fan3_22_1)
                    )
                }
                WidgetType.Creativity_Fan2_22.code -> {
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_creativity_fan2_22_1)
                    )
                }
                WidgetType.Creativity_Record1_22.code -> {
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_creativity_record1_22_1)
                    )
                }

                WidgetType.Creativity_FlyingSpaceman_22.code->{
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(android.R.color.transparent)
                    )
                }
                WidgetType.Creativity_FerrisWheel_22.code->{
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_creativity_ferriswheel_22_2)
                    )
                }
                WidgetType.Creativity_AirConditioner_22.code,
                WidgetType.Creativity_AirConditioner_42.code,->{
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(android.R.color.transparent)
                    )
                }


                else -> {
                    CreativityConfig(
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.img_widget_creativity_fan1_22_1)
                    )
                }
            }
        }
    }

}
