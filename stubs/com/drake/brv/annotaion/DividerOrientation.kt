// Stand-in for com.drake.brv.annotaion.DividerOrientation (the BRV RecyclerView library), which no registry serves:
// which way a divider runs.
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL, HORIZONTAL
}
