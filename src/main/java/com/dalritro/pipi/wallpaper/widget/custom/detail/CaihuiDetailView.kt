/*
 * Builds a detail view that adds two layouts, then fills a progress bar and its caption with the
 * helper's progress value as a whole-number percentage of its maximum.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class CaihuiDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {

        addLayout(R.layout.view_super_widget_caihui_46_1)
        addLayout(R.layout.layout_super_widget_caihui_46_1)
        val leftDay = helper.getProgressValue()
        val totalDay = helper.getProgressMax()
        // Float division keeps the fraction before the value is scaled, and toInt then truncates:
        // 73 of 365 gives 20.0, so the percentage is 20.
        var percent = (leftDay.toFloat() / totalDay.toFloat() * 100).toInt()
        findViewById<ProgressBar>(com.lorvidor.xgzmbz.R.id.tvProgress).apply {
            // The qualified receiver is needed because inside apply an unqualified findViewById
            // would search only the progress bar's own children.
            this@CaihuiDetailView.findViewById<TextView>(R.id.tvProgressText).text =
                StringDecoder.decode("y6iZ1q6+0I+G3JKz2oyo") + "${percent}%"
            progress = percent
        }
    }
}
