/*
 * Holds a battery widget's text colour, background and alpha, and builds per-widget defaults from
 * a widget code. alpha defaults to 100. The two expression codes get white text on transparent,
 * and the milk-tea bear code gets a decoded colour on its own mipmap background. Any other code
 * gets a different decoded colour on transparent.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder

@Keep
data class BatteryCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int = 100,
) {
    companion object {
        /**
         * 根据不同的组件信息创建对应的配置
         */
        fun createForWidgetCode(emojiManXpanelCode: String): BatteryCustomConfig {
            // The code is compared with each WidgetType's code string, and an unmatched code falls
            // through to else without failing.
            return when (emojiManXpanelCode) {
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                -> {
                    BatteryCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.ofResId(android.R.color.transparent),
                    )
                }
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // valid colour, here and in the else branch.
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code-> {
                    BatteryCustomConfig(
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("DnFwCAUGBQ=="))),
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_milk_tea_bear_22_1),
                    )
                }
                else -> {
                    BatteryCustomConfig(
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("DgQFAAIGBQ=="))),
                        backgroundColor = BackgroundColorChoose.ofResId(android.R.color.transparent),
                    )
                }
            }
        }
    }
}
