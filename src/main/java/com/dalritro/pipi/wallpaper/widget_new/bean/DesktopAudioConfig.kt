/*
 * Bundles the desktop audio widget's settings: the selected audio and avatar, the background, the
 * text colour and the alpha. By default the text is white, alpha is 100, the avatar has itemType 1
 * and the background is the 22_1 image; forCode changes only the background.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

@Keep
class DesktopAudioConfig(
    //说说功能设置
    val desktopAudio: EditConfig.DesktopAudioSetting = EditConfig.DesktopAudioSetting(
        DesktopAudioBean(),
        DesktopAudioAvatarBean(itemType = 1),
        "",
        ""
    ),
    //背景
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_desktop_audio_22_1)
    ,
    var textColor: ColorBean = ColorBean.fromColor(Color.WHITE),
    //透明度，默认100
    var alpha: Int = 100
) {
    companion object {

        /**
         * Every field except backgroundColor takes its default, and Kotlin evaluates default
         * arguments on each call, so each config gets its own DesktopAudioSetting.
         */
        fun forCode(code: String): DesktopAudioConfig {
            return DesktopAudioConfig(
                backgroundColor = if (code == WidgetType.Creativity_DesktopAudio_42.code) {
                    BackgroundColorChoose.ofResId(R.mipmap.bg_widget_desktop_audio_42_1)
                } else {
                    BackgroundColorChoose.ofResId(R.mipmap.bg_widget_desktop_audio_22_1)
                }
            )
        }
    }
}
