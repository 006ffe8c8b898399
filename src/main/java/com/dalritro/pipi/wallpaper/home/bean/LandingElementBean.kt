package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One element of a landing (gravity) wallpaper group: the material it shows and how many copies fall.
 */
@Keep
class LandingElementBean : Serializable {

    private var materialNo: String? = null
    /**
     * How many copies of this material fall; 0 until the response sets it.
     */
    private var count: Int = 0
    var imgUrl: String? = null

    fun getMaterialNo(): String? = materialNo

    fun getCount(): Int = count
}
