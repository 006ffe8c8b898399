/*
 * Listens to an animation and calls clearAnimation on the given view once it ends, ignoring the
 * start and repeat events.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.view.View
import android.view.animation.Animation

/**
 * 实现在执行完动画之后清除掉
 *
 */
class ClearAnimationListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) = view.clearAnimation()

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation)= Unit
}
