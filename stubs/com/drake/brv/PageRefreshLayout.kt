// Stand-in for com.drake.brv.PageRefreshLayout (the BRV RecyclerView library), which no registry serves:
// a refresh layout that counts pages: a refresh starts again at page 1 and addData fills its list's BindingAdapter.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page the next addData fills, from 1. */
    var index = 1

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnRefreshListener {
            index = 1
            block()
        }
        return this
    }

    fun autoRefresh() {
        startRefresh()
    }

    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true },
    ) {
        val target = adapter ?: findList()?.adapter as? BindingAdapter
        if (target != null) {
            if (index == 1) target.models = ArrayList(data.orEmpty()) else target.models.addAll(data.orEmpty())
            target.notifyDataSetChanged()
            target.hasMore(data)
        }
        if (!isEmpty()) index++
        finishRefresh()
    }

    private fun findList(): RecyclerView? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) return child
        }
        return null
    }
}
