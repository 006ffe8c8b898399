package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * Built-in avatars of the Apple-watch style widget; Default is the one shown before any choice.
 */
enum class AppWatchEnum(val resName: String, val resId: Int) {
    /**
     * The drawables are shared with CustomAvatarEnum and ShakeAvatarEnum; only resName differs.
     */
    Default("watch_default", R.drawable.widgets_avatar_1),
    Watch1("watch_1", R.drawable.widgets_avatar_2),
    Watch2("watch_2", R.drawable.widgets_avatar_3)
}
