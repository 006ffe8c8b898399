package com.dalritro.pipi.wallpaper.core

/** When the multi-wallpaper set moves to its next video: on a double tap, or every 1, 6 or 10 hours. */
enum class AutoMode(val hours: Int) { DOUBLE_CLICK(0), ONE_HOUR(1), SIX_HOUR(6), TEN_HOUR(10) }
