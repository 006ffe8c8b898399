package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep

@Keep
class SearchGuessParentBean {

    /**
     * @desc 热词配置，可能为空
     */
    var configHotWords: ArrayList<SearchGuessItem>? = null

    /**
     * 引导数
     */
    var guideNum = ""
    /**
     * 搜索提示语
     */
    var inputPlaceholder = ""
    /**
     * 提示语
     */
    var tips = ""
}
