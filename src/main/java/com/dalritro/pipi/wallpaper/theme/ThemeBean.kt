package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import unnamed.MultiItem
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * A theme: its cover, author and use count, and what it sets up: app icons, wallpapers and widgets.
 * A type other than 0 marks a list slot that is not a theme (an ad).
 */
@Keep
class ThemeBean(var type: Int = 0) : BaseBean(), MultiItem {
    var id: Int = 0
    var themeTitle: String? = null
    var coverImg: String? = null
    var usedCountStr: String? = null
    var vipFeatures: Int = 0
    var author: AuthorBean? = null
    var apps: ArrayList<AppInfoBean>? = null
    var wps: ArrayList<ThemeWallpaperBean>? = null
    var widgets: ArrayList<WidgetBean>? = null

    /**
     * ThemeListAdapter picks the card by this type: 0 is a theme card, 1 and 2 are ad slots.
     */
    override val itemType: Int
        get() = type

    /**
     * The id as text, e.g. 42 gives "42".
     */
    override fun getExecId(): String = "$id"
    override fun getExecVipFeatures(): Int = vipFeatures
    override fun getExecAuthorPhoto(): AuthorBean? = author
}
