package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import unnamed.MultiItem

/**
 * 每日推荐详情页面 实体类
 *
 */
@Keep
class DayRecommendDetailsBean(
    var type: Int = 0
) : MultiItem {

    //每日推荐格式化时间信息
    var yyyyStr: String? = null
        private set
    var mmStr: String? = null
        private set
    var ddStr: String? = null
        private set
    var dayStr: String? = null

    //每日推荐标签 主题描述
    var tagDes: String? = null
    //每日推荐 列表数据
    var wallpaperList: ArrayList<WallPaperBean>? = null

    override val itemType: Int
        get() = type

}
