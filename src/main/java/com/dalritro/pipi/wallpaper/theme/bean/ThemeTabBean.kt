package com.dalritro.pipi.wallpaper.theme.bean

import androidx.annotation.Keep
import java.io.Serializable

/** A tab of the theme list: its title and the category code its themes are asked with. */
@Keep
class ThemeTabBean : Serializable {
    var name: String? = null
    /**
     * An empty code is used for the list of all themes.
     */
    var code: String? = null
}
