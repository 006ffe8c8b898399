package com.dalritro.pipi.wallpaper.vip.helper

/** How the detain shown on back in a VIP screen ended. */
enum class Detain4ClickBackScene {
    /**
     * The detain was closed without paying.
     */
    CLOSE,
    PAY_SUCCESSFUL,
    PAY_FAIL
}
