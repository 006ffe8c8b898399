package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.push.WidgetCustomBean
import java.io.Serializable
import unnamed.StringDecoder

/**
 * 类描述：组件信息描述
 */
@Keep
class WidgetBean(var appWidgetId: Int = -1) : Serializable {
    var code: String? = ""
    var name: String? = ""
    var coverUrl: String? = ""
    var rowNum = 0
    var colNum = 0
    var previewUrl: String? = ""
    var customBean: WidgetCustomBean? = null
    var textColor: String? = ""

    override fun toString(): String {
        return StringDecoder.decode("") + appWidgetId +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + coverUrl +
                StringDecoder.decode("") + rowNum +
                StringDecoder.decode("") + colNum +
                StringDecoder.decode("") + previewUrl + ")"
    }
}
