/*
 * Maps a SeekBar onto an EditConfig.IconCorner by offsetting progress with the config's min, so
 * the bar starts at 0 whatever the min is. updateIconCorner loads a config and moves the bar
 * without reporting; only drags by the user call the listener, each time with the same config
 * object.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The editor's icon-corner item: a slider from the config's min to max corner radius.
 */
class IconCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCornerChangeListener {
        fun onChanged(iconCorner: EditConfig.IconCorner)
    }

    private var listener: OnCornerChangeListener? = null
    /**
     * A default IconCorner until updateIconCorner hands in the editor's own object, which slider
     * moves then change in place.
     */
    private var config = EditConfig.IconCorner()
    private val seekBar: SeekBar
    private val tvValue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_icon_seek, this)
        seekBar = findViewById(R.id.seekBar)
        tvValue = findViewById(R.id.tvValue)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.c3w_icon_corner)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // corner = min + progress, e.g. with min 4 and max 20 the bar runs 0..16, and
                // progress 12 means a corner of 16.
                config.corner = config.min + progress
                tvValue.text = config.corner.toString()
                // The label and the config change on any progress change, but the listener is told
                // only when the user moved the bar.
                if (fromUser) listener?.onChanged(config)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun setListener(listener: OnCornerChangeListener) {
        this.listener = listener
    }

    fun updateIconCorner(iconCorner: EditConfig.IconCorner) {
        config = iconCorner
        // max is set first so the progress that follows is not clamped to an older, smaller range.
        seekBar.max = iconCorner.max - iconCorner.min
        seekBar.progress = iconCorner.corner - iconCorner.min
        tvValue.text = iconCorner.corner.toString()
    }
}
