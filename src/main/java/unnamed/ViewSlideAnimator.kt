package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object ViewSlideAnimator {
    private var isAnimating = false
    @JvmStatic
    fun setAnimating(animating: Boolean) {
        isAnimating = animating
    }


    fun slideOutUp(v: View, duration: Long) {
        if (v.visibility != View.VISIBLE) {
            return
        }
        if (isAnimating) {
            return
        }

        //通过ANIMATION定义动画的内容
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, -1.0f
        )
        animation.duration = duration
        v.clearAnimation()
        v.animation = animation

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                setAnimating(true)
            }

            override fun onAnimationEnd(animation: Animation?) {
                v.visibility = View.GONE
                setAnimating(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    fun slideOutDown(v: View, duration: Long) {
        if (v.visibility != View.VISIBLE) {
            return
        }
        if (isAnimating) {
            return
        }

        //通过ANIMATION定义动画的内容
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 1.3f
        )
        animation.duration = duration
        v.clearAnimation()
        v.animation = animation

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                setAnimating(true)
            }

            override fun onAnimationEnd(animation: Animation?) {
                v.visibility = View.GONE
                setAnimating(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                TODO("Not yet implemented")
            }
        })
    }

    fun slideInUp(v: View, duration: Long) {
        if (v.visibility == View.VISIBLE) {
            return
        }
        v.visibility = View.VISIBLE

        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 1.3f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = duration

        v.clearAnimation()
        v.animation = animation
    }

    fun slideInDown(v: View, duration: Long) {
        if (v.visibility == View.VISIBLE) {
            return
        }
        v.visibility = View.VISIBLE

        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            -1f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = duration

        v.clearAnimation()
        v.animation = animation
    }
}
