package unnamed

import android.animation.Animator
import android.view.View

/**
 * 为控件提供 Animator 动画的接口。
 */
fun interface AnimatorProvider {
    /**
     * @param view 动画目标 View
     * @return 需要启动的 Animator 数组
     */
    fun createAnimators(view: View): Array<Animator>
}
