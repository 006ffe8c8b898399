/*
 * Serializable wallpaper entry of a theme, used as an ExecBean whose exec id comes from wpId, with
 * no author photo and zero vip features.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

import java.io.Serializable

import unnamed.ExecBean

@Keep
class ThemeWallpaperBean(
    var wpId: Int = 0, //壁纸id
    var wpType: Int = 0,
    var wpUrl: String = "", //壁纸
    var coverUrl: String? = ""
) : Serializable, ExecBean {
    var isCustom: Boolean = false

    /**
     * Gives the decimal text of wpId, so 42 becomes "42".
     */
    override fun getExecId(): String = wpId.toString()

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = 0
}
