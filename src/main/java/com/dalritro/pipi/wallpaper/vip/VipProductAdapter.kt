/*
 * Fills each product row from a VipProductBean, while the selection lives in
 * BaseVipProductAdapter's selectedIndex, which each row compares with its own layout position on
 * every bind.
 */
package com.dalritro.pipi.wallpaper.vip

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/** The products of the VIP page: name, price and the per-day price; the selected one stands out. */
class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_product) {

    override fun convertProduct(holder: BaseViewHolder, item: VipProductBean) {
        holder.setText(R.id.tvVipProductName, item.showGoodsName.orEmpty())
        holder.setText(R.id.tvVipProductPrice, item.showAmount.orEmpty())
        holder.getView<TextView>(R.id.tvVipProductDayPrice).apply {
            text = item.showDayAmountStr.orEmpty()
            // The per-day price is hidden when it has no text, e.g. null or an empty string gives
            // GONE.
            visibility = if (item.showDayAmountStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The background is picked only during a bind, so a new selectedIndex shows only after the
        // rows are bound again (VipProductView calls notifyDataSetChanged for that).
        holder.itemView.setBackgroundResource(
            if (holder.layoutPosition == selectedIndex) R.drawable.bg_vip_product_selected else R.drawable.bg_vip_product_unselected
        )
    }
}
