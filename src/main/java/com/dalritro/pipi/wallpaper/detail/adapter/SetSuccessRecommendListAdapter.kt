/*
 * Binds each recommended wallpaper or theme item to a list row, sizing its preview, loading its
 * image and setting its label and overlay icons from the mode string. convert runs
 * adjustPreviewHeight and then bindStateViews for every row. Both read the shared, mutable mode,
 * so changing it only affects rows bound afterwards. Rows are recycled, so bindStateViews resets
 * the alpha and both overlay icons before turning on what the current mode asks for.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import unnamed.AppStateManager
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SetSuccessRecommendListAdapter(var mode: String) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_set_success_recommend_list) {

    override fun convert(holder: BaseViewHolder, item: BaseBean) {
        adjustPreviewHeight(holder, item)
        bindStateViews(holder, item)
    }

    /**
     * The height is one of two dimension resources: the 347 one for a single decoded mode key, and
     * the 287 one for every other mode, including unknown ones.
     */
    private fun adjustPreviewHeight(holder: BaseViewHolder, bean: BaseBean) {
        val imgPreView: ViewGroup.LayoutParams = holder.itemView.findViewById<ImageView>(R.id.imgPreView).layoutParams
        imgPreView.height = when (mode) {
            StringDecoder.decode("Hg==") -> context.resources.getDimension(R.dimen.pipi_dp_347).toInt()
            else -> context.resources.getDimension(R.dimen.pipi_dp_287).toInt()
        }
    }

    private fun bindStateViews(holder: BaseViewHolder, bean: BaseBean){
        // The play icon is hidden when AppStateManager.hasAnyPrivilege() returns true and is shown
        // otherwise.
        holder.itemView.findViewById<ImageView>(R.id.imgPlay).visibility = if (AppStateManager.hasAnyPrivilege()) View.GONE else View.VISIBLE
        // The label is picked by matching mode against four decoded keys. A mode that matches none
        // gets the default text.
        holder.itemView.findViewById<TextView>(R.id.tvSet).text = when (mode){
            StringDecoder.decode("HQ==") -> StringDecoder.decode("xZqL14+Y0Ju105eM")
            StringDecoder.decode("HA==") -> StringDecoder.decode("xZqL14+Y066z0YCj3KSz")
            StringDecoder.decode("Hw==") -> StringDecoder.decode("xZqL14+Y0qKa3K+Q")
            StringDecoder.decode("Hg==") -> StringDecoder.decode("xZqL14+Y0YCP3Y+s")
            else -> StringDecoder.decode("yraM1bWN3ZaK05Ca")
        }
        // A bean that is neither WallPaperBean nor ThemeBean loads no image here, so the recycled
        // ImageView keeps whatever it showed before.
        when (bean){
            is WallPaperBean -> ImageLoader2.with(context).load(bean.reSizeImg).into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
            is ThemeBean -> ImageLoader2.with(context).load(bean.coverImg).into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
        }
        // These resets must come before the mode branch, because a recycled row may still carry
        // the dimmed alpha or a visible icon from an earlier bind.
        holder.itemView.findViewById<ImageView>(R.id.imgPreView).alpha = 1f
        holder.itemView.findViewById<ImageView>(R.id.imgWechat).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.imgTextLock).visibility = View.GONE
        when (mode){
            // In this mode the preview is dimmed to 0.6 alpha and the imgWechat icon is shown.
            StringDecoder.decode("Hw==") -> {
                holder.itemView.findViewById<ImageView>(R.id.imgWechat).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.imgPreView).alpha = 0.6f
            }
            // This mode shows only the text-lock icon. Any other mode leaves both icons hidden and
            // the preview at full alpha.
            StringDecoder.decode("HA==") -> holder.itemView.findViewById<ImageView>(R.id.imgTextLock).visibility = View.VISIBLE
        }
    }
}
