/*
 * Holds the text and image fields for a time widget; every field except title is non-null and
 * defaults to an empty string.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

@Keep
class TimeWidgetsInfo{

    var bgUrl : String = "" //背景

    var bgColor : String = "" //颜色字符串

    var week : String = "" //星期几

    var ymd : String = "" //年月日

    var copywritingContent : String = "" //文案

    var copywritingImage : String = "" //文案图片

    var title: String? = ""//标题
}
