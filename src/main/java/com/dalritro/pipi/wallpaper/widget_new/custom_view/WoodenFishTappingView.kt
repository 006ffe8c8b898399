/*
 * Inflates a radio group for picking manual or auto tapping and keeps a bound
 * WoodenFishTappingMethod's auto flag matched to the user's choice, telling the listener each time
 * it really changes. The shared checkedId field holds the last accepted button, and the change
 * callback uses it to drop cleared or repeated selections. Until setTappingMethod is called, user
 * changes reach only the listener and write to no config.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class WoodenFishTappingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val radioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private var tappingMethod: EditConfig.WoodenFishTappingMethod? = null

    var listener: WoodenFishTappingListener? = null

    /**
     * Starts on the manual button, which matches a config whose auto flag is false.
     */
    private var checkedId = R.id.rbManual

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_custom_woodenfish_tapping_method, this)
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val currentCheckedId = group.checkedRadioButtonId
            // 没选中，或者选中的一样
            if (currentCheckedId == RadioGroup.NO_ID || currentCheckedId == this.checkedId) {
                return@setOnCheckedChangeListener
            }
            this.checkedId = currentCheckedId
            // Only rbAuto means auto, so any other checked button is stored as manual.
            tappingMethod?.auto = (currentCheckedId == R.id.rbAuto)
            listener?.onAutoChanged(currentCheckedId == R.id.rbAuto)
        }
    }

    fun setTappingMethod(tappingMethod: EditConfig.WoodenFishTappingMethod) {
        // The callback from clearCheck sees NO_ID and returns, so clearing never writes a value.
        radioGroup.clearCheck()
        // Setting checkedId before check() makes the callback see an unchanged id and return, so
        // loading a config never fires onAutoChanged and never writes to the old tappingMethod.
        this.checkedId = if (tappingMethod.auto) R.id.rbAuto else R.id.rbManual
        radioGroup.check(checkedId)
        this.tappingMethod = tappingMethod
    }

    interface WoodenFishTappingListener {
        fun onAutoChanged(auto: Boolean)
    }

}
