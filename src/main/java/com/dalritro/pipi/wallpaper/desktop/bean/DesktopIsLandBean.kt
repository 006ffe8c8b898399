/*
 * Holds the position, pixel size and scale of one desktop island view as mutable fields, and
 * builds its text form by joining decoded labels with each value.
 */
package com.dalritro.pipi.wallpaper.desktop.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class DesktopIsLandBean(
    var x: Float,
    var y: Float,
    var width: Int,
    var height: Int,
    var scale: Float
) {
    override fun toString(): String {
        return StringDecoder.decode("aVFGW0ZZRXFHeExaUXJXV1sQTAk=") + x + StringDecoder.decode("ARRMDQ==") + y + StringDecoder.decode("ARRCWVZCXQU=") + width + StringDecoder.decode("ARRdVVtRXUwJ") + height + StringDecoder.decode("ARRGU1NaUAU=") + scale + ")"
    }


}
