package com.dalritro.pipi.wallpaper.base

/** The A/B tests the app reads; [key] is the test's name in the kept variants. */
enum class ABType(val key: String) {
    /** Whether the pay flow asks the user to agree to the purchase agreement first. */
    CHECK_IS_AGREE_PROXY("check_is_agree_proxy")
}
