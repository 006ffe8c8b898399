package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import java.util.Calendar
import unnamed.BaseEditProvider
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

class ClockVitalityEditProvider(
    appWidgetPo: WidgetInfo
) : BaseEditProvider(appWidgetPo) {

    private val _config by lazy {
        getWidgetInfo().parseConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromWidgetCode(appWidgetPo.getCode())
    }

    // Fallback values applied by the color helper callbacks
    private val defaultConfig = ClockCustomConfig.fromWidgetCode(appWidgetPo.getCode())

    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String = GsonUtils.toJson(_config)

    override fun updateTimeFormat(is24: Boolean) {
        super.updateTimeFormat(is24)

        _config.is24HourFormat = is24
        val textClock = getPreviewView().findViewById<TextClock>(R.id.textClock2)
        if (textClock==null)return
       val format = if (getWidgetInfo().getCode()==WidgetType.Clock_Vitality_22.code) {
            if (is24){

                StringDecoder.decode("")
            }else{


                StringDecoder.decode("")
            }
        }else{
            if (is24){
                StringDecoder.decode("")
            }else{

                StringDecoder.decode("")
            }

        }
        textClock.format12Hour = format
        textClock.format24Hour = format
    }

    override fun updateTextColor(color: ColorBean) {
        _config.textColor = color
        textViews.forEach { t->
            TextColorHelper.applyTextColor(t,color){
                t.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        _config.alpha = alpha
        val ivBg = getPreviewView().findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        if (ivBg==null)return
        ImageAlphaHelper.setImageAlpha(ivBg,alpha)

    }

    override fun getEditConfigs(): MutableList<EditConfig> =
        mutableListOf(
            EditConfig.TimeFormat(_config.is24HourFormat),
            EditConfig.BackgroundColor(_config.backgroundColor),
            EditConfig.Alpha(_config.alpha),
            EditConfig.TextColor(_config.textColor)
        )

    override fun refreshPreview(context: Context) {
        textViews.clear()
        LauncherUtils.collectTextViews(getPreviewView(), textViews)

        updateBackgroundColor(_config.backgroundColor)
        updateTextColor(_config.textColor)
        updateAlpha(_config.alpha)
        updateTimeFormat(_config.is24HourFormat)
        // Weekday image is looked up by resource name suffixed with the day of week
        val nowWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val drawableId = context.resources.getIdentifier(
            StringDecoder.decode("") + nowWeek,
            StringDecoder.decode(""),
            context.packageName
        )
        if (drawableId!=0){
            getPreviewView().findViewById<ImageView>(R.id.ivWeekDay).setImageResource(drawableId)

        }



    }

    override fun getLayoutId(code: String): Int =
        if (code == WidgetType.Clock_Vitality_42.code)
            R.layout.layout_widget_clock_vitality_42_1
        else
            R.layout.layout_widget_clock_vitality_22_1

    override fun updateBackgroundColor(colorBean: BackgroundColorChoose) {
        _config.backgroundColor = colorBean
        val view = getPreviewView()
        val context = view.context
        val ivBg = view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?:return
        BackgroundColorHelper.applyBackgroundColor(
            context,
            ivBg,
            colorBean){
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)

        }
    }
}
