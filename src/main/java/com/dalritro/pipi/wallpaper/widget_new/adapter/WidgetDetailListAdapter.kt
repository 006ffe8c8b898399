/*
 * Shows each BaseEditProvider as a widget preview inside a card, and picks one of three item
 * layouts from the provider's config category. convert sets the card's margins from its list
 * position, then lets the provider bind to the WidgetScaleLayout container and build its view. It
 * puts that view in the container and links the container's window visibility changes to the
 * provider's onVisible. The first and last cards get an outer margin from getItemWidth, which
 * halves what is left of the screen width after taking away a dimension chosen by category.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.BaseEditProvider
import unnamed.StringDecoder

class WidgetDetailListAdapter : BaseQuickAdapter<BaseEditProvider, BaseViewHolder>(0) {

    // The view type is the item layout id returned by getDefItemViewType
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.createBaseViewHolder(parent, viewType)
    }

    /**
     * Categories are matched by exact string equality, and any category that matches neither
     * decoded string falls back to the 22 layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        if (data[position].config.category == StringDecoder.decode("QFFRWUdb")) {
            return R.layout.item_widget_detail_list_42
        } else if (data[position].config.category == StringDecoder.decode("QVVHV1c=")) {
            return R.layout.item_widget_detail_list_44
        } else {
            return R.layout.item_widget_detail_list_22
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseEditProvider) {
        val cdRootView = holder.itemView.findViewById<CardView>(R.id.cdRootView)
        applyMargins(holder, cdRootView, item)
        val layout = holder.itemView.findViewById<WidgetScaleLayout>(dev.utils.R.id.container)
        item.bindView(context, layout)
        item.attachContext(context)
        val view = item.createView()
        layout.setCategory(item.config.category)
        layout.removeAllViews()
        // The view from createView may still be attached to an earlier parent, and addView throws
        // IllegalStateException for a view that already has one, so the old parent is emptied
        // first.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeAllViews()
        }
        layout.addView(view)
        // Assigning the listener replaces the one from this recycled holder's previous bind, so
        // only the current item gets onVisible.
        layout.onWindowVisibilityChangedListener = object :
            WidgetScaleLayout.OnWindowVisibilityChangedListener {
            override fun onWindowVisibilityChanged(visibility: Int) {
                item.onVisible()
            }
        }

    }

    private fun applyMargins(holder: BaseViewHolder, view: CardView, item: BaseEditProvider) {
        val layoutParams = view.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) return

        // With a single item, the position 0 branch wins, so that card gets no outer right margin.
        // Example: a first item of the fallback category on a 1080px screen, with pipi_dp_130 at
        // 390px, gets a left margin of (1080 - 390) / 2 = 345.
        if (holder.layoutPosition == 0) {
            layoutParams.setMargins(
                getItemWidth(item),
                0,
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                0
            )
        } else if (holder.layoutPosition == data.size - 1) {
            layoutParams.setMargins(
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                0,
                getItemWidth(item),
                0
            )

        } else {
            layoutParams.setMargins(
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                0,
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                0
            )
        }
        // Setting layoutParams again requests a layout, so the new margins take effect.
        view.layoutParams = layoutParams
    }

    /**
     * Integer division truncates, and the result goes negative if the dimension is wider than the
     * screen.
     */
    private fun getItemWidth(item: BaseEditProvider): Int {
        return if (item.config.category == StringDecoder.decode("QFFRWUdb")) {
            val itemMarginWidth = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_274)
            (ScreenUtils.getScreenWidth() - itemMarginWidth) / 2
        } else if (item.config.category == StringDecoder.decode("QVVHV1c=")) {
            val itemMarginWidth = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_276)
            (ScreenUtils.getScreenWidth() - itemMarginWidth) / 2
        } else {
            val itemMarginWidth = context.resources.getDimensionPixelSize(R.dimen.pipi_dp_130)
            (ScreenUtils.getScreenWidth() - itemMarginWidth) / 2
        }
    }
}
