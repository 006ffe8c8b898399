/*
 * A bottom sheet listing one tappable row per ExemptTime in declaration order, plus a cancel
 * button that closes it without choosing.
 */
package com.dalritro.pipi.wallpaper.lock.parameter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

/**
 * 免打扰时间: how long the text lock stays away after an unlock; the chosen [ExemptTime] goes to
 * [onSelect].
 */
class TextLockExemptDisturbTimeDialog(
    activity: Activity,
    private val onSelect: (ExemptTime) -> Unit
) : BaseBottomPopupView(activity) {

    /**
     * time is in milliseconds: ONE_MINUTE is 60 × 1,000 = 60,000 and ONE_HOUR is 60 × 60,000 =
     * 3,600,000. NONE still carries 1,000, one second, rather than zero.
     */
    enum class ExemptTime(val enumName: String, val time: Long) {
        NONE("不免打扰", 1_000L),
        ONE_MINUTE("1分钟", 60_000L),
        FIVE_MINUTES("5分钟", 300_000L),
        THIRTY_MINUTES("30分钟", 1_800_000L),
        ONE_HOUR("1小时", 3_600_000L)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_text_lock_exempt_disturb_time

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.llExemptTimes)
        ExemptTime.values().forEach { item ->
            val row = TextView(context).apply {
                text = item.enumName
                gravity = Gravity.CENTER
                setTextColor(0xFF222222.toInt())
                textSize = 16f
                setPadding(0, 36, 0, 36)
                // The choice reaches onSelect before the sheet dismisses; the cancel button never
                // calls onSelect.
                setOnClickListener {
                    onSelect(item)
                    dismiss()
                }
            }
            // Each row spans the full width, so the whole strip is tappable.
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        findViewById<TextView>(R.id.tvExemptCancel).setOnClickListener { dismiss() }
    }
}
