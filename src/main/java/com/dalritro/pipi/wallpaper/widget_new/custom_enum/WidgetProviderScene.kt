package com.dalritro.pipi.wallpaper.widget_new.custom_enum

/**
 * Where an edit provider shows its widget preview.
 */
enum class WidgetProviderScene {
    /**
     * The preview inside the widget list.
     */
    WIDGET_LIST,
    WIDGET_DETAIL
}
