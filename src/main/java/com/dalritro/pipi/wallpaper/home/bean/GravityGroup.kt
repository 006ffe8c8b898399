package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/** One image layer of a gravity wallpaper, as the list API returns it in GravityBean.imageGroup. */
@Keep
class GravityGroup : Serializable {
    /**
     * Starts as an empty string, not null, though the API can still set it to null.
     */
    var imgUrl: String? = ""
}
