package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.os.Bundle
import com.dalritro.pipi.wallpaper.R

/**
 * The launcher entry that the theme's pinned shortcuts name as their activity; opened by itself it
 * closes at once.
 */
class NullIcon4ThemeAct : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        // Finishing inside onCreate closes the activity before the user ever sees it.
        finish()
    }
}
