/*
 * Stacks two layouts at construction, then lets WidgetViewBinder update status icons on this view.
 * Each successful weather result from the base class is later handed to
 * WidgetViewBinder.bindWeather. Lookups use a private id-to-view map.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.WidgetViewBinder

class SimpleMoonNightDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    private val simpleMoonNightViewCache = mutableMapOf<Int, View>()

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_simple_moonnight_46_1)
        addLayout(R.layout.layout_super_widget_simple_moonnight_46_1)
        // Called once both layouts are already children of this view.
        WidgetViewBinder().updateStatusIcons(this)
    }

    override fun onWeatherLoaded(weatherResult: WeatherFetcher.WeatherResult) {
        // The base class calls this only for successful fetches. A new WidgetViewBinder is created
        // for each result.
        super.onWeatherLoaded(weatherResult)
        WidgetViewBinder().bindWeather(this, weatherResult)
    }

    override fun clearViewCache() {
        simpleMoonNightViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = simpleMoonNightViewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) simpleMoonNightViewCache[id] = view
        }
        return view
    }
}
