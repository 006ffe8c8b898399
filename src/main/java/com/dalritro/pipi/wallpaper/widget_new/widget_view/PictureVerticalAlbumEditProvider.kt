/*
 * Holds one PictureAlbumConfig for the widget being edited and changes it as the edit panel
 * reports edits. The config is parsed from the saved WidgetInfo on first use, or built from the
 * widget code. Each setter stores the new value in the config, then has
 * PictureVerticalAlbumViewLogic redraw that part of previewView. refreshPreview replays every
 * part, starting with one photo update per group index.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureVerticalAlbumViewLogic
import unnamed.BaseEditProvider
import unnamed.WidgetInfo

/**
 * Edit provider for the vertical photo album widget (4x4): its photos, title, border, background,
 * alpha and text colour, drawn by PictureVerticalAlbumViewLogic.
 */
class PictureVerticalAlbumEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    /**
     * The config is built on first access, then shared by every getter and setter, so edits
     * accumulate in this one object until serializeConfig writes it out.
     */
    private val config: PictureAlbumConfig by lazy {
        widgetInfo.parseConfig(PictureAlbumConfig::class.java) ?: PictureAlbumConfig.fromWidgetCode(widgetInfo.code)
    }

    private val logic = PictureVerticalAlbumViewLogic()

    override fun getLayoutId(widgetCode: String): Int = R.layout.view_widget_picture_vertical_album_44_1_preview

    /**
     * Photos, text and border are already edit configs held by the config itself. The background,
     * alpha and text colour values are wrapped here with their current values.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.photos,
        config.text,
        config.border,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
        EditConfig.TextColor(config.textColor)
    )

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    /** The album's photos are cropped square. */
    override fun getWidgetSizes(): List<Size> = listOf(Size(1, 1))

    override fun refreshPreview(context: Context) {
        // An empty photo list skips updatePhotos entirely.
        config.photos.photos.indices.forEach { logic.updatePhotos(previewView, config, it) }
        updateCustomText()
        updatePictureBorder()
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
        updateTextColor(config.textColor)
    }

    /** The panel's photo list changed (photos added or removed): the album shows the group anew. */
    override fun removePhoto(position: Int) = logic.updatePhotos(previewView, config, position)

    override fun updateCustomText() = logic.updateTitle(previewView, config)

    override fun updatePictureBorder() = logic.updateBorder(previewView, widgetInfo, config)

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // The choice is stored before drawing, so serializeConfig and a later refreshPreview see
        // it. When refreshPreview passes the config's own value back, the assignment changes
        // nothing.
        config.backgroundColor = choose
        logic.updateBackgroundColor(previewView, widgetInfo, choose)
    }

    override fun updateAlpha(alpha: Int) {
        // The base handling runs first. Then the value is stored and the background resource is
        // redrawn at that alpha.
        super.updateAlpha(alpha)
        config.alpha = alpha
        logic.updateBackgroundResource(previewView, alpha)
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(previewView, widgetInfo, bean)
    }
}
