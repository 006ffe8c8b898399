/*
 * Shows a row of three borders, a default from PictureBorderBean.createDefault and two drawables,
 * and marks the one whose borderName matches the bound EditConfig.PictureBorder. setBorder binds
 * the config and sets the mark from it; a tap writes the chosen bean into that config, moves the
 * mark and calls onBorderSelected. Because the listener gets no arguments, it has to read the
 * choice from the config it bound. Taps before setBorder are ignored.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The editor's photo-border item: a row of borders; a tap writes the border into the bound config
 * and reports it.
 */
class PictureBorderSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnBorderSelectListener {
        fun onBorderSelected()
    }

    private var listener: OnBorderSelectListener? = null
    /**
     * Held by reference, so a tap changes the caller's PictureBorder directly.
     */
    private var config: EditConfig.PictureBorder? = null
    private val adapter = BorderAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_picture_border, this)
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        // The list is set only here, so a config whose borderName matches none of these names
        // shows no row marked.
        adapter.setList(
            listOf(
                PictureBorderBean.createDefault(),
                PictureBorderBean("border_1", "border_1", R.drawable.img_widget_picture_border_1),
                PictureBorderBean("border_2", "border_2", R.drawable.img_widget_picture_border_2)
            )
        )
        adapter.setOnItemClickListener { _, _, position ->
            val border = config ?: return@setOnItemClickListener
            // The config now holds the adapter's own bean for that row.
            border.borderBean = adapter.data[position]
            // The mark follows the name, not the position or the instance.
            adapter.selected = border.borderBean.borderName
            // The whole list is redrawn because both the old and the new marked row change.
            adapter.notifyDataSetChanged()
            listener?.onBorderSelected()
        }
    }

    fun setListener(listener: OnBorderSelectListener) {
        this.listener = listener
    }

    fun setBorder(border: EditConfig.PictureBorder) {
        config = border
        adapter.selected = border.borderBean.borderName
        adapter.notifyDataSetChanged()
    }

    class BorderAdapter : BaseQuickAdapter<PictureBorderBean, BaseViewHolder>(R.layout.item_widget_detail_picture_border) {
        /**
         * The name of the marked border, compared with each item's borderName on every bind.
         */
        var selected = ""

        override fun convert(holder: BaseViewHolder, item: PictureBorderBean) {
            holder.getView<ImageView>(R.id.ivCover).setImageResource(item.resId)
            holder.getView<View>(R.id.vSelected).visibility =
                if (item.borderName == selected) View.VISIBLE else View.GONE
        }
    }
}
