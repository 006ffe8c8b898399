/*
 * Gives WallpaperItem a concrete form, overriding imgUrl with an empty default.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

import unnamed.WallpaperItem

@Keep
class WallpapersInfoImp : WallpaperItem {
    override var imgUrl :String =""
}
