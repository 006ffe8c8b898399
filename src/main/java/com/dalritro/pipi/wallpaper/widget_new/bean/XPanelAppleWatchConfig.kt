package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

@Keep
class XPanelAppleWatchConfig(
    var avatar: EditConfig.CustomAvatar = EditConfig.CustomAvatar(
        StringDecoder.decode(""),
        CustomAvatarBean(
            itemType = -1
        )
    ),
    /**
     * 字体颜色
     */
    textColor: ColorBean = ColorBean.fromColor(-1),
    /**
     * Widget背景色
     */
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofResId(android.R.color.transparent),
    /**
     * Widget透明度
     */
    alpha: Int = 100
) : XPanelConfig(textColor, backgroundColor, alpha)
