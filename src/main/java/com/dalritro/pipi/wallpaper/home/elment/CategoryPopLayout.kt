/*
 * A full-size dimmed overlay with a white four-column grid of every category pinned to its top. It
 * starts GONE: a caller fills it with setTabs, marks the current cell with selectPosition and then
 * makes it visible. Tapping a cell highlights it, hides the overlay and then reports the cell's
 * position to the listener. Tapping the dimmed area outside the grid only hides it. Both setTabs
 * and selectPosition rebind the whole grid.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.CategorySelectListener

/**
 * 分类弹层：铺开全部分类，点选一个后通知监听并收起；点空白处收起
 */
class CategoryPopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabs = ArrayList<CategoryBean>()
    /**
     * Index into tabs of the highlighted cell. It is not range-checked, so an index past the list
     * highlights nothing.
     */
    private var selected = 0
    private var listener: CategorySelectListener? = null

    private val list = RecyclerView(context).apply {
        // Four columns, so ten categories lay out as rows of 4, 4 and 2.
        layoutManager = GridLayoutManager(context, 4)
        setBackgroundColor(Color.WHITE)
        adapter = TabAdapter()
    }

    init {
        setBackgroundColor(0x99000000.toInt())
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Only clicks that miss the grid reach this listener, since each cell handles its own
        // clicks.
        setOnClickListener { visibility = GONE }
        visibility = GONE
    }

    fun setTabs(categories: List<CategoryBean>) {
        tabs.clear()
        tabs.addAll(categories)
        list.adapter?.notifyDataSetChanged()
    }

    /** Marks [position] as the current category; returns this layout to be shown. */
    fun selectPosition(position: Int): CategoryPopLayout {
        selected = position
        list.adapter?.notifyDataSetChanged()
        return this
    }

    fun setOnSelectListener(listener: CategorySelectListener) {
        this.listener = listener
    }

    private inner class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun getItemCount() = tabs.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = tabs[position].name
                setTextColor(if (position == selected) Color.parseColor("#FF6200EE") else Color.DKGRAY)
                setOnClickListener {
                    // The selection is updated and the overlay hidden before the listener hears of
                    // it, so the listener sees the closed state.
                    selectPosition(holder.bindingAdapterPosition)
                    this@CategoryPopLayout.visibility = GONE
                    listener?.onPositionChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
