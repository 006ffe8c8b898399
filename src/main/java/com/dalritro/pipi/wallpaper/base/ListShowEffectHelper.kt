package com.dalritro.pipi.wallpaper.base

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * The effect animation over a list item: the lottie asset that the item's effectCode names plays
 * over it; an item without one (or whose asset does not load) shows none.
 */
object ListShowEffectHelper {
    fun bindEffect(view: LottieAnimationView?, bean: BaseBean) {
        view ?: return
        // The view may still be running another bean's animation, so it is cancelled first.
        view.cancelAnimation()
        val code = bean.effectCode
        if (code.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // An asset that fails to load hides the view instead of leaving an empty frame.
        view.setFailureListener { view.visibility = View.GONE }
        view.setAnimation(code)
        view.playAnimation()
    }
}
