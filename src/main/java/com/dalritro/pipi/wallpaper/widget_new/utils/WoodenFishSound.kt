package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * Sounds of the wooden-fish widgets: soundName is what the config keeps and the sound list shows,
 * resId the clip played on each tap.
 */
enum class WoodenFishSound(val soundName: String, val resId: Int) {
    /**
     * Renaming a soundName leaves saved configs holding a name that no entry matches.
     */
    Crisp("清脆", R.raw.widgets_wooden_fish_crisp),
    Deep("低沉", R.raw.widgets_wooden_fish_deep),
    Bright("空灵", R.raw.widgets_wooden_fish_bright)
}
