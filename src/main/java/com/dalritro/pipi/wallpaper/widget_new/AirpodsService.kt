package com.dalritro.pipi.wallpaper.widget_new

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import unnamed.StringDecoder

class AirpodsService : Service() {

    private val receiver = BluetoothConnectReceiver()

    inner class BluetoothConnectReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            intent?.let { intent ->

                when (intent.action) {
                    StringDecoder.decode( "") -> {
                        val device =
                            intent.getParcelableExtra<BluetoothDevice>(StringDecoder.decode( ""))
                                ?: return
                        AirpodsManager.lazyInstance.onDeviceConnected(device)
                    }

                    StringDecoder.decode("") -> {
                        AirpodsManager.lazyInstance.doNothing()
                    }

                }

            }

        }

    }

    override fun onCreate() {
        super.onCreate()
        MyForegroundService.start(this)

        MainApplication.currentApp.registerReceiver(receiver, IntentFilter().apply {
            addAction(StringDecoder.decode( ""))
            addAction(StringDecoder.decode(""))
        })
        Tag.logInfo(StringDecoder.decode(
            ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        MainApplication.currentApp.unregisterReceiver(receiver)
        Tag.logInfo(StringDecoder.decode(
            ""))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
