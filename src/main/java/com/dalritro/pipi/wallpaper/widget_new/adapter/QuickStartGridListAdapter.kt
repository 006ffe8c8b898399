/*
 * Binds a grid of quick-start app icons for one widget, sizing each cell from
 * QuickStartWidgetHelper and the widget's size type. convert sets the root cell's padding and
 * square size, loads the icon, then sets the selection state and corner radius of cornerView.
 * padding, selectMode, selectedPosition and cornerSize are public fields read on every bind, so
 * changes to them appear once rows rebind.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CornerLayout
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.LauncherUtils
import unnamed.WidgetInfo

class QuickStartGridListAdapter(var hostContext: Context, var widgetInfo: WidgetInfo) :
    BaseQuickAdapter<QuickStartAppBean, BaseViewHolder>(R.layout.item_widget_quick_start_grid_list) {
    var selectedPosition = 0
    /**
     * Computed once from the widgetInfo given at construction, so assigning widgetInfo later does
     * not change it.
     */
    var itemSize: Int = QuickStartWidgetHelper.getSizeType(widgetInfo)
    var padding = 20
    var selectMode = false
    var cornerSize = 0

    /**
     * Uses the first source it finds, in this order: file path, in-memory bitmap, resource id,
     * then the app icon from LauncherUtils. If that last call returns null, the view keeps
     * whatever image it already had.
     */
    private fun loadIcon(imgIcon: ImageView, bean: QuickStartAppBean) {
        if (!TextUtils.isEmpty(bean.fileUrl)) {
            LauncherUtils.setImageFromPath(bean.fileUrl, imgIcon)
            return
        }

        if (bean.bitmap != null) {
            imgIcon.setImageBitmap(bean.bitmap)
            return
        }

        if (bean.resId != 0) {
            imgIcon.setImageResource(bean.resId)
            return
        }

        val bitmap: Bitmap? = LauncherUtils.loadAppIconBitmap(context, bean)
        bitmap?.let {
            imgIcon.setImageBitmap(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: QuickStartAppBean) {
        val iconSize = QuickStartWidgetHelper.getIconSize(hostContext, widgetInfo, itemSize)
        val paramsTemp = holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView).layoutParams as RelativeLayout.LayoutParams
        holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView).setPadding(padding, padding, padding, padding)
        paramsTemp.height = iconSize
        paramsTemp.width = iconSize
        holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView).layoutParams = paramsTemp

        loadIcon(holder.itemView.findViewById(R.id.imgIcon), item)

        if (selectMode) {
            holder.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected = holder.layoutPosition == selectedPosition
        } else {
            holder.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected = false
        }

        // The radius is five times cornerSize, so a cornerSize of 4 gives a radius of 20.
        holder.itemView.findViewById<CornerLayout>(R.id.cornerView).setRadius(cornerSize * 5)
    }

}
