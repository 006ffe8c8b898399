/*
 * A compound view that inflates one of two timer layouts, chosen by a styleable string attribute,
 * and shows a millisecond duration as hour, minute and second text fields. Inflation and every
 * setTime update are both posted to the view's message queue. Because of that, an update requested
 * after construction runs after inflation and can find the tvHour, tvMinute and tvSecond views.
 */
package com.dalritro.pipi.wallpaper.act.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class TimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TimerText
        )

        // Reads index 0 of TimerText; when it is unset, the fallback matches the first layout
        // case.
        val style = typedArray.getString(0) ?: StringDecoder.decode("HQ==")
        // Because inflation is posted, the child views don't exist until this runnable has run.
        post { inflateLayout(style) }
    }

    private fun inflateLayout(style: String) {
        // A style that matches neither case inflates nothing.
        when (style) {
            StringDecoder.decode("HQ==") -> LayoutInflater.from(context).inflate(R.layout.layout_timer_count, this)
            StringDecoder.decode("HA==") -> LayoutInflater.from(context).inflate(R.layout.layout_timer_count_style_1, this)
        }
    }

    private fun updateTimeText(timeXS: Long) {
        var time = timeXS
        // A negative duration is clamped so that every field shows zero.
        if (time < 0) {
            time = 0
        }
        // Hours aren't capped at 24; for example, 90,061,000 ms gives hour 25, minute 1 and second
        // 1.
        val hour = time / 3600000
        if (hour >= 10) {
            findViewById<TextView>(R.id.tvHour).text = "$hour"
        } else {
            // Values below 10 get the decoded prefix in front; values of 10 and above are shown
            // unchanged.
            findViewById<TextView>(R.id.tvHour).text = StringDecoder.decode("HQ==") + "$hour"
        }

        val minute =  (time % 3600000) / 60000
        if (minute >= 10) {
            findViewById<TextView>(R.id.tvMinute).text = "$minute"
        } else {
            findViewById<TextView>(R.id.tvMinute).text = StringDecoder.decode("HQ==") + "$minute"
        }

        // This is the remainder within the minute, truncated to whole seconds; for example, 59,999
        // ms gives 59.
        val second =  ((time % 3600000) % 60000) / 1000
        if (second >= 10) {
            findViewById<TextView>(R.id.tvSecond).text = "$second"
        } else {
            findViewById<TextView>(R.id.tvSecond).text = StringDecoder.decode("HQ==") + "$second"
        }
    }

    fun setTime(time: Long) {
        // Posted so that a call made right after construction runs after the queued inflation.
        post { updateTimeText(time) }
    }
}
