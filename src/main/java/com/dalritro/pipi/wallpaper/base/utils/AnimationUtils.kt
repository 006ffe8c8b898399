package com.dalritro.pipi.wallpaper.base.utils

import android.view.View

/**
 * Fades a view in or out. A view faded out ends GONE; one faded in is made VISIBLE first.
 */
object AnimationUtils {

    enum class AnimationState { STATE_SHOWN, STATE_HIDDEN }

    fun animate(view: View, state: AnimationState, duration: Long) {
        // Cancelling a running fade-out stops its end action, so it cannot hide a view that is now
        // being shown.
        view.animate().cancel()
        if (state == AnimationState.STATE_HIDDEN) {
            view.animate().alpha(0f).setDuration(duration)
                .withEndAction { view.visibility = View.GONE }
                .start()
        } else {
            // Starting from alpha 0 makes the fade-in run even when the view was already visible.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        }
    }
}
