package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class ClockTimeFormatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * 数字时钟时间格式选择监听器
     */
    interface FormatListener {
        fun onHourFormatChanged(is24Hour: Boolean)
    }

    /**
     * View缓存
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * 真正的点击监听
     */
    var listener: FormatListener? = null

    private val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private var checkedId = R.id.rb24

    init {
        LayoutInflater.from(context).inflate(
            R.layout.widget_detail_time_format_select, this
        )

        // 选择监听
        radioGroup.setOnCheckedChangeListener { group, _ ->
            val id = group.checkedRadioButtonId
            if (id != RadioGroup.NO_ID && id != checkedId) {
                checkedId = id
                listener?.onHourFormatChanged(id == R.id.rb24)
            }
        }
    }

    fun setTimeFormat(format: EditConfig.TimeFormat) {
        radioGroup.clearCheck()
        checkedId = if (format.is24HourFormat) {
            R.id.rb24
        } else {
            R.id.rb12
        }
        radioGroup.check(checkedId)
    }

    fun clearCache(){
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
