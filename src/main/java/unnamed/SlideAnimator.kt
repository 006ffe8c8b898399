package unnamed

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.ScreenUtils

class SlideAnimator : BaseAnimator() {
    var offsetX = ScreenUtils.getScreenHeight().toFloat()

    override fun slideIn() {
        targetView.animate().translationX(0f)
            .setInterpolator(FastOutSlowInInterpolator()).setDuration(600).start()
    }

    override fun slideOut() {
        targetView.animate().translationX(offsetX)
            .setInterpolator(FastOutSlowInInterpolator()).setDuration(600).start()
    }

    override fun resetState() {
        targetView.scaleX = 0f
        targetView.scaleY = 0f
        targetView.alpha = 0f
        targetView.rotation = 360f
        targetView.translationX = offsetX
    }
}
