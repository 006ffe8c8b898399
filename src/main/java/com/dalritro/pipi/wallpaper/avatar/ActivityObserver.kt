package com.dalritro.pipi.wallpaper.avatar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalritro.pipi.wallpaper.base.BaseFragment

/**
 * Watches the avatar screen's activity: when it comes back to the front, the category page shown in
 * [fragment] (the one child page that is resumed) is told it is visible again.
 */
class ActivityObserver(private val fragment: Fragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // Only BaseFragment children count, and only the first resumed one is told. With none
        // resumed, nothing happens.
        fragment.childFragmentManager.fragments
            .filterIsInstance<BaseFragment>()
            .firstOrNull { it.isResumed }
            ?.onVisible()
    }
}
