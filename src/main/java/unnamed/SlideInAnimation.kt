package unnamed

import android.animation.ObjectAnimator
import android.view.View

class SlideInAnimation : AnimationStrategy {
    override fun slideIn(view: View) {
        // 从左到右的滑动动画
        ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
            duration = 300
            start()
        }
    }
}
