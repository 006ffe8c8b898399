package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep

/** 猜你想搜的一项：0 按关键词搜索，1 透明壁纸，2 触摸壁纸 */
@Keep
class SearchGuessItem {
    var guessName: String? = ""
    /**
     * Which action the item takes: 0 searches by guessName, 1 and 2 open the special wallpaper
     * kinds.
     */
    var type: Int = 0
}
