package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The designer of a wallpaper: name, avatar and self-description, as the list API returns it. */
@Keep
class AuthorBean : Serializable {
    /**
     * The fields start empty but are nullable, so readers must handle null.
     */
    var name: String? = ""
    var headUrl: String? = ""
    var text: String? = ""
}
