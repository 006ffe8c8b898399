package com.dalritro.pipi.wallpaper.base

/** The kinds of wallpaper the app sets, as the set counters and the assorted page tell them apart. */
enum class WallpaperEnumType {
    AllWallpaper,
    VideoWallpaper,
    ChargeWallpaper,
    DecorateWallpaper,
    ThemeWallpaper
}
