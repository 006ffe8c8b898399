/*
 * Holds the avatar choice for the audio widget; each setter rewrites itemType as the list view
 * type and clears whichever of filePath or resName that kind does not use.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import unnamed.MultiItem

/**
 * 说说头像
 */
@Keep
class DesktopAudioAvatarBean(
    var filePath: String = "",
    var resName: String = "",
    override var itemType: Int,
) : MultiItem {

    /**
     * 图片
     */
    fun picture(filePath: String) {
        itemType = 0 //图片
        this.filePath = filePath
        this.resName = ""
    }

    /**
     * 默认可选清单 可选头像对照表
     */
    fun defaultAvatar(filePath: String, resName: String) {
        itemType = 1 //默认的图
        this.filePath = filePath
        this.resName = resName
    }

    /**
     * 其他    提供
     */
    fun otherResource(resName: String) {
        itemType = 2 //其他图
        this.filePath = ""
        this.resName = resName
    }


    /**
     * Only sets itemType to -1; unlike the other setters, filePath and resName keep their previous
     * values.
     */
    fun disable() {
        itemType = -1 //禁用的
    }
}
