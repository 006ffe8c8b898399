package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose shown items are reported once each: its RecyclerView and the key of each item. */
interface ListDataProvider {
    /** The list's RecyclerView (a BRVAH adapter's own `recyclerView`). */
    val recyclerView: RecyclerView?

    fun getItemKey(position: Int): String
}
