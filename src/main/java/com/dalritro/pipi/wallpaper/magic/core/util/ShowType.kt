package com.dalritro.pipi.wallpaper.magic.core.util

/**
 * Which wallpaper a renderer draws: the one being previewed, or the one saved for the desktop.
 */
enum class ShowType {
    /**
     * Chooses which set of paths MakeWallpaperManager hands back.
     */
    preview,
    desktop
}
