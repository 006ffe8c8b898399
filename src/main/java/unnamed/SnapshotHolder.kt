package unnamed

import android.view.View

/** Keeps the last picture view a widget drew, so it can be drawn again without inflating it anew. */
class SnapshotHolder {
    /**
     * Null until the first view is kept, and only setView replaces it.
     */
    var view: View? = null
        private set

    fun setView(view: View) {
        this.view = view
    }
}
