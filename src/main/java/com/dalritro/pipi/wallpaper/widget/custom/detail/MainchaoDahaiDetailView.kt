/*
 * Builds a detail view that adds two layouts and shows the remaining days of the year in the day
 * text view, between a decoded prefix and a fixed suffix.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import unnamed.StringDecoder

class MainchaoDahaiDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {

        addLayout(R.layout.view_super_widget_mianchaodahai_46_1)
        addLayout(R.layout.layout_super_widget_mianchaodahai_46_1)
        findViewById<TextView>(R.id.tvLeftDay).apply {
            // Because the expression starts with the decoded String, each + is a string
            // concatenation, so the day count becomes text before the literal 天 is appended.
            text = StringDecoder.decode("xYOo15SN3KGQ0Ymh0Lmb0oih") + MyAppWidgetHelper.getRemainingDaysOfYear() + "天"
        }
    }
}
