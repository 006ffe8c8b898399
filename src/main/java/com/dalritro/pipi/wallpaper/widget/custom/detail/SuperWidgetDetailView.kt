/*
 * Base FrameLayout for the detail views: it fills its parent and lets a subclass inflate its
 * content during construction. requestWeather fetches through WeatherFetcher and routes only
 * successful results to the overridable onWeatherLoaded. Subclasses stack layouts with addLayout
 * and look views up through findCachedView.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.WidgetHelper

abstract class SuperWidgetDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attr, defStyleAttr, ) {

    val helper: WidgetHelper = WidgetHelper()
    private val viewCache = mutableMapOf<Int, View>()

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Runs inside the constructor, before any subclass property initializers, so an
        // inflateContent override sees its own class's fields still unset.
        initialize()
    }

    private fun initialize() {
        inflateContent()
    }

    /**
     * 请求天气时传给WeatherFetcher的参数
     */
    open fun getUpdateIntervalHours(): Int {
        return 4
    }

    /**
     * 清除view缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun inflateContent()

    open fun onWeatherLoaded(weatherResult: WeatherFetcher.WeatherResult) {
    }

    private fun onWeatherResult(view: SuperWidgetDetailView, result: Result<WeatherFetcher.WeatherResult>) {
        // A failed Result is dropped without any callback, so subclasses never see errors.
        result.getOrNull()?.let { weather ->
            view.onWeatherLoaded(weather)
        }
    }

    /**
     * 动态添加布局
     * @param layoutId 布局资源ID
     */
    fun addLayout(layoutId: Int) {
        // Inflating with this view as parent but attachToRoot false keeps the XML root's layout
        // attributes as FrameLayout params. addView then appends the view above earlier children.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)
    }
    
    /**
     * 通过ID查找视图，使用缓存
     * @param id 视图ID
     * @return 查找到的视图，未找到则返回null
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Misses are not cached, so a missing id is searched again on each call. Cached
            // entries stay until clearViewCache.
            if (view != null) viewCache[id] = view
        }
        return view
    }

    fun requestWeather(bean: LocationBean) {
        val context = this@SuperWidgetDetailView.context
        val view = this@SuperWidgetDetailView
        WeatherFetcher(context).fetchWeather(bean,
            getUpdateIntervalHours(),
            { onWeatherResult(view, it) })
    }

}
