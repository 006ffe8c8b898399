/*
 * Reports list items that become fully visible, once per item key. After attach registers the
 * scroll listener on the provider's RecyclerView, each time scrolling goes idle the completely
 * visible positions are mapped to keys and handed to the callback. Keys collect in reportedIds
 * until clearReported empties them. Detach removes only the listener and keeps the provider and
 * reported keys.
 */
package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ListDataProvider
import unnamed.OneArgFunction
import unnamed.UnitValue

class ListDataEventHelper {

    /**
     * Default does nothing until attach supplies a real callback.
     */
    var callback: OneArgFunction<EventBean, UnitValue> = ListDataEventHelperCallback1

    var adapterProvider: ListDataProvider? = null

    // 已上报的ID
    var reportedIds = arrayListOf<String>()

    fun attach(provider : ListDataProvider, callback: OneArgFunction<EventBean, UnitValue>) {
        this.adapterProvider = provider
        this.callback = callback

        provider?.recyclerView?.addOnScrollListener(scrollListener)
    }

    fun detach(){
        adapterProvider?.recyclerView?.removeOnScrollListener(scrollListener)
    }

    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reporting waits until scrolling stops, so items passing by mid-fling are not
            // counted.
            if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 可见范围上报
                reportVisibleItems()
            }
        }
    }

    fun reportVisibleItems() {
        try {
            // 可见范围上报
            val layoutManager = adapterProvider?.recyclerView?.layoutManager

            if (layoutManager is LinearLayoutManager) {
                // When no item is fully visible, both finds return NO_POSITION (-1).
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val final = layoutManager.findLastCompletelyVisibleItemPosition()
                for (index in first..final) {
                    val bean = adapterProvider?.getItemKey(index) ?: ""
                    // Duplicate and empty keys are skipped: with keys a, b, a and an empty key at
                    // positions 2..5, only a and b reach the callback.
                    if (reportedIds.contains(bean) || TextUtils.isEmpty(bean)) continue

                    reportedIds.add(bean)
                    callback.invoke(EventBean(bean))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearReported() {
        reportedIds.clear()
    }


    /**
     * Keep stops code shrinking from removing or renaming this bean.
     */
    @Keep
    data class EventBean (
        var beanId: String
    )
}
