/*
 * Shows the city and district for a custom-area weather widget and keeps the
 * EditConfig.CustomAreaWeather given to bindWeather in sync with it. The area comes either from a
 * device location request through WidgetDetailLocationHelper or from a manual pick in
 * CustomAreaSelectDialog, opened by a click. Both paths end in applyLocation, which writes the
 * bean into the bound config, updates the label and notifies listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.WidgetDetailLocationHelper
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.CustomAreaSelectDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 功能：自定义地区界面
 */
class CustomAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * This is the last location returned by the request. It is cached so a later bindWeather
     * reuses it without asking again.
     */
    private var location: LocationBean? = null
    private var weather: EditConfig.CustomAreaWeather? = null
    var listener: OnLocationSelectedListener? = null

    /**
     * The dialog is built on first use, either when it is shown or when a fetched location is
     * preselected. A pick in it is applied with the listener flag set to true.
     */
    private val selectDialog:CustomAreaSelectDialog by lazy {
        CustomAreaSelectDialog(context, object : CustomAreaSelectDialog.LocationSelectListener {
            override fun onLocationSelected(locationBean: LocationBean) {
                applyLocation(locationBean, true)
            }
        })
    }

    private val widgetDetailLocationHelper: WidgetDetailLocationHelper by lazy {
        WidgetDetailLocationHelper(context)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_area, this)
        setupClickListener()

    }

    /** 显示区域选择弹窗 */
    private fun showSelectDialog(activity: Activity) {
        DialogBuilder.Builder(activity)
            .dismissOnTouchOutside(false)
            .blockBackPressed(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .withDialog(selectDialog)
            .show()
    }

    /** 设置点击监听事件 */
    private fun setupClickListener() {
        setOnClickListener {
            val activity = context as? Activity ?: return@setOnClickListener
            // Tracking parameters fall back to empty strings when the detail state, its activity
            // reference or its fields are missing.
            val state = WidgetDetailAct.state
            EventTracker.trackEvent(StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
                EventTracker.buildEventParams(
                    StringDecoder.decode("xYKw14iR0oOw0JaC"),
                    StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                    StringDecoder.decode("yKiF1b6M"),
                    StringDecoder.decode("yraM1bWN"),
                    parent_widget_code = state?.unlockWay ?: "",
                    widget_code = state?.weakAct?.get()?.let {
                        it.buildTipText()
                    } ?: "",
                    widget_type = state?.currentWidgetCode ?: ""
                ))
            showSelectDialog(activity)
        }
    }

    interface OnLocationSelectedListener {
        /**
         * clickListener is true for a pick in the dialog and false for a change from the location
         * flow.
         */
        fun onLocationSelected(locationBean: LocationBean,clickListener:Boolean)
    }

    /**
     * On success the value is cached and then applied. On error, updateLocation runs with null.
     */
    private val locationRequestCallback  ={value: LocationBean -> onLocationChanged(this,value) }

    private fun onLocationChanged(view:CustomAreaView,value: LocationBean) {
        view.location = value
        view.updateLocation(value)
    }
    private val locationErrorCallback = { value: Int? -> onLocationError(this@CustomAreaView,value) }

    private fun onLocationError(view:CustomAreaView,value: Int?) {
        view.updateLocation(null)

    }

    private fun applyLocation(bean: LocationBean, applyListener: Boolean=false) {
        // Once the view has been set to GONE, weather is null. In that case only the label and the
        // listener are updated.
        weather?.locationBean = bean
        findViewById<TextView>(R.id.tvName).text = bean.cityAndDistrict().toString()
        listener?.onLocationSelected(bean, applyListener)
    }

    private fun updateLocation(value: LocationBean?) {
        if (value != null) {
            selectDialog.setSelectedLocation(value)
            weather?.locationBean?.let {
                // With source 0 the fetched location replaces the saved one. With any other
                // source, such as 1, the saved bean is applied again. With no saved bean, nothing
                // is applied.
                if (it.source == 0) {
                    applyLocation(value)
                } else {
                    applyLocation(it)
                }
            }
        } else {
            // After a location error, the saved bean is shown again if there is one.
            weather?.locationBean?.let { applyLocation(it)}
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            weather = null
        }
    }

    private fun observeLocation() {
        widgetDetailLocationHelper.requestLocation(
            locationRequestCallback,
            locationErrorCallback
        )
    }

    fun bindWeather(value: EditConfig.CustomAreaWeather) {
        this.weather = value
        location?.let {
            updateLocation(it)
        } ?: run {
            observeLocation()
        }
    }
}
