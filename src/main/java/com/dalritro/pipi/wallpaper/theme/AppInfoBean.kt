/*
 * App entry with label, package, theme id, icon and image URL; the list adapters read enable2Set
 * and read and toggle select.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AppInfoBean(
    var label: String = "",
    var packageName: String = "",
    var themeId: Long = 0L,
    var icon: Drawable? = null,
    var url: String? = "",
    var select: Boolean = false,
    var enable2Set: Boolean = false,
) : Serializable
