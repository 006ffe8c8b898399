package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 减速滑动动画
 */
class DecelerateSlideAnimator : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val startPosition = view.rootView.width.toFloat()
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", startPosition, 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf<Animator>(animator)
    }
}
