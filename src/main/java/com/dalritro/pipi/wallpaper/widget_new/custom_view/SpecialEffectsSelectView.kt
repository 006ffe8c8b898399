/*
 * Shows a horizontal, selectable list of effects from SpecialEffectsManager.getEffects() under a
 * styled title. A caller passes a config object to selectEffect, which highlights the matching row
 * and keeps that object. Tapping a row then moves the highlight, writes the tapped effectName into
 * the kept object, plays that effect and notifies listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import kotlinx.android.synthetic.main.widget_detail_custom_special_effects.view.*

import unnamed.SpecialEffectsManager
import unnamed.StringDecoder

class SpecialEffectsSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val adapter = SpecialEffectsAdapter()
    var listener: OnEffectChangedListener? = null
    /**
     * This is the object from selectEffect, and clicks change it in place. Until selectEffect is
     * called, a click still plays the effect and notifies the listener but records nothing.
     */
    private var selectedEffects: EditConfig.SpecialEffects? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_special_effects, this)
        // The title has four spans, each with text from StringDecoder.decode. The first is black,
        // bold and 14sp. The rest are 12sp, with colours parsed from decoded strings.
        tvTitle.let {
            SpanUtils.with(it)
                .append(StringDecoder.decode("yImc2Km90rGN0ri8"))
                .setForegroundColor(Color.BLACK).setBold().setFontSize(14, true)
                .append(StringDecoder.decode("woi92a62"))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
                .setFontSize(12, true)
                .append(StringDecoder.decode("xbqC1b2g07qY0pia0pql0Ki73a29"))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgcDcgVwcA==")))
                .setFontSize(12, true)
                .append(StringDecoder.decode("woi8")).setForegroundColor(
                    Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
                .setFontSize(12, true)
                .create()
        }
        recyclerView.let {
            it.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            it.adapter = adapter
        }
        // Each effect becomes a new EditConfig.SpecialEffects that keeps only its name and image
        // resource.
        adapter.setList(SpecialEffectsManager.getEffects().map {
            EditConfig.SpecialEffects(it.effectName, it.resId)
        }.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            val effects = adapter.data[position]
            selectedEffects?.effectName = effects.effectName
            SpecialEffectsManager.playEffect(context, effects.effectName)
            listener?.onEffectChanged()
        }
    }

    inner class SpecialEffectsAdapter : BaseQuickAdapter<EditConfig.SpecialEffects, BaseViewHolder>(R.layout.item_widget_config_for_special_effects) {
        // 当前选中的位置
        private var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: EditConfig.SpecialEffects) {
            holder.getView<ImageView>(com.lorvidor.xgzmbz.R.id.ivCover).let {
                it.setImageResource(item.resId)
                // The highlight is the view's selected state and is recomputed on every bind, so a
                // change only shows on rows that setSelectedPosition rebinds.
                it.isSelected = selectedPosition == holder.bindingAdapterPosition
            }
        }

        /**
         * 设置选中的位置
         */
        fun setSelectedPosition(position: Int) {
            // For example, moving from 2 to 5 rebinds row 2 as unselected and row 5 as selected. A
            // negative position clears the highlight and rebinds only the old row.
            val lastSelected = selectedPosition
            selectedPosition = if (position >= 0) position else -1
            notifyItemChanged(lastSelected)
            if (position >= 0) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * 切换动效图片的变化通知
     */
    fun interface OnEffectChangedListener {
        fun onEffectChanged()
    }

    fun selectEffect(effect: EditConfig.SpecialEffects) {
        selectedEffects = effect
        // The row is matched by effectName. If no row matches, indexOfFirst gives -1, so no row is
        // highlighted.
        adapter.setSelectedPosition(adapter.data.indexOfFirst { it.effectName == effect.effectName })
    }
}
