package com.dalritro.pipi.wallpaper.widget_new.custom_view

import androidx.annotation.Keep
import unnamed.MultiItem
import unnamed.StringDecoder

@Keep
class BackgroundColorChoose(var index: Int, override val itemType: Int = -1) : MultiItem {

    /**
     * 选项的色值
     */
    var color: String? = StringDecoder.decode("")

    /**
     * 选项的图片资源
     */
    var resId: Int = -1

    /**
     * 自定义图片
     */
    var filePath: String? = ""

    override fun toString(): String {
        return StringDecoder.decode("") + index +
                StringDecoder.decode("") + itemType +
                StringDecoder.decode("") + color +
                StringDecoder.decode("") + resId +
                StringDecoder.decode("") + filePath + ")"
    }

    companion object {
        fun ofColor(color: String): BackgroundColorChoose {
            return BackgroundColorChoose(-1, -1).apply {
                this.color = color
            }
        }

        fun ofResId(resId: Int): BackgroundColorChoose {
            return BackgroundColorChoose(-1, -1).apply {
                this.resId = resId
            }
        }
    }
}
