/*
 * Stacks two layouts at construction and lets WidgetViewUpdater fill status info on this view.
 * Each successful weather result delivered by the base class is passed to
 * WidgetViewUpdater.refreshWeather. View lookups go through a private id-to-view map instead of
 * the base cache.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.WidgetViewUpdater

class SmartPurpleDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    private val smartPurpleViewCache = mutableMapOf<Int, View>()

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_smart_purple_46_1)
        addLayout(R.layout.layout_super_widget_smart_purple_46_1)
        WidgetViewUpdater().updateStatusInfo(this)
    }

    override fun onWeatherLoaded(weatherResult: WeatherFetcher.WeatherResult) {
        // Reached only when the fetch succeeded. The super call is empty in the base class, and a
        // fresh updater is made for each result.
        super.onWeatherLoaded(weatherResult)
        WidgetViewUpdater().refreshWeather(this, weatherResult)
    }

    override fun clearViewCache() {
        smartPurpleViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = smartPurpleViewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) smartPurpleViewCache[id] = view
        }
        return view
    }
}
