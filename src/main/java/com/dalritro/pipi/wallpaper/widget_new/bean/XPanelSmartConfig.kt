package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

@Keep
class XPanelSmartConfig(
    var avatar: EditConfig.CustomAvatar = EditConfig.CustomAvatar(
        StringDecoder.decode(""),
        CustomAvatarBean(
            resName = CustomAvatarEnum.Default.resName,
            itemType = 1
        )
    ),
    var text: EditConfig.CustomText = EditConfig.CustomText(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        15
    ),
    /**
     * 字体颜色
     */
    var textColor: ColorBean = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
    /**
     * Widget背景色
     */
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofResId(android.R.color.transparent),
    /**
     * Widget透明度
     */
    var alpha: Int = 100
) {

    companion object {
        fun createDefault(): XPanelSmartConfig {
            return XPanelSmartConfig()
        }
    }

}
