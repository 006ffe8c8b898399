package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BigImageBean:Serializable{
    //imgUrl : ""
    //height:""
    //width:""
    //index:0
    var img_url: String? = ""
    var height: String? = ""
    var width: String? = ""
    var imgUrl: String = ""
    var index: Int = 0
}
