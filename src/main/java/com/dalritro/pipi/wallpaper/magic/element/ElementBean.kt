package com.dalritro.pipi.wallpaper.magic.element

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One touch element of a magic wallpaper: its material number and icon address.
 */
@Keep
class ElementBean : Serializable {
    /**
     * Both stay null until filled.
     */
    var materialNo: String? = null
    var imgUrl: String? = null
}
