/*
 * Binds a list of age label strings to grid cells and moves one checked marker between them,
 * remembering the last checked position so that each change only touches the old cell and the new
 * one.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class AgeAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gender_list) {

    /**
     * Starts at 0, so the first cell is the one unmarked on the first refresh. Clicking the
     * already-checked position hides its marker and then shows it again, so it stays checked.
     */
    private var selectedPosition = 0 // 记录上一个选中项

    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshCheckedItem(position: Int) {
        // 更新之前选中的项
        getViewByPosition(selectedPosition, R.id.item_gender_checked_imag)?.visibility = View.GONE
        getViewByPosition(selectedPosition, com.lorvidor.xgzmbz.R.id.age)?.setBackground(context.getDrawable(R.drawable.bg_f8f9fa_c16))
        // 更新当前点击的项
        getViewByPosition(position, R.id.item_gender_checked_imag)?.visibility = View.VISIBLE
        getViewByPosition(position, com.lorvidor.xgzmbz.R.id.age)?.setBackground(context.getDrawable(R.drawable.bg_1afae14d_c16))
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.findViewById<TextView>(R.id.age).text = item
    }

}
