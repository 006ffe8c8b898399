package com.dalritro.pipi.wallpaper.widget_new.custom_enum

/**
 * The two styles a themed widget can be shown in (ThemeStyleView).
 */
enum class WidgetTheme {
    /**
     * Chosen in ThemeStyleView.
     */
    THEME1,
    THEME2
}
