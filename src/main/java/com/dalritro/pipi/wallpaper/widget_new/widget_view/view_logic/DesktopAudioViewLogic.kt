/*
 * Applies a DesktopAudioConfig to an already inflated desktop audio widget. Each method looks up
 * child views under the given root by id and sets one aspect: background alpha, avatar image and
 * caption, text color, or background. The class holds no fields, so each call depends only on its
 * arguments.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.SpecialEffectsManager
import unnamed.TextColorHelper

class DesktopAudioViewLogic {

    /**
     * 更新背景透明度
     */
    fun updateBackgroundAlpha(view: View, context: Context, config: DesktopAudioConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        ImageAlphaHelper.setImageAlpha(ivBg, config.alpha)
    }

    fun updateAvatar(view: View, config: DesktopAudioConfig) {
        val flAvatar = view.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAvatar)
        val imageView = view.findViewById<ImageView>(R.id.ivAvatar)
        val textView = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvComponentText)

        // Reset to visible first, so a frame hidden earlier by the -1 case shows again when the
        // same view is rebound with another type.
        flAvatar.visibility = View.VISIBLE
        // -1 hides the avatar frame, 0 loads from the file path, 1 prefers the file path and then
        // the resource name, and 2 uses the resource name only. Any other value leaves the current
        // image unchanged.
        when (config.desktopAudio.avatar.itemType) {

            -1 -> {
                flAvatar.visibility = View.GONE
            }

            0 -> {
                LauncherUtils.setImageFromPath(config.desktopAudio.avatar.filePath, imageView)
            }
            1 -> {
                // 优先使用本地文件，其次使用资源名
                if (config.desktopAudio.avatar.filePath.isNotEmpty()) {
                  LauncherUtils.setImageFromPath(config.desktopAudio.avatar.filePath, imageView)

                } else if (config.desktopAudio.avatar.resName.isNotEmpty()) {
                    // If no effect matches the name, the old image stays, unlike the final else
                    // branch, which clears it.
                    val daae = SpecialEffectsManager.findByResName(config.desktopAudio.avatar.resName)
                    if (daae != null) {
                        imageView.setImageResource(daae.resId)
                    }
                } else {
                    imageView.setImageDrawable(null)
                }
            }

            2 -> {
                val daae = SpecialEffectsManager.findByResName(config.desktopAudio.avatar.resName)
                if (daae != null) {
                    imageView.setImageResource(daae.resId)
                }
            }

            else -> {}
        }
        // The caption is set whatever the item type, including -1.
        textView.text = config.desktopAudio.componentText
    }

    /**
     * 更新文字颜色
     */
    fun updateTextColor(view: View, context: Context, config: DesktopAudioConfig) {
        val textViews = ArrayList<TextView>()
        // Gathers every TextView under the root, so every label gets the same color setting.
        LauncherUtils.collectTextViews(view, textViews)
        for (textView in textViews) {
            TextColorHelper.applyTextColor(
                textView,
                config.textColor
            ) {
                // This lambda sets the plain color int, and TextColorHelper decides whether and
                // when it runs.
                textView.setTextColor(config.textColor.color)
            }
        }
    }

    /**
     * 更新背景
     */
    fun updateBackground(view: View, context: Context, config: DesktopAudioConfig, defaultConfig: DesktopAudioConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        BackgroundColorHelper.applyBackgroundColor(context, ivBg, config.backgroundColor) {
            // This fallback uses the default config's background resource, not the current
            // config's.
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }
}
