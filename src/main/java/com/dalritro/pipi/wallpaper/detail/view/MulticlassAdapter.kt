/*
 * Binds the items of a wallpaper list. Occupied beans show the add panel; the rest hide it and
 * load reSizeImg into the cover. Each bind records the holder and bean in itemMap under the layout
 * position. Taps on the close icon pass the tapped position to the callback set through
 * setCloseCallbackObserver.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailItem
import unnamed.ImageLoader2
import unnamed.ResultCallback3
import unnamed.StringDecoder

class MulticlassAdapter() : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_multiclass_adapter_list) {
    /**
     * Stays null until setCloseCallbackObserver is called; close taps before then are logged but
     * reported to no one.
     */
    private var closeCallback : ResultCallback3<Int>? = null//关闭点击对象

    fun setCloseCallbackObserver(closeCallback: ResultCallback3<Int>){//设置关闭点击
        this.closeCallback = closeCallback
    }

    /**
     * Keyed by the layout position at bind time; HashMap.put replaces the entry when a later bind
     * uses the same position.
     */
    var itemMap = hashMapOf<Int, DetailItem>()

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        Tag.DEFAULT.INFO(StringDecoder.decode("y72S2JO6062E0qCa0qq2072P0qKdDhU=") + holder.layoutPosition
            + StringDecoder.decode("DRQV1ZG30oKM0b250peCDA==") + bean.wallpaperName
        )
        var clAdd = holder.itemView.findViewById<ConstraintLayout>(R.id.clAdd)
        if(bean.isOccupy){
            clAdd.visibility = View.VISIBLE
        }else{
            clAdd.visibility = View.GONE
            ImageLoader2.with(context).load(bean.reSizeImg).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
        }
        itemMap?.put(
            holder.layoutPosition, DetailItem(holder, bean))

        holder.itemView.findViewById<ImageView>(R.id.imgClose)
            .setOnClickListener {
            Tag.DEFAULT.INFO(StringDecoder.decode("yraM1bWN0YKy0aWU3KmW0Lmx3aaDFRUQQllGAhQU") + holder.layoutPosition)
            // layoutPosition is read at tap time, not bind time, so the callback gets the item's
            // position at the moment of the tap.
            closeCallback?.call(holder.layoutPosition)
        }
    }
}
