package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.PageTag

@Keep
class NotificationCustomBean : JpushCustomBean() {
    var copywritingContent: String = ""
    var className: String = ""
    var extra: String = ""
    var layoutType = 0

    fun getTargetPage(): PageTag {
        return when (targetPage) {
            1 -> PageTag.MAIN
            2 -> PageTag.DAY_RECOMMEND
            3 -> PageTag.TRANSPARENT
            4 -> PageTag.SUBJECT
            else -> PageTag.MAIN
        }
    }
}
