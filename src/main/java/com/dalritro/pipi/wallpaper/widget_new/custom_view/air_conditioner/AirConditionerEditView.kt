/*
 * Builds the editing panel for an air conditioner widget. It inflates its layout, wires the float,
 * effect, open and preview controls, and forwards user actions to an EditListener. bindConditioner
 * must run first, because the effect and open handlers do nothing until airConditioner is set. The
 * effect toggle writes straight into the bound EditConfig.AirConditioner object.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class AirConditionerEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * This field is declared before init because init already calls findCachedView. Declared below
     * init, the map would not yet exist there.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_custom_air_conditioner, this)
        (findCachedView(R.id.tvFloat) as TextView).apply {
            // The float option is offered only on API 23 and later, where the draw-over-apps
            // permission is requested at runtime.
            visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.VISIBLE else View.GONE
            setOnClickListener {
                requestOverlayPermission(it)
            }

        }
        (findCachedView(R.id.cbEffect) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            onEffectChecked(buttonView, isChecked)
        }

        (findCachedView(R.id.tvOpen) as TextView).setOnClickListener { view ->
            onOpenClick(view)
        }

        (findCachedView(R.id.tvPreview) as TextView).setOnClickListener { view ->
            onPreviewClick(view)
        }

    }

    private fun requestOverlayPermission(it: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                }

                override fun onDenied() {
                }
            })
        }

    }

    private var airConditioner: EditConfig.AirConditioner? = null

    fun bindConditioner(conditioner: EditConfig.AirConditioner) {
        // airConditioner is assigned before the checkbox is set. The change listener then finds
        // effect equal to isChecked and returns without calling onEffectChanged.
        airConditioner = conditioner
        (findCachedView(R.id.gpEffect) as Group).visibility =
            if (conditioner.control) View.GONE else View.VISIBLE

        (findCachedView(R.id.cbEffect) as CheckBox).isChecked = conditioner.effect
    }

    private fun onPreviewClick(view: View) {
        listener?.onPreviewTapped()
    }

    private fun onEffectChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        // Toggles are ignored before binding, in control mode, and when the value is unchanged,
        // such as the programmatic set in bindConditioner.
        val conditioner = airConditioner ?: return
        if (conditioner.control) return
        if (conditioner.effect == isChecked) return
        // This mutates the bound config in place, so the object passed to bindConditioner sees the
        // new effect too.
        conditioner.effect = isChecked
        listener?.onEffectChanged(isChecked)
    }

    var listener: EditListener? = null

    /**
     * Callbacks for the panel's actions. Each call is skipped while listener is null.
     */
    interface EditListener {
        fun onControlTapped()

        fun onOpenTapped()
        fun onEffectChanged(new: Boolean)

        fun onPreviewTapped()
    }

    private fun onOpenClick(view: View) {
        val conditioner = airConditioner ?: return
        // In control mode the open button reports onControlTapped. Otherwise it reports
        // onOpenTapped.
        if (conditioner.control) {
            listener?.onControlTapped()
        } else {
            listener?.onOpenTapped()
        }
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
