package com.dalritro.pipi.wallpaper.widget_new.custom_view

import androidx.annotation.Keep

/**
 * A text colour the user can pick for a widget. disable marks the "default" choice: the widget then
 * keeps its own type's colours (TextColorHelper runs the caller's fallback).
 */
@Keep
data class ColorBean(var color: Int, var disable: Boolean = false) {

    companion object {
        /**
         * A plain colour; disable stays false, so it is never the default choice.
         */
        @JvmStatic
        fun fromColor(color: Int): ColorBean = ColorBean(color)
    }
}
