package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/** The device's vip memberships: one entry per vip type held, with its expiry date. */
@Keep
class WallpaperVipDto {
    /**
     * Null until filled; it may stay null when no vip entry is present.
     */
    var wallpaperVipList: ArrayList<WallpaperVip>? = null

    @Keep
    class WallpaperVip {
        var vipType: Int = 0
        var vipDate: String? = null
    }
}
