// Stand-in for com.drake.brv.layoutmanager.HoverGridLayoutManager (the BRV RecyclerView library), which no registry
// serves: a grid layout manager (the served RecyclerView's GridLayoutManager).
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
