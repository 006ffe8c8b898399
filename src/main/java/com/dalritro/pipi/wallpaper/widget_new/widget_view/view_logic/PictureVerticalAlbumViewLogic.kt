/*
 * Pushes settings from a PictureAlbumConfig into an inflated vertical photo-album widget view: its
 * border, text colour, title, background colour and alpha, and the photos of one chosen set. Each
 * method finds its target views by id under the root view it is given and hands the work to helper
 * objects. The class keeps no state between calls, so its methods can run in any order. Text and
 * background colour fall back to the defaults that PictureAlbumConfig.fromWidgetCode builds for
 * the widget's code.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.BackgroundColorHelper
import unnamed.BorderHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

class PictureVerticalAlbumViewLogic {

    fun updateBorder(view: View, item: WidgetInfo, config: PictureAlbumConfig) {
        val ivBorder: ImageView = view.findViewById(R.id.ivBorder)
        BorderHelper
            .applyBorder(ivBorder, item, config.border.borderBean.borderName)
    }

    fun updateTextColor(view: View, item: WidgetInfo, color: ColorBean) {
        // The defaults are rebuilt from the widget code on every call, and the lambda below resets
        // each text view to that default colour.
        val defaultConfig = PictureAlbumConfig.fromWidgetCode(item.code)
        val list: MutableList<TextView> = ArrayList()
        // Gathers the text views the helper finds under view into list, so every collected text
        // gets the same colour.
        LauncherUtils.collectTextViews(view, list)
        for (tv in list) {
            TextColorHelper.applyTextColor(tv, color) {
                tv.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    fun updateTitle(view: View, config: PictureAlbumConfig) {
        val tvTitle: TextView = view.findViewById(com.lorvidor.xgzmbz.R.id.tvTitle)
        tvTitle.text = config.text.text
    }

    fun updateBackgroundColor(view: View, item: WidgetInfo, color: BackgroundColorChoose) {
        val defaultConfig = PictureAlbumConfig.fromWidgetCode(item.code)
        val bg: ImageView = view.findViewById(com.lorvidor.xgzmbz.R.id.bg)
        BackgroundColorHelper
            .applyBackgroundColor(view.context, bg, color) {
                bg.setImageResource(defaultConfig.backgroundColor.resId)
            }
    }

    /**
     * Only the background image's alpha changes, and progress is passed to ImageAlphaHelper
     * unchanged.
     */
    fun updateBackgroundResource(view: View, progress: Int) {
        val bg: ImageView = view.findViewById(com.lorvidor.xgzmbz.R.id.bg)
        ImageAlphaHelper.setImageAlpha(bg, progress)
    }

    fun updatePhotos(view: View, config: PictureAlbumConfig, currentIndex: Int) {
        // An out-of-range index returns early and leaves the views as they are, instead of
        // throwing.
        if (currentIndex < 0 || currentIndex >= config.photos.photos.size) {
            return
        }
        // Each entry of config.photos.photos is a set of photos, and the set at currentIndex
        // supplies the pictures for the slots.
        val item = config.photos.photos.get(currentIndex) as MultiPhotoListBean
        val path = item.photos
        for (i in path.indices) {
            val photoBean = item.photos.get(i)
            // Slot views are resolved by name at runtime from a decoded prefix plus the 1-based
            // slot number, so i = 0 targets the view whose name ends in 1.
            val iv = view.context.resources.getIdentifier(
                StringDecoder.getInstance("REJ8XVNRUA==") + (i + 1),
                StringDecoder.getInstance("RFA="),
                view.context.packageName
            )
            val v = view.findViewById<ImageView>(iv)
            LauncherUtils.setImageFromPath(photoBean.fileUrl, v)
        }
        if (item.photos.size >= 0 && item.photos.size < 4) {
            // Slots without a photo show the default pictures
            for (i in 3 downTo item.photos.size) {
                val iv = view.context.resources.getIdentifier(
                    StringDecoder.getInstance("REJ8XVNRUA==") + (i + 1),
                    StringDecoder.getInstance("RFA="),
                    view.context.packageName
                )
                val v = view.findViewById<ImageView>(iv)
                // For example, with two photos the first loop fills slots 1 and 2, then this loop
                // runs i = 3 and then 2, so slot 4 gets the fourth default image and slot 3 gets
                // the third.
                when (i) {
                    0 -> v.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_1)
                    1 -> v.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_2)
                    2 -> v.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_3)
                    else -> v.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_4)
                }
            }
        }
    }

}
