package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * The special effects a widget can play when tapped (wooden fish, air conditioner): each has its
 * name, as the widget configs keep it, and its picture.
 */
enum class SpecialEffects(val effectName: String, val resId: Int) {
    /**
     * Renaming an effectName leaves saved configs holding a name that no entry matches.
     */
    Cold("cold", R.drawable.img_special_effect_cold),
    Merit("merit", R.drawable.img_special_effect_merit),
    Heart("heart", R.drawable.img_special_effect_heart)
}
