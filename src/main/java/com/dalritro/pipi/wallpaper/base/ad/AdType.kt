package com.dalritro.pipi.wallpaper.base.ad

/** The kinds of ad a position shows. */
enum class AdType {
    /** Native ad in a list or a dialog. */
    FLOW,
    /** Interstitial. */
    INSERT,
    /** Full-screen (splash and full-screen video). */
    FULL,
    /** Rewarded video. */
    MOTIVATIONAL
}
