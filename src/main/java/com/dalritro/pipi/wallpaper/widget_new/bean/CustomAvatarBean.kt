package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.MultiItem

/**
 * 创意类小部件中的自定义头像实例
 */

@Keep
open class CustomAvatarBean(
    var filePath:String = "",
    var resName:String = "",
    var resId:Int = 0,
    override var itemType: Int,
) : MultiItem {


    // 使用本地非图片资源，itemType = 1
    fun otherResource(resName:String){
        itemType = 1
        filePath = ""
        this.resName = resName
    }

    // 使用图片文件，itemType = 0
    fun picture(filePath:String){
        itemType = 0
        this.filePath = filePath
        resName = ""
    }


    // 禁用，itemType = -1，并清空路径和资源名
    fun disable(){
        itemType = -1
        filePath = ""
        resName = ""
    }

}
