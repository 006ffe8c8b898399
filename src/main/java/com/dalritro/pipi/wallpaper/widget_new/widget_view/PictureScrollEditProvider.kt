/*
 * Drives the edit preview of a 1x1 scrolling picture widget, keeping one lazily loaded
 * PictureAlbumConfig as the single editable state. The alpha and background color callbacks store
 * the new value in that config before passing the preview view to the PictureScrollViewLogic held
 * in isReady, and the border and photo callbacks draw straight from the config. refreshPreview
 * replays border, every photo group, background color and alpha onto the preview. saveConfig runs
 * the base save and then reports per-group photo limits and counts to EventTracker.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureScrollViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetInfo

class PictureScrollEditProvider(info: WidgetInfo) :
    BaseEditProvider(info) {

    private val isReady: PictureScrollViewLogic = PictureScrollViewLogic()

    // Falls back to the widget code's default config when parsing fails
    private val cacheValid = lazy {
        // Being a Lazy, the config is parsed only once, on first access, and every later read
        // through config returns that same mutable instance, so edits build up in it until
        // serializeConfig writes it out.
        widgetInfo.parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.fromWidgetCode(widgetInfo.code)
    }

    private val config: PictureAlbumConfig
        get() = cacheValid.value

    /**
     * index picks a photo group in config.photos.photos; refreshPreview calls this for each index.
     */
    fun bindPhoto(index: Int) = isReady.updatePhoto(previewView, config, index)

    /** The panel's photo list changed (photos added or removed): the row shows its group anew. */
    override fun removePhoto(position: Int) = bindPhoto(position)

    /**
     * The JSON reflects every alpha and background change stored since load, not only the
     * originally parsed values.
     */
    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateAlpha(alpha: Int) {
        config.alpha = alpha
        isReady.updateBackgroundAlpha(previewView, alpha)
    }

    /**
     * photos and border are handed over as the config's own objects, while background color and
     * alpha are wrapped in new EditConfig values.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.photos,
        config.border,
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    override fun refreshPreview(context: Context) {
        updatePictureBorder()
        // Binds indices 0 to size-1, so an empty group list binds nothing.
        config.photos.photos.indices.forEach { bindPhoto(it) }
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun getWidgetSizes(): List<Size> {
        return listOf(Size(1, 1))
    }

    override fun saveConfig() {
        super.saveConfig()
        // Both strings list one value per group in the same order and with the same separator,
        // e.g. groups with maxNum 3 and 5 holding 2 and 0 photos give "3", "5" and "2", "0"
        // joined.
        val maxCanSelectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) {
            it.maxNum.toString()
        }
        val selectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) {
            it.photos.size.toString()
        }
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="), EventTracker.buildEvent(
                StringDecoder.decode("xYKw14iR0oOw0JaC"), StringDecoder.decode(
                    "yo+x1ImA3JmB3bCW"
                ), photoNum = maxCanSelectPictureSize, photoNumArr = selectPictureSize,
                styleRatio = config.border.borderBean.recordName,
                template = WidgetDetailAct.state?.currentWidgetCode ?: "",
                nanoPropertiesJson = widgetInfo.config
            )
        )
    }

    override fun updatePictureBorder() = isReady.updateBorder(previewView, widgetInfo, config)

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        isReady.updateBackgroundColor(previewView, widgetInfo, choose)
    }

    override fun onVisible() {
        super.onVisible()
        // Safe calls skip the layout animation when a row is missing from the inflated layout.
        previewView.findViewById<LinearLayout>(com.dalritro.pipi.wallpaper.R.id.llTop)?.scheduleLayoutAnimation()
        previewView.findViewById<LinearLayout>(com.dalritro.pipi.wallpaper.R.id.llBottom)?.scheduleLayoutAnimation()
    }

    override fun getLayoutId(key: String): Int {
        return com.dalritro.pipi.wallpaper.R.layout.layout_widget_picture_scroll_42_1
    }
}
