package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A detail page adapter that follows the scrolling of its list (to pause image loads while it moves). */
interface IODetail {
    /**
     * newState is one of RecyclerView's SCROLL_STATE_ constants.
     */
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
