package com.dalritro.pipi.wallpaper.search.adapter

import androidx.annotation.Keep

@Keep
open class SearchHistoryBean {

    /**
     *@desc 历史搜索名称
     */
    var name = ""
}
