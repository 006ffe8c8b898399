/*
 * Binds each AppInfoBean to a row with its image and label, like the download list, but only beans
 * with enable2Set get a visible check icon and a tap that toggles select. Other rows hide the
 * check, become non-clickable and fade to 40% opacity.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.ImageLoader2
import unnamed.StringDecoder

class IconListAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(
    R.layout.item_set_icon_list_item
) {

    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        // Logs the url after a decoded prefix; a null url skips the image load below.
        Tag.DEFAULT.logInfo(StringDecoder.decode("RFdaXtuli966kcKIrxAS") + bean.url)
        bean.url?.let {
            ImageLoader2.with(context)
                .load(it)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgIcon))
        }
        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = bean.label

        val rootView = holder.itemView
        if (bean.enable2Set) {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
            bindSelectIcon(holder, bean)
            // Reads the old flag, shows the icon for its inverse, then stores the inverse; for
            // example, true shows choose_no and leaves select false.
            rootView.setOnClickListener {
                val select = bean.select
                holder.itemView.findViewById<ImageView>(R.id.imgSelect).apply {
                    setBackgroundResource(
                        if (select)
                            R.mipmap.ic_decorate_choose_no
                        else
                            R.mipmap.ic_decorate_choose_yes
                    )
                }
                bean.select = select.not()
            }

            // Set again after setOnClickListener for rows reused from the disabled branch, which
            // set these to false and 0.4.
            rootView.isClickable = true
            rootView.alpha = 1f
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.GONE
            rootView.isClickable = false
            rootView.alpha = .4f
        }
    }

    private fun bindSelectIcon(holder: BaseViewHolder, bean: AppInfoBean) {
        holder.itemView.findViewById<ImageView>(R.id.imgSelect).apply {
            setBackgroundResource(
                if (bean.select)
                    R.mipmap.ic_decorate_choose_yes
                else
                    R.mipmap.ic_decorate_choose_no
            )
        }
    }
}
