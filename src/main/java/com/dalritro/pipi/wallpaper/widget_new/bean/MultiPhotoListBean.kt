/*
 * Groups photo entries with a maximum count, defaulting to an empty list and 10.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

@Keep
data class MultiPhotoListBean(
    val photos: ArrayList<MultiPhotoBean> = arrayListOf(),
    val maxNum: Int = 10,
)
