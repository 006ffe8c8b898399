/*
 * Stores one AirpodsConfig as JSON in a named SPUtils store and treats a non-empty widgetCode as a
 * set pop-up. saveConfig and clearConfig keep AirpodsService in step with that store: saving may
 * start it, and clearing stops it. onDeviceConnected re-reads the config on each call, builds an
 * AirpodsPopView and adds it as an overlay at the bottom of the screen. A tap on the view
 * dismisses it and removes it. One shared instance comes from the companion's lazy property.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.widget_new.AirpodsService
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView

/**
 * Keeps the AirPods pop-up the user set (style and name), runs AirpodsService while one is set,
 * and shows the pop-up over other apps when earphones connect.
 */
class AirpodsManager private constructor() {

    private val prefs: SPUtils get() = SPUtils.getInstance(PREFS)

    /**
     * The stored JSON is parsed again on every call.
     */
    fun hasConfig(): Boolean = getConfig().widgetCode.isNotEmpty()

    /**
     * Empty or missing JSON, or a null result from fromJson, yields a fresh AirpodsConfig().
     */
    fun getConfig(): AirpodsConfig =
        prefs.getString(KEY_CONFIG, "").takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, AirpodsConfig::class.java) }
            ?: AirpodsConfig()

    fun saveConfig(config: AirpodsConfig) {
        prefs.put(KEY_CONFIG, GsonUtils.toJson(config))
        // This runs after the write because startServiceIfConfigured re-reads the store, so a
        // config with an empty widgetCode is saved but starts nothing.
        startServiceIfConfigured()
    }

    fun clearConfig() {
        prefs.remove(KEY_CONFIG)
        val context = Utils.getApp()
        // The service is stopped whether or not it is running.
        context.stopService(Intent(context, AirpodsService::class.java))
    }

    /** Starts the Bluetooth watch when a pop-up is set. */
    fun startServiceIfConfigured() {
        if (!hasConfig()) return
        val context = Utils.getApp()
        // startService can throw IllegalStateException while the app is in the background on
        // Android 8 and later. The error is only printed, and the service stays off.
        try {
            context.startService(Intent(context, AirpodsService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the set pop-up, named after the device unless the user named it, over other apps. */
    fun onDeviceConnected(device: BluetoothDevice) {
        val config = getConfig()
        // Reading the config again here means a config cleared since the service started shows
        // nothing.
        if (config.widgetCode.isEmpty()) return
        val context: Context = Utils.getApp()
        // Without the overlay permission on Android 6 and later, addView would fail, so the pop-up
        // is skipped without any message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        // customName takes priority. Otherwise the device name is used, and it falls back to an
        // empty string when reading it throws SecurityException.
        val name = config.customName.ifEmpty {
            try { device.name.orEmpty() } catch (e: SecurityException) { "" }
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val popView = AirpodsPopView(context)
        popView.setStyle(config.widgetCode)
        popView.setName(name)
        // This is the only place in this class that detaches the view from the window manager.
        popView.setAirpodsViewClickListener { popView.dismiss(true); windowManager.removeViewImmediate(popView) }
        // TYPE_APPLICATION_OVERLAY is required from Android 8; earlier versions use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // The pop-up is full width at its own height and anchored to the bottom.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and TRANSLUCENT lets
        // transparent pixels show through.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.BOTTOM }
        windowManager.addView(popView, params)
        popView.show()
    }

    /** A disconnect leaves the pop-up to close itself. */
    fun doNothing() {}

    companion object {
        private const val PREFS = "airpods_widget"
        private const val KEY_CONFIG = "config"

        val lazyInstance: AirpodsManager by lazy { AirpodsManager() }

        @JvmStatic
        fun getInstance(): AirpodsManager = lazyInstance
    }
}
