package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import androidx.annotation.IntRange
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDto
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.StringDecoder

/*
* 天气预报
*/
class WeatherFetcher(context: Context) {
    data class WeatherResult(
        val locationBean: LocationBean,
        val weatherQuery: WeatherQueryDto
    ) {
        override fun toString(): String =
            StringDecoder.instance("") + locationBean +
                StringDecoder.instance("") + weatherQuery + ")"
    }

    private val context: Context
    private var destroyed = false

    init {
        this.context = context
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle
                .addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy(owner: LifecycleOwner) {
                        destroyed = true
                    }
                })
        }
    }

    fun fetchWeather(
        bean: LocationBean,
        @IntRange(from = 1, to = 15) days: Int = 1,
        callback: Consumer<Result<WeatherResult>>
    ) {
        val body = JSONObject()
        body.put(StringDecoder.instance(""), days)
        body.put(StringDecoder.instance(""), bean.province)
        body.put(StringDecoder.instance(""), bean.city)
        body.put(StringDecoder.instance(""), bean.district)
        body.put(StringDecoder.instance(""), bean.latitude.toString())
        body.put(StringDecoder.instance(""), bean.longitude.toString())

        AnalyticsReporter().request(body, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                if (destroyed) return

                val dto = jsonObject?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.instance("")), WeatherQueryDto::class.java)
                }

                if (dto == null) {
                    callback.accept(
                        Result.failure(
                            IllegalStateException(StringDecoder.instance(""))
                        )
                    )
                    return
                }
                callback.accept(Result.success(WeatherResult(bean, dto)))
            }

            override fun onFailure(jsonObject: JSONObject?) {
                if (destroyed) return

                callback.accept(
                    Result.failure(
                        IllegalStateException(StringDecoder.instance(""))
                    )
                )
            }
        })
    }
}
