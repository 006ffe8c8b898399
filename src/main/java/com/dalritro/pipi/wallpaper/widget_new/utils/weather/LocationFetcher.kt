package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import unnamed.StringDecoder
import java.util.concurrent.Executors

/**
 * 定位工具
 *   作用：获取定位信息
 */

class LocationFetcher(context: Context) {
    private val context: Context
    private val locationManager: LocationManager
    private var destroyed = false

    init {
        this.context = context
        locationManager = (context.getSystemService(StringDecoder.instance(""))
            ?: throw NullPointerException(StringDecoder.instance(""))) as LocationManager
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

    fun requestLocation(callback: Consumer<Result<LocationBean>>) {
        if (destroyed) return

        // 检查权限
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.instance("")
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                StringDecoder.instance("")
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Result.failure<LocationBean>(
                IllegalStateException(StringDecoder.instance(""))
            ).let { ThreadUtils.runOnUiThread { deliverPermissionError(callback, it) } }
            return
        }
        val provider = getBestProvider()
        if (provider.isEmpty()) {
            Result.failure<LocationBean>(
                IllegalStateException(StringDecoder.instance(""))
            ).let { ThreadUtils.runOnUiThread { deliverProviderError(callback, it) } }
            return
        }
        LocationManagerCompat.getCurrentLocation(
            locationManager,
            provider,
            null,
            Executors.newSingleThreadExecutor()
        ) { location -> onLocationResult(callback, location) }
    }

    private fun getBestProvider(): String {
        val providers = locationManager.getProviders(true)
        return if (providers.contains(StringDecoder.instance("")))
            StringDecoder.instance("")
        else if (providers.contains(StringDecoder.instance("")))
            StringDecoder.instance("")
        else
            ""
    }

    private fun onLocationResult(callback: Consumer<Result<LocationBean>>, location: Location?) {
        if (destroyed) return
        val result = location?.let {
            Tag.infoTag(StringDecoder.instance("") + it.latitude + StringDecoder.instance("") + it.longitude)
            geocodeLocation(it)?.let { bean ->
                Result.success(bean)
            } ?: Result.failure<LocationBean>(IllegalStateException(StringDecoder.instance("")))
        } ?: Result.failure<LocationBean>(IllegalStateException(StringDecoder.instance("")))
        ThreadUtils.runOnUiThread { deliverLocation(callback, result) }
    }

    private fun geocodeLocation(location: Location): LocationBean? {
        return try {
            val list = Geocoder(context)
                .getFromLocation(location.latitude, location.longitude, 1)
            if (list!!.isEmpty()) {
                null
            } else {
                val address = list[0] // 获取第一条信息
                val locationBean = LocationBean(
                    location.latitude, location.longitude,
                    address.countryName ?: "",  // 国家
                    address.adminArea ?: "",  // 省
                    address.locality ?: "",  // 市
                    address.subLocality?: "",   // 区
                    1
                )
                Tag.infoTag(
                    StringDecoder.instance("")+ locationBean
                )
                locationBean
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private fun deliverProviderError(callback: Consumer<Result<LocationBean>>, result: Result<LocationBean>) {
            callback.accept(result)
        }

        private fun deliverPermissionError(callback: Consumer<Result<LocationBean>>, result: Result<LocationBean>) {
            callback.accept(result)
        }

        private fun deliverLocation(callback: Consumer<Result<LocationBean>>, result: Result<LocationBean>) {
            callback.accept(result)
        }
    }
}
