/*
 * Binds ElementBean items to list cells and tracks one selected index. Each icon loads from a
 * cached file when it exists and from imgUrl otherwise. The selectedPosition setter stores the
 * index and redraws every cell, while setSelectedPositionQuietly only stores it and leaves the
 * refresh to the caller.
 */
package com.dalritro.pipi.wallpaper.magic.element

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File
import unnamed.ImageLoader2
import unnamed.StringDecoder

class ElementAdapter :
    BaseQuickAdapter<ElementBean, BaseViewHolder>(R.layout.item_element_list) {
    /**
     * Index of the selected cell; it starts at 0, so the first item is selected until changed.
     */
    private var selected = 0
    private var materialDir: String = WallPaperModuleHelper.shared.getAppCacheImagePath()

    var selectedPosition: Int
        get() = selected
        set(value) {
            selected = value
            notifyDataSetChanged()
        }

    // Changes the selection without refreshing the list.
    fun setSelectedPositionQuietly(value: Int) {
        selected = value
    }

    override fun convert(holder: BaseViewHolder, bean: ElementBean) {
        val elementIcon = holder.itemView.findViewById<ImageView>(R.id.elementIcon)
        // The path is materialDir, then materialNo, then the decoded suffix, joined with no
        // separator in between.
        val file = File(
            StringBuffer(materialDir)
                .append(bean.materialNo)
                .append(StringDecoder.shared("A0NQUkI=")).toString()
        )
        // The local copy takes priority, and the network URL is used only when that file is
        // missing.
        if (file.exists()) {
            ImageLoader2
                .with(context)
                .loadFile(file)
                .into(elementIcon)
        } else {
            ImageLoader2
                .with(context)
                .load(bean.imgUrl)
                .into(elementIcon)
        }

        // Both branches set the check mark and the background, so a recycled cell never keeps the
        // look of its previous item. For example, after a cell moves from selected to unselected,
        // its check mark goes back to GONE.
        val layoutPosition = holder.layoutPosition
        if (selectedPosition == layoutPosition) {
            val elementConfirm = holder.itemView.findViewById<ImageView>(R.id.elementConfirm)
            elementConfirm?.let {
                it.visibility = View.VISIBLE
            }

            val elementBackground =
                holder.itemView.findViewById<ImageView>(R.id.elementBackground)
            elementBackground?.let {
                it.background = context.getDrawable(R.drawable.bg_ff000000_c8_s1)
            }
        } else {
            val elementConfirm = holder.itemView.findViewById<ImageView>(R.id.elementConfirm)
            elementConfirm?.let {
                it.visibility = View.GONE
            }
            val elementImage = holder.itemView.findViewById<ImageView>(R.id.elementBackground)
            elementImage?.let {
                it.background = context.getDrawable(R.drawable.bg_b3ffffff_c8)
            }
        }
    }
}
