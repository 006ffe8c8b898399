/*
 * Nothing happens on a tap until setPollingInterval has bound a config. The view holds that config
 * object itself, so a pick in the dialog changes the same object its caller owns.
 * onIntervalChanged carries no value, so the listener reads the new interval from the config. Both
 * binding and a pick update the label through showInterval.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The editor's photo-interval item: shows the interval of the bound config; a tap opens the
 * interval dialog, and a pick is written into that config and reported.
 */
class PicturePollingIntervalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface PollingIntervalListener {
        fun onIntervalChanged()
    }

    private var listener: PollingIntervalListener? = null
    private var config: EditConfig.PicturePollingInterval? = null
    private val tvValue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_picture_polling_interval, this)
        tvValue = findViewById(R.id.tvValue)
        setOnClickListener {
            val interval = config ?: return@setOnClickListener
            PicturePollingIntervalDialog(context, interval.interval) { picked ->
                if (picked.time != interval.interval) {
                    interval.interval = picked.time
                    showInterval(picked.time)
                    listener?.onIntervalChanged()
                }
            }.show()
        }
    }

    fun setListener(listener: PollingIntervalListener) {
        this.listener = listener
    }

    fun setPollingInterval(interval: EditConfig.PicturePollingInterval) {
        config = interval
        showInterval(interval.interval)
    }

    private fun showInterval(time: Long) {
        val item = PicturePollingIntervalDialog.PollingIntervalEnum.fromTime(time)
        // An interval that matches an entry of the enum shows that entry's title. Any other
        // interval shows as whole seconds by integer division, so 90000 ms shows "90s" and 1500 ms
        // shows "1s".
        tvValue.text = if (item != null) context.getString(item.titleRes) else "${time / 1000}s"
    }
}
