/*
 * Renders and restyles a two-row photo widget from a PictureAlbumConfig by editing a view tree
 * that is already inflated. No state is kept between calls, so updateBorder only reaches photos
 * that an earlier updatePhoto added. Each method quietly returns when its target view is absent.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.WidgetInfo

/**
 * Draws the scrolling photo widget: photo group 0 fills the top row (llTop), group 1 the bottom
 * row (llBottom), each photo framed by the chosen border, over the widget's background.
 */
class PictureScrollViewLogic {

    /**
     * Index 0 picks llTop, and any other index, 1 or 5 alike, picks llBottom. The same index
     * selects the photo group. An index past the end makes getOrNull return null and orEmpty give
     * an empty list, so the row ends up cleared and empty.
     */
    fun updatePhoto(view: View, config: PictureAlbumConfig, index: Int) {
        val row = view.findViewById<LinearLayout>(if (index == 0) R.id.llTop else R.id.llBottom) ?: return
        // Clearing first keeps repeated calls from stacking duplicate images in the row.
        row.removeAllViews()
        val size = view.resources.getDimensionPixelSize(R.dimen.widget_picture_scroll_photo_size)
        for (photo in config.photos.photos.getOrNull(index)?.photos.orEmpty()) {
            val image = ImageView(view.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setBackgroundResource(config.border.borderBean.resId)
            row.addView(image, LinearLayout.LayoutParams(size, size))
            // Glide loads asynchronously, so each square cell is added with its border before its
            // picture arrives.
            Glide.with(view.context).load(photo.fileUrl).into(image)
        }
    }

    /** Frames every shown photo with the chosen border. */
    fun updateBorder(view: View, widgetInfo: WidgetInfo, config: PictureAlbumConfig) {
        for (rowId in intArrayOf(R.id.llTop, R.id.llBottom)) {
            val row = view.findViewById<LinearLayout>(rowId) ?: continue
            for (i in 0 until row.childCount) {
                row.getChildAt(i).setBackgroundResource(config.border.borderBean.resId)
            }
        }
    }

    fun updateBackgroundColor(view: View, widgetInfo: WidgetInfo, choose: BackgroundColorChoose) {
        val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        // The lambda re-applies the background color of the config built from widgetInfo.code.
        // BackgroundColorHelper decides when it runs.
        BackgroundColorHelper.applyBackgroundColor(view.context, ivBg, choose) {
            BackgroundColorHelper.applyBackgroundColor(view.context, ivBg, PictureAlbumConfig.fromWidgetCode(widgetInfo.code).backgroundColor)
        }
    }

    fun updateBackgroundAlpha(view: View, alpha: Int) {
        // Nothing happens when the view has no ivBg.
        view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.let { ImageAlphaHelper.setImageAlpha(it, alpha) }
    }
}
