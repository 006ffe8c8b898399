package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class TopicWallPaperBean {
    var alreadyConcern         = false
    var id                     = 0
    var wallpaperList: ArrayList<WallPaperBean>?= null
    var concernCount           = ""
    var tagName                = ""
    var tagDes                 = ""
    var bgImgUrl               = ""
}
