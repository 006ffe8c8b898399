package com.dalritro.pipi.wallpaper.make.dialog

/** The outcome the set-up dialog shows: the wallpaper was set, or it was not. */
enum class SetUpDialogType {
    /**
     * Screens pass success, or failure when setting the wallpaper did not work.
     */
    success,
    failure
}
