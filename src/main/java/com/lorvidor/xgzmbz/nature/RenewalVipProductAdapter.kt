/*
 * Shows VIP products in a list, binding items of type 0 to the nature-style row and leaving other
 * types unbound. The row looks selected when its layout position equals selectedIndex from
 * BaseVipProductAdapter.
 */
package com.lorvidor.xgzmbz.nature

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.databinding.MelonItemVipListNatureBinding
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.StringDecoder

class RenewalVipProductAdapter : BaseVipProductAdapter(R.layout.melon_item_vip_list_nature) {

    override fun convertProduct(holder: BaseViewHolder, item: VipProductBean) {
        when (item.type) {
            0 -> bindItem(holder,item)
            else -> {}
        }
    }

    private fun bindItem(holder: BaseViewHolder, item: VipProductBean) {

        val binding = MelonItemVipListNatureBinding.bind(holder.itemView)
        // Compares the holder's current layout position with the adapter's selected index.
        val selected = holder.layoutPosition == selectedIndex
        binding.apply {
            goodsName.text = item.showGoodsName.toString()
            amount.text = item.showAmount.toString()

            // Both branches set all three text colors and the icon, so a recycled row never keeps
            // the previous item's selected state; the colors are decoded strings parsed by
            // Color.parseColor.
            if (selected){
                title.setTextColor(Color.parseColor(StringDecoder.decode("DnJzBXYAAg==")))
                amount.setTextColor(Color.parseColor(StringDecoder.decode("DnJzBXYAAg==")))
                goodsName.setTextColor(Color.parseColor(StringDecoder.decode("DnJzBXYAAg==")))
                icon.setImageResource(R.mipmap.aa237n)
            }else {
                title.setTextColor(Color.parseColor(StringDecoder.decode("DgwFCAIOBQ==")))
                amount.setTextColor(Color.parseColor(StringDecoder.decode("DgwFCAIOBQ==")))
                goodsName.setTextColor(Color.parseColor(StringDecoder.decode("DgwFCAIOBQ==")))
                icon.setImageResource(R.mipmap.aa23bg)
            }

        }
    }
}
