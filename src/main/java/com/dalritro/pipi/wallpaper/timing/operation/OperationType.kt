package com.dalritro.pipi.wallpaper.timing.operation

/** The buttons of the operation notification; [id] is the broadcast's extra. */
enum class OperationType(val id: Int) {
    /**
     * These ids are what the broadcast carries, so the two sides must agree on them.
     */
    brandNewWallpapers(1),
    dailyRecommendation(2),
    timeWidgets(3),
    iconTimeWidgets(4)
}
