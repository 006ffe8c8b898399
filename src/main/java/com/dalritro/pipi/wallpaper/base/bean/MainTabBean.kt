package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class MainTabBean {
    var naturalStatus = true
    var controlAppStyle = true
    var tabList: ArrayList<MainTab>? = null
    override fun toString(): String {
        return StringDecoder.decode("") + tabList +
                ")"
    }
}
