package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.TimePickerBuilder

class MemorialDaySettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    // Views already looked up by id
    @JvmField
    final val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val rgCycleTime by LazyFactory.lazy { findViewById<RadioGroup>(R.id.rgCycleTime) }
    private val tvTime by LazyFactory.lazy { findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvTime) }

    private var checkedCycleId: Int = R.id.rbNoRepeating
    private var setting: EditConfig.MemorialDaySetting? = null
    var listener: DataChangeListener? = null

    interface DataChangeListener {
        fun onDataChanged()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_memorial_day_setting, this)
        rgCycleTime.setOnCheckedChangeListener(::onCycleChecked)
        findViewById<ConstraintLayout>(R.id.clTime).setOnClickListener {
            TimePickerBuilder(context, ::onDateSelected).setLayoutRes(R.layout.dialog_widget_custom_memorial_day_setting, ::onPickerViewCreated)
                .setType(
                    when (checkedCycleId) {
                        R.id.rbPreYear -> booleanArrayOf(false, true, true, false, false, false)
                        R.id.rbNoRepeating -> booleanArrayOf(true, true, true, false, false, false)
                        else -> booleanArrayOf(true, true, true, false, false, false)
                    }
                )
                .setDate(Calendar.getInstance().apply { timeInMillis = setting?.time ?: System.currentTimeMillis() })
                .isDialog(true)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(true)
                .build().apply {
                    findViewById(com.lorvidor.xgzmbz.R.id.tvConfirm).also {
                        it.setOnClickListener { _ ->
                            returnData()
                            dismiss()
                        }

                    }
                    findViewById(com.lorvidor.xgzmbz.R.id.bg).also {
                        it.setOnClickListener(::onBackgroundClick)
                    }
                    dialog.window?.apply {
                        setWindowAnimations(R.style.picker_view_slide_anim)
                        setGravity(Gravity.BOTTOM)
                        attributes.width = ScreenUtils.getScreenWidth()
                    }
                    show()
                }
        }
    }


    private fun onCycleChecked(rg: RadioGroup, checkedId: Int) {
        val currentCheckedId = rg.checkedRadioButtonId
        if (currentCheckedId != RadioGroup.NO_ID && currentCheckedId != checkedCycleId) {
            checkedCycleId = currentCheckedId
            // 1 = yearly, 2 = monthly, 3 = weekly, 0 = no repeating
            setting?.cycleTime = when (currentCheckedId) {
                R.id.rbPreYear -> 1
                R.id.rbPreMonth -> 2
                R.id.rbPreWeek -> 3
                else -> 0
            }
            updateTimeText()
            listener?.onDataChanged()
        }
    }

    private fun updateTimeText() {
        val setting = setting ?: return
        val pattern = when (setting.cycleTime) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        tvTime.text = TimeUtils.millis2String(setting.time, pattern)
    }

    private fun onPickerViewCreated(v: View) {
    }

    private fun onDateSelected(date: Date, v: View) {
        setting?.time = date.time
        updateTimeText()
        listener?.onDataChanged()
    }

    private fun onBackgroundClick(v: View) = Unit

    final fun bindSetting(setting: EditConfig.MemorialDaySetting) {
        this.setting = setting
        rgCycleTime.clearCheck()
        checkedCycleId = when (setting.cycleTime) {
            1 -> R.id.rbPreYear
            2 -> R.id.rbPreMonth
            3 -> R.id.rbPreWeek
            else -> R.id.rbNoRepeating
        }
        rgCycleTime.check(checkedCycleId)
        updateTimeText()
    }


    final fun clearViews() = viewCache.clear()

    final fun getCachedView(id: Int): View? = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
}
