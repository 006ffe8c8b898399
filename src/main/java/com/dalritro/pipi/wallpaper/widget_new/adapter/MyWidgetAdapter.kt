/*
 * Lists the saved widgets of one category, each row hosting a live preview built by
 * WidgetDetailFactory. One special code gets its own layout and no binding. getDefItemViewType
 * returns a layout id for each row, onCreateDefViewHolder inflates that id, and convert fills in
 * the name, the preview and the button visibility. The editMode flag is shared by convert and its
 * getter and setter.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.StringDecoder
import unnamed.WidgetDetailFactory
import unnamed.WidgetInfo

class MyWidgetAdapter(private val category: String) : BaseQuickAdapter<WidgetInfo, BaseViewHolder>(0) {

    private var editMode = false

    /**
     * The item's code is checked before the adapter's category, so the special item keeps its own
     * layout in every category. Categories that match neither decoded name fall back to the min
     * layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        return if (item.code == StringDecoder.decode("QFtHVQ==")) {
            R.layout.widget2_item_my_watch_more_adapter
        } else {
            if (category == StringDecoder.decode("QFFRWUdb")) {
                R.layout.widget2_item_my_middle_adapter
            } else if (category == StringDecoder.decode("QVVHV1c=")) {
                R.layout.widget2_item_my_max_adapter
            } else {
                R.layout.widget2_item_my_min_adapter
            }
        }
    }

    // 视图类型即布局 id
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.createBaseViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfo) {
        if (holder.itemViewType == R.layout.widget2_item_my_watch_more_adapter) {
            return
        }

        holder.itemView.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvName).text = item.name
        val container = holder.itemView.findViewById<WidgetScaleLayout>(R.id.wsContainer)
        container.setCategory(item.category)
        container.setForceInterceptTouchEvent(true)
        // The container is cleared first because a recycled holder still holds the previous row's
        // preview. When the provider is null, an empty View takes the preview's place.
        val provider = WidgetDetailFactory.createEditProvider(item)
        container.removeAllViews()
        if (provider != null) {
            provider.bindView(holder.itemView.context, container)
            provider.attachContext(holder.itemView.context)
            container.addView(provider.createView())
        } else {
            container.addView(View(context))
        }

        // 删除按钮
        val ivDelete = holder.itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvInstallation = holder.itemView.findViewById<TextView>(R.id.tvInstallation)
        // The delete and installation buttons are shown or hidden together, and only editMode
        // decides which.
        if(editMode){
            ivDelete.visibility = View.GONE
            tvInstallation.visibility = View.GONE
        }else{
            ivDelete.visibility = View.VISIBLE
            tvInstallation.visibility = View.VISIBLE
        }
    }

    /**
     * Only stores the flag, so rows show the change the next time they are bound.
     */
    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
    }

    fun isEditMode(): Boolean {
        return editMode
    }

}
