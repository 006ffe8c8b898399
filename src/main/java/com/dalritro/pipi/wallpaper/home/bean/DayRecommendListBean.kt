/*
 * Wraps one nullable list of DayRecommendDetailsBean entries; it is null until assigned.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/** 每日推荐列表：按日期分组的推荐 */
@Keep
class DayRecommendListBean {
    var list: ArrayList<DayRecommendDetailsBean>? = null
}
