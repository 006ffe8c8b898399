/*
 * Describes one photo entry in a multi-type list, pairing a file URL with its item type.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.MultiItem

@Keep
data class MultiPhotoBean(
    /**
     * 文件URL地址
     */
    val fileUrl: String = "",
    /**
     * 列表项类型
     */
    override var itemType: Int = 0,
) : MultiItem
