package unnamed

import android.view.View

/** Callbacks of a collapsing header's movement (see HeaderBehavior). */
interface BehaviorOffsetCallbacks {
    /**
     * onStop and onEnd tell a cut-short settle from a finished one, so cleanup needed after either
     * belongs in both.
     */
    interface OffsetListener {
        /** The header moved by [scroll] px (negative: up) of its [maxScrollDistance]. */
        fun onOffsetChanged(parent: View?, child: View?, maxScrollDistance: Float, scroll: Float)

        /** A settle animation starts. */
        fun onStart()

        /** A settle animation was stopped before its end. */
        fun onStop()

        /** A settle animation reached its end. */
        fun onEnd()
    }
}
