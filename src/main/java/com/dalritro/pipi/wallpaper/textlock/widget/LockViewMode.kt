package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * What a touch on the text lock does: edit a cell's text, draw the pattern (twice, to set it),
 * unlock by drawing it, or nothing.
 */
enum class LockViewMode {
    INPUT_TEXT,
    DRAW_LINE,
    UNLOCK,
    CLOSE
}
