package com.dalritro.pipi.wallpaper.author

/** How many dynamic and static wallpapers an author has; the author page shows them on its tabs. */
class AuthorWallpaperBean {
    /**
     * Both counts start at 0 until they are set.
     */
    var dynamicCount: Int = 0
    var staticCount: Int = 0
}
