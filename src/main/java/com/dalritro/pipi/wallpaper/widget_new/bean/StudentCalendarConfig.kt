/*
 * Stores the student calendar widget's gender flag and text colour. isBoy() is true only when
 * gender is 0, so any other value, such as 1, counts as not a boy.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

@Keep
data class StudentCalendarConfig(
        //性别   0：男生     默认男生
        var gender: Int,

        //字体颜色
        var textColor: ColorBean) {
    companion object {
        fun create(): StudentCalendarConfig {
            // New configs start as a boy with black text.
            return StudentCalendarConfig(gender = 0,  textColor = ColorBean(Color.BLACK, true))
        }
    }

    /**
     * 是否是boy
     */
    fun isBoy(): Boolean {
        return gender == 0
    }
}
