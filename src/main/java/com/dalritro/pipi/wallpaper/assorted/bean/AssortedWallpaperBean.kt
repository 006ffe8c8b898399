package com.dalritro.pipi.wallpaper.assorted.bean

import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import java.io.Serializable

/**
 * 杂七杂八类界面使用的壁纸实体
 */
class AssortedWallpaperBean : Serializable {

    /**
     * 壁纸类型
     */
    var wallpaperType: WallpaperEnumType? = null

    /**
     * 图片URL，没有则为空
     */
    var imgUrl: String = ""

    /**
     * 视频URL，没有则为空
     */
    var videoUrl: String = ""

    /**
     * 广告相关，没有时为空
     */
    var ad: AdTag? = null
}
