/*
 * Turns a text view into a two-state switch whose background image swaps between an open drawable
 * and a closed drawable. The drawables and the starting flag come from attributes, and setCheck
 * updates the flag and the background together.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalritro.pipi.wallpaper.R

class SelectTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    var openRes = R.mipmap.ic_common_switch_open
    var closeRes = R.mipmap.ic_common_switch_close
    private var checked = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SelectTextView).also {
            // Styleable values are read by index: 0 is the checked flag, 1 the closed image, 2 the
            // open image, and each missing one falls back to the default mipmap.
            openRes = it.getResourceId(2, R.mipmap.ic_common_switch_open)
            closeRes = it.getResourceId(1, R.mipmap.ic_common_switch_close)
            checked = it.getBoolean(0, false)
        }.recycle()
    }

    /**
     * This is the only place the background changes, so the image shown follows the last setCheck
     * call.
     */
    fun setCheck(checked: Boolean) {
        this.checked = checked
        if (checked) {
            setBackgroundResource(openRes)
        } else {
            setBackgroundResource(closeRes)
        }
    }

    fun isChecked(): Boolean = checked

}
