/*
 * A single StorageSettings holds the latest readings, guarded by this object's lock, and readers
 * get a copy from getStatusCopy. registerReceivers must run first: it stores the application
 * context that refresh needs and subscribes one receiver. That receiver sends battery intents to
 * updateBattery and every other action to a full re-read in update. Both paths compare each new
 * reading with the stored one, write only the differences, and post one event listing the changed
 * keys after the lock is released. A reading that has not changed posts nothing.
 */
package com.dalritro.pipi.wallpaper.widget_new.monitor

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.provider.Settings

import org.greenrobot.eventbus.EventBus

import unnamed.DeviceStatusEvent
import unnamed.StorageSettings

/**
 * Watches the device state the widgets show and keeps it in one StorageSettings: battery level in
 * type (0..100), screen brightness in index (0..100), Wi-Fi in visible, mobile data in selected,
 * Bluetooth in locked, with the storage space. Each change is posted as a DeviceStatusEvent naming
 * what changed.
 */
class DeviceStatusMonitor {

    private val status = StorageSettings()
    /**
     * The application context saved by registerReceivers. It is null before then, which makes
     * refresh do nothing.
     */
    private var context: Context? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) updateBattery(intent) else update(context)
        }
    }

    @Synchronized
    fun getStatusCopy(): StorageSettings = status.copy()

    /** Registers for the broadcasts that change the state, and reads it once. */
    fun registerReceivers(context: Context) {
        val app = context.applicationContext
        this.context = app
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the last battery intent at once
        // and the level is known without waiting for a broadcast.
        app.registerReceiver(receiver, filter)?.let { updateBattery(it) }
        refresh()
    }

    /** Reads the state again, storage space included. */
    fun refresh() {
        val app = context ?: return
        update(app)
        // Passing the stored level back leaves the battery value as it is, and this step posts no
        // event.
        synchronized(this) { status.setTypeAndRefresh(status.type) }
    }

    private fun updateBattery(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // A missing level (-1) or a non-positive scale is ignored, which also rules out division
        // by zero.
        if (level < 0 || scale <= 0) return
        // The percent is an integer rounded down: level 37 of scale 50 gives 74, and level 1 of 3
        // gives 33.
        val percent = level * 100 / scale
        // Comparing and writing happen as one locked step, and the event is posted only after the
        // lock is released.
        val changed = synchronized(this) {
            (status.type != percent).also { if (it) status.setTypeAndRefresh(percent) }
        }
        if (changed) EventBus.getDefault().post(DeviceStatusEvent(listOf(BATTERY)))
    }

    private fun update(context: Context) {
        val brightness = try {
            // Scales a 0..255 brightness setting to percent by integer division, so 128 gives 50
            // and 255 gives 100. Any failure to read the setting counts as 0.
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) * 100 / 255
        } catch (e: Exception) {
            0
        }
        val wifi = (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val cellular = try {
            // True only when the active network uses a cellular transport. With Wi-Fi active, no
            // active network, no manager or a denied permission, the result is false.
            cm?.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } catch (e: SecurityException) {
            false
        }
        val bluetooth = try {
            // No default adapter or a denied permission both read as off.
            BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
        } catch (e: SecurityException) {
            false
        }
        // Changed keys collect here into one event, in the fixed order brightness, Wi-Fi,
        // cellular, Bluetooth.
        val changes = mutableListOf<String>()
        synchronized(this) {
            if (status.index != brightness) { status.setIndexLogged(brightness); changes.add(BRIGHTNESS) }
            if (status.visible != wifi) { status.setVisibleLogged(wifi); changes.add(WIFI) }
            if (status.selected != cellular) { status.setSelectedLogged(cellular); changes.add(CELLULAR) }
            if (status.locked != bluetooth) { status.setLockedLogged(bluetooth); changes.add(BLUETOOTH) }
        }
        if (changes.isNotEmpty()) EventBus.getDefault().post(DeviceStatusEvent(changes))
    }

    companion object {
        /**
         * Keys carried in DeviceStatusEvent to name which readings changed.
         */
        const val BATTERY = "battery"
        const val BRIGHTNESS = "brightness"
        const val WIFI = "wifi"
        const val CELLULAR = "cellular"
        const val BLUETOOTH = "bluetooth"
    }
}
