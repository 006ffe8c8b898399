/*
 * Edits and previews a picture-carousel widget. Its configuration is built lazily, either parsed
 * from the widget info or created from the widget code. The layout and size ratio are picked by
 * widget category. The preview shows the first group's first photo, or a fixed image chosen by
 * widget code when that group is empty, with a border drawn over it. Every getter, preview method
 * and save step reads the same config instance, so changes made through the edit panel show up
 * when it is serialized and when the save event is tracked. The preview methods expect previewView
 * to be available.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.BorderHelper
import unnamed.StringDecoder
import unnamed.WidgetInfo

class PictureCarouselEditProvider(widgetInfo: WidgetInfo) : BaseEditProvider(widgetInfo) {

    /**
     * Created on first access only. When parseConfig yields null, the config is built from the
     * widget code instead.
     */
    private val _config: LazyValue<PictureConfig> = LazyFactory.create {
        widgetInfo.parseConfig(PictureConfig::class.java) ?: PictureConfig.fromWidgetCode(widgetInfo.code)
    }

    private fun currentConfig(): PictureConfig {
        return _config.value
    }

    /**
     * The border is applied first, then group 0 is bound, because that is the only group the
     * preview shows.
     */
    override fun refreshPreview(context: Context) {
        updatePictureBorder()
        bindPhotoPreview(0)
    }

    override fun getLayoutId(code: String): Int {
        // The layout depends only on the widget category. Two categories have their own layouts,
        // and every other category falls back to the 22 layout.
        return when (widgetInfo.category) {
            StringDecoder.decode("QFFRWUdb") -> R.layout.view_widget_picture_carousel_42_1
            StringDecoder.decode("QVVHV1c=") -> R.layout.view_widget_picture_carousel_44_1
            else -> R.layout.view_widget_picture_carousel_22_1
        }
    }

    override fun serializeConfig(): String {
        return GsonUtils.toJson(currentConfig())
    }

    override fun getWidgetSizes(): List<Size> {
        // One category reports a single 16:9 size. All other categories report 1:1.
        return when (widgetInfo.category) {
            StringDecoder.decode("QFFRWUdb") -> listOf(Size(16, 9))
            else -> listOf(Size(1, 1))
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The panel receives these entries in this order: photos, polling interval, border.
        return mutableListOf(currentConfig().photos, currentConfig().pollingInterval, currentConfig().border)
    }

    fun bindPhotoPreview(groupIndex: Int) {
        // An out-of-range index returns silently. With 3 groups, index 1 passes this check but is
        // then dropped by the group-0 check below.
        if (groupIndex < 0 || groupIndex >= currentConfig().photos.photos.size) return
        // Only the first photo group is shown in the preview
        if (groupIndex != 0) return
        val image = previewView.findViewById<ImageView>(R.id.image)
        // The image is null when the inflated layout has no R.id.image, and then nothing is shown.
        if (null != image) {
            val groupModel = currentConfig().photos.photos[groupIndex]
            // With an empty group, a bundled image is picked by widget code. Some 22 and 44 codes
            // share one image, and any code not listed gets the normal 22 image.
            if (groupModel.photos.isEmpty()) {
                val code = widgetInfo.code
                val defaultImg = when {
                    code == WidgetType.Picture_Carousel_Normal_42.code -> R.mipmap.img_picture_carousel_normal_default_42
                    code == WidgetType.Picture_Carousel_Normal_44.code -> R.mipmap.img_picture_carousel_normal_default_44
                    code == WidgetType.Picture_Loving_Couple_22.code || code == WidgetType.Picture_Loving_Couple_44.code -> R.mipmap.img_widget_picture_loving_couple_default_44
                    code == WidgetType.Picture_Polaroid_44.code -> R.mipmap.img_widget_picture_polaroid_default_44

                    code == WidgetType.Picture_Film_44.code -> R.mipmap.img_widget_picture_film_default_44
                    code == WidgetType.Picture_Simple_Tv_44.code -> R.mipmap.img_widget_picture_simple_tv_default_44
                    code == WidgetType.Picture_National_Day_44.code -> R.mipmap.img_widget_picture_national_default_44
                    code == WidgetType.Picture_MidAutumn_Day_44.code -> R.mipmap.img_widget_picture_mid_autumn_default_44
                    code == WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code || code == WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> R.mipmap.img_widget_picture_christmas_cartoon_old_man_default
                    code == WidgetType.Picture_Christmas_Tassel_22.code || code == WidgetType.Picture_Christmas_Tassel_44.code -> R.mipmap.img_widget_picture_christmas_tassel_default
                    code == WidgetType.Picture_Christmas_Cute_22.code || code == WidgetType.Picture_Christmas_Cute_44.code -> R.mipmap.img_widget_picture_christmas_cute_default
                    code == WidgetType.Picture_Christmas_Boy_22.code || code == WidgetType.Picture_Christmas_Boy_44.code -> R.mipmap.img_widget_picture_christmas_boy_default
                    code == WidgetType.Picture_Christmas_Photos_Frame_22.code || code == WidgetType.Picture_Christmas_Photos_Frame_44.code -> R.mipmap.img_widget_picture_christmas_photos_frame_default
                    else -> R.mipmap.img_picture_carousel_normal_default_22
                }
                image.setImageResource(defaultImg)
            } else {
                // Only the group's first photo is loaded into the preview.
                ImageLoader2.with(previewView.context)
                    .load(currentConfig().photos.photos[groupIndex].photos[0].fileUrl)
                    .into(image)
            }

        }
    }

    /** The panel's photo list changed (photos added or removed): the preview shows the group anew. */
    override fun removePhoto(groupIndex: Int) = bindPhotoPreview(groupIndex)

    /** A photo was tapped in the panel: the preview shows it. */
    override fun selectPhoto(groupIndex: Int, photoIndex: Int) {
        // The same group rules apply as in bindPhotoPreview. The photo index must also be in
        // range: a group holding 2 photos accepts only 0 or 1.
        if (groupIndex < 0 || groupIndex >= currentConfig().photos.photos.size) return
        if (groupIndex != 0) return
        if (photoIndex < 0 || photoIndex >= currentConfig().photos.photos[groupIndex].photos.size) return
        val image = previewView.findViewById<ImageView>(R.id.image)
        ImageLoader2.with(previewView.context)
            .load(currentConfig().photos.photos[groupIndex].photos[photoIndex].fileUrl)
            .into(image)
    }

    override fun updatePictureBorder() {
        val image = previewView.findViewById<ImageView>(R.id.ivBorder)
        // The border comes from the border name stored in the current config.
        BorderHelper.applyBorder(image, widgetInfo, currentConfig().border.borderBean.borderName)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
    }

    override fun saveConfig() {
        // The parent save runs before the event data is collected.
        super.saveConfig()
        // Holds one maxNum per group, joined in group order. Two groups with maxNum 9 and 5 give 9
        // and 5 with the decoded separator between them.
        val maxCanSelectPictureSize = currentConfig().photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.maxNum.toString() }
        // Holds the chosen photo count per group, in the same group order and with the same
        // separator, so both strings line up entry by entry.
        val selectPictureSize = currentConfig().photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.photos.size.toString() }
        val interval = currentConfig().pollingInterval.interval
        val borderStyle = currentConfig().border.borderBean.recordName

        // The interval is sent truncated to Int. widgetName is the current widget code from
        // WidgetDetailAct.state, or an empty string when that state is null.
        EventTracker.track(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="), EventTracker.newParams(
                            StringDecoder.decode("xYKw14iR0oOw0JaC"), StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                            widgetRemarkName = maxCanSelectPictureSize,
                            widgetFrom = selectPictureSize,
                            widgetStyle = borderStyle,
                            widgetConfigureTime = interval.toInt(),
                            widgetName = WidgetDetailAct.state?.currentWidgetCode ?: "",
                            widgetCode = widgetInfo.code
            )
        )
    }
}
