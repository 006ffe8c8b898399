/*
 * Drives the edit preview of a 4x3 shake avatar widget from one lazily loaded ShakeAvatarConfig.
 * Avatar, background color and alpha edits are written into that config and applied to views that
 * are looked up by id in previewView. refreshPreview replays all three from the stored config.
 * getCustomAvatarList builds the picker entries, with one entry for each ShakeAvatarEnum value.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.ShakeAvatarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.ImageLoader2
import unnamed.WidgetInfo

class PictureShakeAvatarEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    // Falls back to the widget code's default config when parsing fails
    private val configLazy = lazy {
        // Parsed only on first access, after which every read and edit shares this one instance
        // until serializeConfig turns it into JSON.
        widgetInfo.parseConfig(ShakeAvatarConfig::class.java)
            ?: ShakeAvatarConfig.create(widgetInfo.code)
    }

    private val config: ShakeAvatarConfig
        get() = configLazy.value


    override fun getCustomAvatarList(): ArrayList<CustomAvatarBean> {
        // The first entry has itemType 0 and no resource. It is followed by one itemType 1 entry
        // per ShakeAvatarEnum value in declaration order, so N enum values give N+1 items.
        return ArrayList<CustomAvatarBean>().also { list ->
            list += CustomAvatarBean(
                itemType = 0
            )
            ShakeAvatarEnum.values().forEach {
                list += CustomAvatarBean(
                    resName = it.resName, resId = it.previewResId, itemType = 1
                )
            }
        }
    }

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateCustomAvatar() {
        super.updateCustomAvatar()
        val bean = config.avatar.customAvatarBean
        val ivAvatar = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivAvatar)

        // A non-empty filePath takes priority over resName. When both are empty the image is
        // cleared.
        if (bean.filePath.isNotEmpty()) {
            ImageLoader2.with(previewView.context).load(bean.filePath).into(ivAvatar)
        } else if (bean.resName.isNotEmpty()) {
            // Loads the enum's resId here, while the picker list shows previewResId. A resName
            // that matches no enum value leaves the current image as it was.
            ShakeAvatarEnum.values().find { it.resName == bean.resName }?.let {
                ImageLoader2.with(previewView.context).loadResId(it.resId).into(ivAvatar)
            }
        } else {
            ivAvatar.setImageDrawable(null)
        }
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        val ivBg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        // Applies the stored value to the bg image view, the same view that updateBackgroundColor
        // draws on.
        ImageAlphaHelper.setImageAlpha(ivBg, config.alpha)
    }

    override fun getEditConfigs(): List<EditConfig> {

        return listOf(
            config.avatar,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    override fun refreshPreview(context: Context) {
        // Alpha is applied last, after the background color has been drawn into bg.
        updateCustomAvatar()
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun getWidgetSizes(): List<Size> {
        return listOf(Size(4, 3))
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        super.updateBackgroundColor(choose)
        config.backgroundColor = choose
        val bg = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        // The trailing lambda sets bg to the transparent color resource. When it runs is decided
        // by BackgroundColorHelper.
        BackgroundColorHelper.applyBackgroundColor(
            previewView.context,
            bg,
            config.backgroundColor
        ) { bg.setImageResource(com.dalritro.pipi.wallpaper.R.color.transparent) }
    }

    override fun onVisible() {
        super.onVisible()
        // If flAnimation is absent from the layout, no layout animation is scheduled.
        previewView.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAnimation)?.scheduleLayoutAnimation()
    }

    override fun getLayoutId(key: String): Int {
        return com.dalritro.pipi.wallpaper.R.layout.layout_widget_creativity_shake_avatar_22_1_preview
    }

}
