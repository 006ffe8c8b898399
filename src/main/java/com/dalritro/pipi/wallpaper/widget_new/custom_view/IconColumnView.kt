/*
 * Maps a SeekBar onto an IconColumnNumBean by offsetting progress with the bean's min: the bar
 * runs from 0 to max - min, and the value shown is min + progress. updateIconColumnNum loads a
 * bean without reporting it, and only changes made by the user's drag reach the listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * The editor's icon-column item: a slider from the bean's min to max columns.
 */
class IconColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnColumnChangeListener {
        fun onChanged(columnBean: IconColumnNumBean)
    }

    private var listener: OnColumnChangeListener? = null
    /**
     * Replaced, not copied, by updateIconColumnNum, so the listener receives the caller's own
     * object with curNum changed.
     */
    private var bean = IconColumnNumBean()
    private val seekBar: SeekBar
    private val tvValue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_icon_seek, this)
        seekBar = findViewById(R.id.seekBar)
        tvValue = findViewById(R.id.tvValue)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.c3w_icon_column)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // E.g. min 3 and max 6 give a bar max of 3, and progress 2 means 5 columns.
                bean.curNum = bean.min + progress
                tvValue.text = bean.curNum.toString()
                // Progress set from code also lands here and updates curNum and the label, but
                // fromUser is false, so nothing is reported.
                if (fromUser) listener?.onChanged(bean)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun setListener(listener: OnColumnChangeListener) {
        this.listener = listener
    }

    fun updateIconColumnNum(columnBean: IconColumnNumBean) {
        bean = columnBean
        // max is set before progress so the new progress is not clamped to the smaller range of an
        // earlier bean.
        seekBar.max = columnBean.max - columnBean.min
        seekBar.progress = columnBean.curNum - columnBean.min
        tvValue.text = columnBean.curNum.toString()
    }
}
