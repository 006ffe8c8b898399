package com.dalritro.pipi.wallpaper.base

import unnamed.ApiHostProvider

/**
 * The tutorial videos that [CourseVideoDialog] plays: one per topic, and per phone maker where the
 * steps differ. Each video is fetched from the API host under `course/<name>.mp4`.
 */
enum class CourseType {
    PERMISSION_FOR_DECORATE_HW,
    PERMISSION_FOR_DECORATE_HONOR,
    PERMISSION_FOR_DECORATE_OPPO,
    PERMISSION_FOR_DECORATE_VIVO,
    PERMISSION_FOR_DECORATE_XM,
    NEW_WIDGET_FOR_HW,
    NEW_WIDGET_FOR_OPPO,
    NEW_WIDGET_FOR_VIVO,
    NEW_WIDGET_FOR_XM,
    WIDGET,
    WIDGET_FOR_VIVO,
    NEW_BLUETOOTH_FOR_HW,
    NEW_BLUETOOTH_FOR_OPPO,
    NEW_BLUETOOTH_FOR_VIVO,
    NEW_BLUETOOTH_FOR_XM,
    THEME,
    ACCESSIBLE_FOR_HW,
    ACCESSIBLE_FOR_HONOR,
    ACCESSIBLE_FOR_OPPO,
    ACCESSIBLE_FOR_VIVO,
    ACCESSIBLE_FOR_XM,
    CUSTOM_ICON,
    MULTICLASS_WALLPAPER,
    PUSH_WIDGET_FOR_VIVO,
    PUSH_WIDGET_FOR_XM,
    NEW_SUPER_WIDGET_FOR_HW,
    NEW_SUPER_WIDGET_FOR_OPPO,
    NEW_SUPER_WIDGET_FOR_VIVO,
    NEW_SUPER_WIDGET_FOR_XM,
    TEXT_LOCK,
    ASSORTED,
    FLOAT_FOR_HW,
    FLOAT_FOR_HONOR,
    FLOAT_FOR_OPPO,
    FLOAT_FOR_VIVO,
    FLOAT_FOR_XM;

    /**
     * Built on every read from the current base URL. For example, WIDGET_FOR_VIVO gives
     * <base>course/widget_for_vivo.mp4, so renaming a constant changes its file name.
     */
    val url: String
        get() = ApiHostProvider.getBaseUrl() + "course/" + name.lowercase() + ".mp4"
}
