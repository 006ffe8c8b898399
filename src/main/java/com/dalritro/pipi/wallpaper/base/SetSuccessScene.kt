package com.dalritro.pipi.wallpaper.base

/** What was just set, for the "set successfully" dialogs. */
enum class SetSuccessScene {
    STATIC_WALLPAPER,
    DYNAMIC_WALLPAPER,
    CHARGE_ANIM,
    TEXT_LOCK,
    MULTICLASS_WALLPAPER,
    DECORATE_WALLPAPER,
    GRAVITY_WALLPAPER,
    MAGIC_WALLPAPER,
    TOUCH_WALLPAPER,
    TRANSPARENT_WALLPAPER,
    WALLPAPER_3D,
    COUPING_WALLPAPER
}
