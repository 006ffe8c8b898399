/*
 * Describes a download from url to savePath; isReuse defaults true and is mutable.
 */
package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep

@Keep
data class DownloadTask(
    val savePath: String,
    val url: String,
    var isReuse: Boolean = true,
)
