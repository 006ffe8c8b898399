package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/**
 * Desc   图片边框数据类
 */
@Keep
data class PictureBorderBean(
    val borderName: String,
    val recordName: String,
    val resId: Int
) {


    override fun toString(): String {
        return StringDecoder.decode("")+borderName+StringDecoder.decode("")+
                recordName+ StringDecoder.decode("")+resId+")"
    }

    companion object BorderBeanFactory {
        @JvmField
        val DEFAULT_BORDER_NAME = StringDecoder.decode("")

        fun createDefault(): PictureBorderBean {
            return PictureBorderBean(DEFAULT_BORDER_NAME,"",R.mipmap.img_widget_detail_config_reduce)
        }
    }
}
