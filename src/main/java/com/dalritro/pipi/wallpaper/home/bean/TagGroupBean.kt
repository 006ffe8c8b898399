package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.util.ArrayList
import unnamed.MultiItem

@Keep
class TagGroupBean(override val itemType: Int = 0) : MultiItem {

    var id = 0

    var name: String? = ""

    var list: ArrayList<WallPaperBean>? = null

}
