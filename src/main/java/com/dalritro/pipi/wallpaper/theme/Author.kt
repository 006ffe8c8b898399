/*
 * Author avatar URL and name; the dialog skips either one when it is null.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Author(
    val headUrl: String? = "",
    var name: String? = "",
) : Serializable
