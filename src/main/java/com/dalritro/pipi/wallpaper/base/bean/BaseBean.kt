package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

import java.io.Serializable

import unnamed.ExecBean

@Keep
abstract class BaseBean : Serializable,ExecBean {
    var wallpaperType = 0
    var beanType = BeanType.NONE
    var pageNo = -1
    var coverAdType = ListDataHelper.ListAdType.NULL
    var wallpaperExposure: String? = ""// 壁纸曝光量
    var wallpaperIntentionPercent  : String? = ""// 壁纸意向下载率
    var primaryLabel : String? = ""// 一级标签
    var secondaryLabel : String? = ""// 二级标签
    var effectCode: String? = ""

    var totalWpShowCntStd: String? = ""// 近期已出现的次数
    var totalSetWpInteRate: String? = ""

}
