/*
 * Holds settings for the shake-avatar creativity widget: the chosen avatar, plus the background
 * and alpha that are passed up to CreativityConfig. By default the avatar uses
 * ShakeAvatarEnum.Type1's resource name with itemType 1, the background is a mipmap drawable and
 * alpha is 100.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

/**
 *  描述：   摇摇头像
 */
@Keep
class ShakeAvatarConfig(
        /**
         * 自选图片
         */
        var avatar: EditConfig.CustomAvatar = EditConfig.CustomAvatar(title = StringDecoder.decode("y6Wy1bie0JyA0a67"),
                customAvatarBean = CustomAvatarBean(resName = ShakeAvatarEnum.Type1.resName, itemType = 1)),

        /**自定义背景色*/
       backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_crativity_shake_avatar_1),
        alpha: Int = 100
) : CreativityConfig(backgroundColor, alpha) {
    companion object {
        /**
         * widgetType is ignored, so every widget type gets a new instance with all defaults.
         */
        fun create(widgetType: String): ShakeAvatarConfig {
            return ShakeAvatarConfig()
        }
    }
}
