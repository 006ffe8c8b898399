package unnamed

import android.view.ViewGroup

/** The view an ad is shown in. */
class AdContainer {
    /**
     * This is null until bind is called, and bind replaces any earlier view.
     */
    var container: ViewGroup? = null
        private set

    fun bind(view: ViewGroup) {
        container = view
    }
}
