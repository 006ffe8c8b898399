package com.dalritro.pipi.wallpaper.base.ab.pipi

/** Which A/B tests [PiPiABManager.postAB] reports: all of them. */
enum class PiPiABEnum {
    /**
     * The only value, so postAB always reports every ABType.
     */
    All
}
