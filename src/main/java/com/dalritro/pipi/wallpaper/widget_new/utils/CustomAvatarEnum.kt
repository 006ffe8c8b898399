package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * Built-in avatars of the smart widget (XPanel_Smart_42); Default is its starting avatar.
 */
enum class CustomAvatarEnum(val resName: String, val resId: Int) {
    /**
     * The drawables are shared with AppWatchEnum and ShakeAvatarEnum; only resName differs.
     */
    Default("smart_default", R.drawable.widgets_avatar_1),
    Avatar1("smart_1", R.drawable.widgets_avatar_2),
    Avatar2("smart_2", R.drawable.widgets_avatar_3)
}
