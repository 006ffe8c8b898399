package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum

/**
 * Told of an ad's progress: each [AdStateEnum] state it reaches; the ad session's controller also
 * reports a finished load and a failure with its reason.
 */
abstract class AdStateListener {
    /**
     * Every callback has an empty default, so a listener overrides only those it needs.
     */
    open fun onStateChanged(ase: AdStateEnum) {}

    open fun onAdLoaded() {}

    open fun onAdFailed(reason: String?) {}
}
