package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * Built-in avatars of the shake-avatar widget: resId is the widget image, previewResId its thumbnail.
 */
enum class ShakeAvatarEnum(val resName: String, val resId: Int, val previewResId: Int) {
    /**
     * resId and previewResId are currently the same drawable for every type.
     */
    Type1("shake_1", R.drawable.widgets_avatar_1, R.drawable.widgets_avatar_1),
    Type2("shake_2", R.drawable.widgets_avatar_2, R.drawable.widgets_avatar_2),
    Type3("shake_3", R.drawable.widgets_avatar_3, R.drawable.widgets_avatar_3)
}
