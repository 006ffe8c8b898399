package unnamed

import android.view.View

/** Small view animations. */
object ViewAnimator {
    /** Slides [view] out past its right edge in [duration] milliseconds. */
    fun slideOut(view: View, duration: Long) {
        // translationX is relative to the laid-out position. A view not laid out yet has width 0
        // and does not move.
        view.animate().translationX(view.width.toFloat()).setDuration(duration).start()
    }
}
