package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringDecoder

@Keep
class CategoryBean : Serializable {
    var name: String? = ""

    //标签Id
    var id: Int = 0

    //一级标签Id
    var parentId: Int = 0

    //壁纸类型
    var wallpaperType: Int = 0

    //是否默认展示
    var defaultShow: Boolean = false

    //标签图标
    var beforeIcon: String? = ""

    //标签Code
    var code: String? = ""

    //标签所在TabPos
    var tabPos: Int = 0

    override fun toString(): String {
        return StringDecoder.decode("") + name +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + parentId +
                StringDecoder.decode("") + wallpaperType +
                StringDecoder.decode("") + defaultShow +
                StringDecoder.decode("") + beforeIcon +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + tabPos + ")"
    }
}
