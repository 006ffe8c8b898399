/*
 * Slides a view in from one root-view width to the right, back to zero offset.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

class SlideInAnimation2 : ViewAnimation {
    override fun animate(view: View) {
        val animation = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f)
        animation.duration = 300 // 300 milliseconds
        animation.start()
    }
}
