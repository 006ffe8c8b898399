/*
 * Shows the air conditioner widget itself. It inflates the main layout, can append a cold-sweep
 * layer, and maps an AirConditionerWidgetState onto the mode, wind speed, wind direction and
 * temperature views. The background colour and alpha apply only to the ivBg image. Child views are
 * looked up through findCachedView and kept in viewCache until clearViewCache is called.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper

class AirConditionerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * viewCache is initialized later in declaration order, so nothing in this block may go through
     * findCachedView.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_widget_creativity_air_conditioner, this)
    }


    /**
     * Each call inflates another copy of the cold-sweep layout and attaches it to this view.
     * Nothing here removes earlier copies.
     */
    fun addColdSweepLayout() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_creativity_air_conditioner_cold_sweep, this, true)
    }


    fun bindState(state: AirConditionerWidgetState) {
        if (state.state) {
            // Mode 2 gives the hot icon. Every other value shows cold.
            findCachedView(R.id.ivMode)!!.let {
                it.visibility = VISIBLE
                (it as ImageView).setImageResource(
                    if (state.mode == 2) R.mipmap.ic_widget_creativity_air_conditioner_hot else R.mipmap.ic_widget_creativity_air_conditioner_cold
                )
            }
            findCachedView(R.id.tvWindSpeed)!!.visibility = VISIBLE
            // windSpeed 2 or 3 selects speed2 or speed3. Anything else, such as 0, 1 or 5, selects
            // speed1.
            findCachedView(R.id.ivWindSpeed)!!.let {
                it.visibility = VISIBLE
                (it as ImageView).setImageResource(
                    when (state.windSpeed) {
                        2 -> R.mipmap.ic_widget_creativity_air_conditioner_speed2
                        3 -> R.mipmap.ic_widget_creativity_air_conditioner_speed3
                        else -> R.mipmap.ic_widget_creativity_air_conditioner_speed1
                    }
                )
            }
            // The direction views appear only for windDirection 1. Any other value leaves them
            // INVISIBLE.
            val showDirection = state.windDirection == 1
            findCachedView(R.id.tvWindDirection)!!.visibility =
                if (showDirection) VISIBLE else INVISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility =
                if (showDirection) VISIBLE else INVISIBLE
            findCachedView(R.id.tvTemperature)!!.let {
                it.visibility = VISIBLE
                (it as TextView).text = state.temperature.toString()
            }
            findCachedView(R.id.tvTemperature2)!!.visibility = VISIBLE
        } else {
            // When state is false, all seven status views become INVISIBLE. They keep their space,
            // so the layout stays put.
            findCachedView(R.id.ivMode)!!.visibility = INVISIBLE
            findCachedView(R.id.tvWindSpeed)!!.visibility = INVISIBLE
            findCachedView(R.id.ivWindSpeed)!!.visibility = INVISIBLE
            findCachedView(R.id.tvWindDirection)!!.visibility = INVISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility = INVISIBLE
            findCachedView(R.id.tvTemperature)!!.visibility = INVISIBLE
            findCachedView(R.id.tvTemperature2)!!.visibility = INVISIBLE
        }
    }

    fun updateBackground(backgroundColorChoose: BackgroundColorChoose) {
        // ivBg may be null at this point. The trailing lambda sets it to transparent when
        // BackgroundColorHelper invokes it.
        BackgroundColorHelper.applyBackgroundColor(
            context,
            findCachedView(R.id.ivBg) as ImageView?,
            backgroundColorChoose
        ) {
            (findCachedView(R.id.ivBg) as ImageView).setImageResource(android.R.color.transparent)
        }
    }

    fun setBackgroundAlpha(alpha: Int) {
        ImageAlphaHelper.setImageAlpha(findCachedView(R.id.ivBg) as ImageView, alpha)
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int): View? {
        // A null from findViewById returns straight out of findCachedView without caching, so an
        // absent id is retried on each call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
