/*
 * Requests the permission named by the decoded string and, once it is granted, fetches one
 * location through LocationFetcher. The LocationBean goes to the success consumer, and every
 * failure sends 400 to the error consumer. PermissionHintDialog stays up while the system request
 * runs. If the library asks for a rationale, a custom dialog can send the user to app settings
 * instead. In that case the callbacks are stored and pendingRequest is set, and a resume observer,
 * attached only for a FragmentActivity context, retries requestLocation once the permission is
 * granted.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.AreaLocationRationaleDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.LocationFetcher
import unnamed.DelayHelper
import unnamed.PopupFactory
import unnamed.ResultCallback3
import unnamed.StringDecoder

internal class WidgetDetailLocationHelper(private val context: Context) {

    /**
     * True from the moment the user chooses settings in the rationale dialog until a resume finds
     * the permission granted.
     */
    private var pendingRequest = false

    /**
     * Set once a location has been delivered and never reset, so every later requestLocation call
     * on this helper returns without doing anything.
     */
    private var locationFetching = false

    /**
     * Holds the consumers across the trip to the settings screen; they are cleared after the
     * retry.
     */
    private var locationCallback: Consumer<LocationBean>? = null
    private var errorCallback: Consumer<Int>? = null

    init {
        // With any other kind of context no observer is added, so the settings path never retries.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(lifecycleOwner: LifecycleOwner) {
                    // If the permission is still missing, pendingRequest stays true and a later
                    // resume can still retry.
                    if (pendingRequest && PermissionUtils.isGranted(StringDecoder.instance("TFpRQl1fURZEUV9ZXENBX1pWGnVud3BjYWlzcXpxcnh6c3NifHd6"))) {
                        // 从设置页返回且已授权时，重新发起定位请求
                        pendingRequest = false
                        // pendingRequest is already cleared here, so if either stored consumer is
                        // null the retry is dropped for good.
                        val locationCallback = locationCallback ?: return
                        val errorCallback = errorCallback ?: return
                        requestLocation(locationCallback, errorCallback)
                        this@WidgetDetailLocationHelper.locationCallback = null
                        this@WidgetDetailLocationHelper.errorCallback = null
                    }
                }
            })
        }
    }

    fun requestLocation(locationCb: Consumer<LocationBean>, errorCb: Consumer<Int>) {
        if (locationFetching) return

        // The hint is dismissed in onGranted, in onDenied, or when the rationale dialog replaces
        // it.
        PermissionHintDialog.show(context, StringDecoder.instance("xZuQ1q+13KGk0Jax0qSa0o+20YW405GK16qF3biOyJCc1oKi0pW90JKV07Gd2Ym03Jua0re51amQ"))
        PermissionUtils.permission(StringDecoder.instance("TFpRQl1fURZEUV9ZXENBX1pWGnVud3BjYWlzcXpxcnh6c3NifHd6"))
            .rationale { activity, shouldRequest ->
                showLocationRationale(locationCb, errorCb, activity, shouldRequest)
            }
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PermissionHintDialog.dismiss()
                    val fetcher = LocationFetcher(context)
                    fetcher.requestLocation { locationResult ->
                        onLocationResult(locationCb, locationResult)
                    }
                }

                override fun onDenied() {
                    PermissionHintDialog.dismiss()
                    reportError()
                }

                private fun onLocationResult(
                    locationCb: Consumer<LocationBean>,
                    locationResult: Result<LocationBean>
                ) {
                    // A failed Result and a null value both end up here as null and are reported
                    // as error 400.
                    val locationBean = locationResult.getOrNull()
                    when {
                        locationBean == null -> {
                            reportError()
                        }
                        else -> {
                            // The flag is set before the consumer runs, so a request made from
                            // inside the consumer is already ignored.
                            locationFetching = true
                            locationCb.accept(locationBean)
                        }
                    }
                }

                private fun reportError() {
                    errorCb.accept(400)
                }
            })
            .request()
    }

    private fun showLocationRationale(
        locationCb: Consumer<LocationBean>,
        errorCb: Consumer<Int>,
        activity: UtilsTransActivity,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        PermissionHintDialog.dismiss()
        PopupFactory.DialogBuilder(activity).setCancelable(false)
            .asCustom(AreaLocationRationaleDialog(context, object : ResultCallback3<Int> {
                override fun call(o: Int) = onRationaleChoice(o)

                private fun onRationaleChoice(choice: Int) {
                    // The library is told not to request again now; from here the outcome depends
                    // only on the user's choice.
                    shouldRequest.again(false)
                    when {
                        // Only choice 1 leads to settings, after the delay of 200 passed to
                        // DelayHelper; any other value reports 400.
                        choice == 1 -> {
                            DelayHelper.openAppSettings(context, 200)
                            pendingRequest = true
                            this@WidgetDetailLocationHelper.locationCallback = locationCb
                            this@WidgetDetailLocationHelper.errorCallback = errorCb
                        }
                        else -> {
                            errorCb.accept(400)
                        }
                    }
                }
            }))
            .show()
    }
}
