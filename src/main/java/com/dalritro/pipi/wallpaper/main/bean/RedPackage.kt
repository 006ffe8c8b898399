package com.dalritro.pipi.wallpaper.main.bean

import java.io.Serializable

/** A red packet offered to the user: its amount and the line that describes it. */
class RedPackage : Serializable {
    /**
     * Kept as text as received, not as a number.
     */
    var amount: String? = null
    var redPackageDes: String? = null
}
