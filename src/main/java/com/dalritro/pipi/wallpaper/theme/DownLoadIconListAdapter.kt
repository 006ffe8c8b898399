/*
 * Binds each AppInfoBean to a list row by loading its url image, showing its label and letting a
 * tap toggle the bean's select flag with a matching check icon. The icon shown at bind time comes
 * from bindSelectIcon, so a rebound row shows the stored flag.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.ImageLoader2
import unnamed.StringDecoder

class DownLoadIconListAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(
    R.layout.item_set_icon_list_item
) {


    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        // Logs the url after a decoded prefix; a null url is appended as the text null.
        Tag.DEFAULT.logInfo(StringDecoder.decode("RFdaXtuli966kcKIrxAS") + bean.url)
        bean.url?.let {
            ImageLoader2.with(context)
                .load(it)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgIcon))
        }
        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = bean.label

        bindSelectIcon(holder, bean)

        // Picks the icon for the new state before flipping the flag: select false shows
        // choose_yes, then select becomes true, which matches what bindSelectIcon shows on the
        // next bind.
        holder.itemView.setOnClickListener {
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
