package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.DeviceStatusEvent
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.StringDecoder
import unnamed.WidgetInfo

class DialViewAdapter(widgetId: Int, widgetData: WidgetInfo) : BaseWidgetController(widgetId, widgetData) {
    /**
     * widget logic
     */
    private val dialViewLogic = DialViewLogic()

    private var context: Context? = null

    /**
     * 时钟样式，宫格小组件2*2
     */
    private fun updateClockSimpleWidget() {

        val context1 = context ?: return
        val view = LayoutInflater.from(context1)
            .inflate(R.layout.view_widget_dial_simple_22_1, null)

        //一些配置
        var widgetData = this.widgetData.parseConfig(ClockCustomConfig::class.java)
        if (null == widgetData) {
            widgetData =
                ClockCustomConfig.fromWidgetCode(this.widgetData.code)
        }
        dialViewLogic.updateDialContent(view, context1, this.widgetData)
        dialViewLogic.updateBackground(view, context1, this.widgetData, widgetData)
        dialViewLogic.updateTextColor(view, context1, this.widgetData, widgetData)
        dialViewLogic.updateAlpha(view, context1, this.widgetData, widgetData)

        val remoteViews =
            createRemoteViews(context1, R.layout.layout_widget_dial_simple_22_1)
        remoteViews.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.ivBg,
            LauncherUtils.renderWidgetBitmap(view, this.widgetData)
        )
        remoteViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            createPendingIntent(context1, widgetId)
        )

        AppWidgetManager.getInstance(context1).updateAppWidget(widgetId, remoteViews)
    }

    /**
     * 碎屏时钟
     */
    private fun updateBrokenScreenWidget() {

        val context = this@DialViewAdapter.context ?: return
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_xpanel_broken_screen_clock_22_1, null)
        var clockWeatherConfig: ClockCustomConfig? =
            widgetData.parseConfig(ClockWeatherConfig::class.java)
        if (null == clockWeatherConfig) {
            clockWeatherConfig = ClockWeatherConfig()
        }

        dialViewLogic.updateDialContent(view, context, widgetData)
        val result =
            WeatherQueryManager.instanceLazy.getCachedWeather(widgetId)
        dialViewLogic.updateTemperature(
            view,
            context,
            widgetData,
            clockWeatherConfig,
            result
        )

        val remoteViews =
            createRemoteViews(context, R.layout.layout_widget_xpanel_broken_screen_clock_22_1)
        remoteViews.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.bg,
            LauncherUtils.captureWidgetBitmap(view, widgetData)
        )


        val widgetView = LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        val ivBg =
            widgetView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.bg)
        BackgroundColorHelper.applyBackgroundColor(
            context,
            ivBg,
            clockWeatherConfig.backgroundColor
        ) { }
        remoteViews.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.ivBg,
            LauncherUtils.renderWidgetBitmap(
                ivBg,
                widgetData,
                0f,
                clockWeatherConfig.alpha
            )
        )

        remoteViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            createPendingIntent(context, widgetId)
        )

        //----添加动效
        val rlContainerView =
            createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        rlContainerView.removeAllViews(R.id.flAnimationContainer)
        rlContainerView.addView(R.id.flAnimationContainer, remoteViews)

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rlContainerView)
    }
    /**
     * 太空人
     */
    private fun updateTaikongrenWidget() {

        val context1 = context ?: return
        val view = LayoutInflater.from(context1)
            .inflate(R.layout.view_widget_dial_taikongren_22_1, null)

        dialViewLogic.updateDialContent(view, context1, widgetData)

        val remoteViews =
            createRemoteViews(context1, R.layout.layout_widget_dial_taikongren_22_1)
        remoteViews.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.ivBg,
            LauncherUtils.captureWidgetBitmap(view, widgetData)
        )
        remoteViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            createPendingIntent(context1, widgetId)
        )

        //----添加动效
        val rlContainerView =
            createRemoteViews(context1, R.layout.layout_widget_anim_container_22)
        rlContainerView.removeAllViews(R.id.flAnimationContainer)
        rlContainerView.addView(R.id.flAnimationContainer, remoteViews)

        AppWidgetManager.getInstance(context1).updateAppWidget(widgetId, rlContainerView)
    }

    /**
     * 古董
     */
    private fun updateVintageWidget() {

        val context = this@DialViewAdapter.context ?: return
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_xpanel_vintage_clock_44_1, null)
        var clockWeatherConfig: ClockWeatherConfig? =
            widgetData.parseConfig(ClockWeatherConfig::class.java)
        if (null == clockWeatherConfig) {
            clockWeatherConfig = ClockWeatherConfig()
        }

        dialViewLogic.updateDialContent(view, context, widgetData)
        dialViewLogic.updateTextColor(view, context, widgetData, clockWeatherConfig)
        dialViewLogic.updateAlpha(view, context, widgetData, clockWeatherConfig)
        val result =
            WeatherQueryManager.instanceLazy.getCachedWeather(widgetId)
        dialViewLogic.updateTemperature(
            view,
            context,
            widgetData,
            clockWeatherConfig,
            result
        )

        val remoteViews =
            createRemoteViews(context, R.layout.layout_widget_xpanel_vintage_clock_44_1)
        remoteViews.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.bg,
            LauncherUtils.renderWidgetBitmap(view, widgetData)
        )

        remoteViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            createPendingIntent(context, widgetId)
        )
        //----添加动效
        val remoteViews2 =
            createRemoteViews(context, R.layout.layout_widget_anim_container_44)
        remoteViews2.removeAllViews(R.id.flAnimationContainer)
        remoteViews2.addView(R.id.flAnimationContainer, remoteViews)
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews2)
    }

    /**
     * 马卡龙样式
     */
    private fun updateMacaronWidget() {
        val context = context ?: return
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_dial_macaron_22_1, null)

        dialViewLogic.updateDialContent(view, context, widgetData)

        val remoteViews =
            createRemoteViews(context, R.layout.layout_widget_dial_macaron_22_1)
        remoteViews.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.ivBg,
            LauncherUtils.captureWidgetBitmap(view, widgetData)
        )
        remoteViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            createPendingIntent(context, widgetId)
        )

        //----添加动效
        val rlContainerView =
            createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        rlContainerView.removeAllViews(R.id.flAnimationContainer)
        rlContainerView.addView(R.id.flAnimationContainer, remoteViews)

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rlContainerView)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(eventDeviceStatusChange: DeviceStatusEvent) {

        when (widgetData.code) {
            //// 钟表皮肤_嫩 //马卡龙样式
            WidgetType.XPanel_Dial_Macaron.getCode() -> {
                if (eventDeviceStatusChange.getChanges().contains(
                        StringDecoder.decode("")
                    )
                ) {
                    updateMacaronWidget()
                }
            }
            //钟表皮肤_太空人
            WidgetType.XPanel_Dial_Taikongren.getCode() -> {
                if (eventDeviceStatusChange.getChanges().contains(
                        StringDecoder.decode("")
                    )
                ) {
                    updateTaikongrenWidget()
                }
            }
            //钟表皮肤_古董时钟
            WidgetType.XPanel_Dial_Vintage.getCode() -> {
                if (eventDeviceStatusChange.getChanges().containsAll(
                        listOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )
                ) {
                    updateVintageWidget()
                }
            }

            WidgetType.XPanel_Dial_Broken_Screen.getCode() -> {
                updateBrokenScreenWidget()
            }

            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        if (widgetData.code == WidgetType.XPanel_Dial_Vintage.getCode() ||
            widgetData.code == WidgetType.XPanel_Dial_Broken_Screen.getCode() ){
            WeatherQueryManager.instanceLazy.removeQuery(widgetId)
        }
    }

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        page: Page,
        widgetData: WidgetInfo
    ) {
        this.context = context
        when (widgetData.code) {
            //钟表皮肤_马卡龙样式
            WidgetType.XPanel_Dial_Macaron.getCode() -> {
                updateMacaronWidget()

            }
            //钟表皮肤_太空人
            WidgetType.XPanel_Dial_Taikongren.getCode() -> {
                updateTaikongrenWidget()
            }
            //钟表皮肤_简约
            WidgetType.Clock_Dial_Simple.getCode() -> {
                updateClockSimpleWidget()
            }
            //钟表皮肤_古董时钟
            WidgetType.XPanel_Dial_Vintage.getCode() -> {
                updateVintageWidget()
            }
            WidgetType.XPanel_Dial_Broken_Screen.getCode() -> {
                updateBrokenScreenWidget()
            }

            else -> {}
        }
        if (widgetData.code == WidgetType.XPanel_Dial_Vintage.getCode() ||
            widgetData.code == WidgetType.XPanel_Dial_Broken_Screen.getCode() ){
            val weatherWidgetData: ClockWeatherConfig = widgetData.parseConfig(ClockWeatherConfig::class.java)
                ?: ClockWeatherConfig()
            WeatherQueryManager.instanceLazy.addQuery(widgetId, weatherWidgetData.customArea.locationBean, weatherWidgetData.customArea.dailyNum, weatherListener)
        }
    }


    private val weatherListener = object : WeatherQueryManager.ResultCallback{
        override fun onResult(
            widgetId: Int,
            result: WeatherFetcher.WeatherResult
        ) {
            if (this@DialViewAdapter.widgetId != widgetId) return
            when (widgetData.code) {
                WidgetType.XPanel_Dial_Vintage.getCode()-> updateVintageWidget()
                WidgetType.XPanel_Dial_Broken_Screen.getCode()-> updateBrokenScreenWidget()
            }



        }

    }

}
