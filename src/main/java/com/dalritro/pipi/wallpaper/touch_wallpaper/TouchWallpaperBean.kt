/*
 * Describes a touch wallpaper as a BaseBean: id and vipFeatures feed the getExec accessors, no
 * author is reported, and imageGroup supplies the cover URL from its first entry and the
 * background URL from its second.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.home.bean.BigImageBean

/**
 * 触目壁纸bean类
 */
@Keep
class TouchWallpaperBean : BaseBean() {
    var imageGroup: ArrayList<BigImageBean>? = null//图片数组
    var id: String = ""//唯一id
    var wallpaperName: String = ""//壁纸名称
    var previewImage: String? = ""//预览图
    var vipFeatures = 0

    override fun getExecId(): String = id

    override fun getExecVipFeatures(): Int = vipFeatures

    /** Touch wallpapers carry no author. */
    override fun getExecAuthorPhoto(): AuthorBean? = null

    /**
     * 获取背景图
     */
    fun getBgUrl(): String = imageGroup?.run {
        // A null list, fewer than two entries or a null entry or URL all yield an empty string.
        if (size >= 2) {
            getOrNull(1)?.imgUrl ?: ""
        } else null
    } ?: ""

    /**
     * 获取封面图
     */
    fun getCoverUrl(): String = imageGroup?.run {
        // Uses index 0 in the same way, so a one-image list gives that image as the cover but an
        // empty background.
        if (size >= 1) {
            getOrNull(0)?.imgUrl ?: ""
        } else null
    } ?: ""
}
