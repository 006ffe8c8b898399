package com.dalritro.pipi.wallpaper.base.ad

/** The states an ad request of [unnamed.AdLoader2] passes through, from asked for to closed. */
enum class AdStateEnum {
    INITIAL,
    LOADED,
    LOAD_FAILED,
    SHOWED,
    SHOW_FAILED,
    FINISH,
    CLOSE
}
