package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import androidx.core.util.Consumer

import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean

/**
 * Weather of the weather widgets, one query per app widget id: each query fetches the forecast of
 * its place (the device's location when none was chosen), keeps the last result and hands it to
 * its callback.
 */
class WeatherQueryManager private constructor() {

    interface ResultCallback {
        fun onResult(widgetId: Int, result: WeatherFetcher.WeatherResult)
    }

    private class Query(val location: LocationBean?, val days: Int, val callback: ResultCallback)

    private val queries = HashMap<Int, Query>()
    private val cache = HashMap<Int, WeatherFetcher.WeatherResult>()

    @Synchronized
    fun getCachedWeather(widgetId: Int): WeatherFetcher.WeatherResult? = cache[widgetId]

    @Synchronized
    fun removeQuery(widgetId: Int) {
        // Later results for this widget fail the identity check in fetch and are discarded.
        queries.remove(widgetId)
        cache.remove(widgetId)
    }

    fun addQuery(widgetId: Int, location: LocationBean?, days: Int, callback: ResultCallback) {
        val query = Query(location, days, callback)
        // A new query for the same widget replaces the old one; results still arriving for the old
        // one are then dropped.
        synchronized(this) { queries[widgetId] = query }
        if (location != null) {
            fetch(widgetId, query, location)
        } else {
            // With no chosen place, the device's location is requested. If that fails, nothing is
            // fetched and no callback comes.
            LocationFetcher(MainApplication.getCurrentApp()).requestLocation(Consumer { result ->
                result.getOrNull()?.let { fetch(widgetId, query, it) }
            })
        }
    }

    private fun fetch(widgetId: Int, query: Query, location: LocationBean) {
        // days is held to 1..15: 0 asks for 1 day, 30 for 15.
        WeatherFetcher(MainApplication.getCurrentApp()).fetchWeather(location, query.days.coerceIn(1, 15), Consumer { result ->
            val weather = result.getOrNull() ?: return@Consumer
            synchronized(this) {
                // a query removed or replaced meanwhile gets nothing
                if (queries[widgetId] !== query) return@Consumer
                // Cached before the callback runs, so getCachedWeather already returns it there.
                cache[widgetId] = weather
            }
            // Called outside the lock, so a slow callback doesn't block other queries.
            query.callback.onResult(widgetId, weather)
        })
    }

    companion object {
        val instanceLazy: WeatherQueryManager by lazy { WeatherQueryManager() }
    }
}
