/*
 * Renders an air conditioner widget's control panel by inflating a fixed layout into itself and
 * showing or hiding its status views from an AirConditionerWidgetState. bindState sets the icons
 * and text, while updateBackground and setBackgroundAlpha change only the ivBg image. Every child
 * lookup goes through findCachedView, so a view found once is reused until clearViewCache drops
 * it.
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

class AirConditionerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * This block runs before viewCache below is initialized, so it must not call findCachedView.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_widget_creativity_air_conditioner_control, this)
    }

    fun updateBackground(backgroundColorChoose: BackgroundColorChoose) {
        // The trailing lambda resets ivBg to a transparent image. BackgroundColorHelper decides
        // when it runs.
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

    fun bindState(state: AirConditionerWidgetState) {
        if (state.state) {
            // Mode 2 picks the hot icon. Any other value, such as 0 or 1, falls back to cold.
            findCachedView(R.id.ivMode)!!.let {
                it.visibility = VISIBLE
                (it as ImageView).setImageResource(
                    if (state.mode == 2) R.mipmap.ic_widget_creativity_air_conditioner_hot else R.mipmap.ic_widget_creativity_air_conditioner_cold
                )
            }
            findCachedView(R.id.tvWindSpeed)!!.visibility = VISIBLE
            // Speeds 2 and 3 have their own icons. Any other value, such as 0, 1 or 4, shows the
            // speed1 icon.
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
            // Only windDirection 1 shows the direction label and icon. Any other value hides both.
            val showDirection = state.windDirection == 1
            findCachedView(R.id.tvWindDirection)!!.visibility =
                if (showDirection) VISIBLE else INVISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility =
                if (showDirection) VISIBLE else INVISIBLE
            // The temperature is shown as its toString() text, with no formatting or unit added
            // here.
            findCachedView(R.id.tvTemperature)!!.let {
                it.visibility = VISIBLE
                (it as TextView).text = state.temperature.toString()
            }
            findCachedView(R.id.tvTemperature2)!!.visibility = VISIBLE
        } else {
            // When state is false, each status view becomes INVISIBLE rather than GONE. Each view
            // keeps its space, so the layout does not shift when state turns true again.
            findCachedView(R.id.ivMode)!!.visibility = INVISIBLE
            findCachedView(R.id.tvWindSpeed)!!.visibility = INVISIBLE
            findCachedView(R.id.ivWindSpeed)!!.visibility = INVISIBLE
            findCachedView(R.id.tvWindDirection)!!.visibility = INVISIBLE
            findCachedView(R.id.ivWindDirection)!!.visibility = INVISIBLE
            findCachedView(R.id.tvTemperature)!!.visibility = INVISIBLE
            findCachedView(R.id.tvTemperature2)!!.visibility = INVISIBLE
        }
    }


    /**
     * Views stay here by id until clearViewCache runs, so the cache must be cleared if the
     * children are replaced.
     */
    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int): View? {
        // The return inside the lambda leaves findCachedView with null and stores nothing, so a
        // missing id is looked up again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
