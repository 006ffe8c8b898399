package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringDecoder

/**
 * 自定义QuickIcon携带数据的实体
 */
@Keep
class CustomizeQuickBean : Serializable {

    //该app设置的名称
    var themeAppName: String = StringDecoder.decode("y6KF1amI05iz")

    //该app的初始名称
    var appName: String? = StringDecoder.decode("yLqq1amI05iz")

    //该app设置的icon图片
    var themeAppIcon: Bitmap? = null

    //app的初始icon图片
    var appIcon: Drawable? = null

    //该app在app列表中的拼音
    var pingYin: String? = null

    //是否被选中的
    var beenSelected: Boolean = false

    //是否为字母开头的对应的第一个拼音的app
    var firstPingYin: Boolean = false

    //该app在手机上的包名
    var appPackName: String? = null
}
