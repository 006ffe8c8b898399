/*
 * Holds a list of wallpaper entries with an optional background image URL and colour.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

@Keep
class BrandNewWallpapersInfo{

    var wps:ArrayList<WallpapersInfoImp> = ArrayList()

    var bgUrl : String? ="" //背景

    var bgColor : String? ="" //颜色
}
