package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import unnamed.BaseEditProvider
import unnamed.BorderHelper
import unnamed.ImageLoader2
import unnamed.WidgetInfo

/**
 * Edit provider for the simple photo wall widget (4x2): three photo groups, one per frame of the
 * wall; each frame shows the first photo of its group (a default picture while it has none) under
 * the chosen border.
 */
class PictureWallEditProvider(info: WidgetInfo) : BaseEditProvider(info) {

    private val config: PictureConfig by lazy {
        widgetInfo.parseConfig(PictureConfig::class.java) ?: PictureConfig.fromWidgetCode(widgetInfo.code)
    }

    /**
     * Group i of config.photos draws into photoIds[i]; groups past the third have no frame.
     */
    private val photoIds = intArrayOf(R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3)

    override fun getLayoutId(widgetCode: String): Int = R.layout.view_widget_picture_wall_simple_42_1_preview

    /**
     * Panel order: photos, polling interval, border. The interval isn't drawn in the preview.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(config.photos, config.pollingInterval, config.border)

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    /** The wall's photos are cropped square. */
    override fun getWidgetSizes(): List<Size> = listOf(Size(1, 1))

    override fun refreshPreview(context: Context) {
        updatePictureBorder()
        // All three frames are redrawn even when the config has fewer groups; those frames show
        // the default picture.
        photoIds.indices.forEach { bindGroup(it) }
    }

    /** The panel's photo list changed (photos added or removed): the frame shows its group anew. */
    override fun removePhoto(position: Int) = bindGroup(position)

    override fun updatePictureBorder() {
        for (id in intArrayOf(R.id.ivBorder1, R.id.ivBorder2, R.id.ivBorder3)) {
            // The same border goes on all three frames.
            BorderHelper.applyBorder(previewView.findViewById(id), widgetInfo, config.border.borderBean.borderName)
        }
    }

    private fun bindGroup(groupIndex: Int) {
        // An index with no frame, or a layout without that view, draws nothing.
        val image = previewView.findViewById<ImageView>(photoIds.getOrNull(groupIndex) ?: return) ?: return
        // Only the first photo of the group is shown. An empty or absent group falls back to the
        // default picture.
        val photo = config.photos.photos.getOrNull(groupIndex)?.photos?.firstOrNull()
        if (photo == null) {
            image.setImageResource(R.mipmap.img_picture_carousel_normal_default_22)
        } else {
            ImageLoader2.with(previewView.context).load(photo.fileUrl).into(image)
        }
    }
}
