package com.dalritro.pipi.wallpaper.make

import java.io.Serializable

/** The picked picture or video a make screen works on: its media id, file, file name to save under, size and type. */
class MakeWallpaperParameters : Serializable {
    var id: String? = null
    var path: String? = null
    var name: String? = null
    /**
     * Size in bytes, compared against getMaxSize.
     */
    var size: Long = 0
    var mimeType: String? = null
}
