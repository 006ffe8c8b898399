/*
 * Gives the banner library one text row per OpenVipBannerItemBean: onCreateHolder inflates
 * item_vip_banner into a Holder, and onBindView writes the item's content into that holder's
 * TextView.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.bean.OpenVipBannerItemBean
import com.youth.banner.adapter.BannerAdapter

/** The lines of the VIP page's running banner, one a page. */
class VipBannerAdapter(private val context: Context, list: List<OpenVipBannerItemBean>) :
    BannerAdapter<OpenVipBannerItemBean, VipBannerAdapter.Holder>(list) {

    /**
     * Looks up the row's TextView once, when the row is created, instead of on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tvVipBannerItem)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_vip_banner, parent, false))

    override fun onBindView(holder: Holder, data: OpenVipBannerItemBean, position: Int, size: Int) {
        // A null content becomes an empty string, so a recycled row never keeps the text of the
        // line it showed before.
        holder.text.text = data.content.orEmpty()
    }
}
