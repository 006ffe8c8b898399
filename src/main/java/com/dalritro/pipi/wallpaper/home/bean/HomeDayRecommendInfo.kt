package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

@Keep
class HomeDayRecommendInfo {
    //首页 每日推荐实体类
    //推荐日期
    var dayStr: String = ""

    //推荐文案
    var recommendDoc: String = ""

    //是否是重新拉取 recommendDoc
    var renew: Boolean = false

}
