package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.TextColorHelper

/**
 * Draws a memorial-day widget: its text, the day it counts to or from (the next one for a repeating
 * day: cycle 1 every year, 2 every month, 3 every week; 0 once), the days between that day and
 * today, its background, text colour and background alpha.
 */
class MemorialDayViewLogic {

    /**
     * Set by updateContent each time it draws.
     */
    private var remainingDays = 0

    /** Days from today to the shown day as last drawn: above 0 ahead, 0 today, below 0 gone. */
    fun getRemainingDays(): Int = remainingDays

    fun updateContent(view: View, context: Context, config: MemorialDayConfig) {
        val target = nextDay(config.memorialSetting.cycleTime, config.memorialSetting.time)
        remainingDays = daysFromToday(target)
        view.findViewById<TextView>(R.id.tvTitle)?.text = config.text.text
        // The count is shown without its sign; getRemainingDays keeps the sign.
        view.findViewById<TextView>(R.id.tvDays)?.text = Math.abs(remainingDays).toString()
        view.findViewById<TextView>(R.id.tvDate)?.text =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(target.time)
    }

    /** The chosen background; the widget type's own (defaultConfig) when it cannot be shown. */
    fun updateBackground(view: View, context: Context, config: MemorialDayConfig, defaultConfig: MemorialDayConfig) {
        val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(context, ivBg, config.backgroundColor) {
            BackgroundColorHelper.applyBackgroundColor(context, ivBg, defaultConfig.backgroundColor)
        }
    }

    fun updateTextColor(view: View, context: Context, config: MemorialDayConfig) {
        val textViews = mutableListOf<TextView>()
        LauncherUtils.collectTextViews(view, textViews)
        for (textView in textViews) {
            // Falls back to black when the chosen colour cannot be applied.
            TextColorHelper.applyTextColor(textView, config.textColor) { textView.setTextColor(Color.BLACK) }
        }
    }

    fun updateBackgroundAlpha(view: View, context: Context, config: MemorialDayConfig) {
        view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.let {
            ImageAlphaHelper.setImageAlpha(it, config.alpha)
        }
    }

    private fun nextDay(cycleTime: Int, time: Long): Calendar {
        // Both days are cut to midnight so comparisons count whole days.
        val target = startOfDay(Calendar.getInstance().apply { timeInMillis = time })
        val today = startOfDay(Calendar.getInstance())
        val field = when (cycleTime) {
            1 -> Calendar.YEAR
            2 -> Calendar.MONTH
            3 -> Calendar.WEEK_OF_YEAR
            else -> return target
        }
        val start = target.clone() as Calendar
        var steps = 0
        // Each step adds to the original day rather than to the last result, so month ends do not
        // drift. For example, Jan 31 gives Feb 28 or 29, then Mar 31.
        while (target.before(today)) {
            steps++
            target.timeInMillis = start.timeInMillis
            target.add(field, steps)
        }
        return target
    }

    private fun daysFromToday(day: Calendar): Int {
        val today = startOfDay(Calendar.getInstance())
        // Rounding absorbs 23- or 25-hour days: 23h divided by 24h is 0.96, which rounds to 1.
        return Math.round((day.timeInMillis - today.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    /**
     * Changes and returns the same calendar it is given.
     */
    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
