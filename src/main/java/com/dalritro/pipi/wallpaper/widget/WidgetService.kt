package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.util.Timer
import java.util.TimerTask
import unnamed.ImmersiveHelper
import unnamed.StringDecoder

class WidgetService : Service() {

    var binder: LocalBinder? = null
    var counter = 0
    private val timer by lazy { Timer() }

    override fun onCreate() {
        Tag.infoTag(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        super.onCreate()
        startForegroundNotification()
        startTimer()
    }


    override fun onDestroy() {
        super.onDestroy()
        this.stopForeground(true)
        timer.cancel()
        Tag.infoTag(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }


    override fun onBind(intent: Intent?): IBinder? {
        binder = LocalBinder()
        return binder
    }

    class LocalBinder : Binder() {

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Tag.infoTag(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForegroundNotification() {
        MyForegroundService.start(this)
    }

    private fun startTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                Tag.infoTag(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                ImmersiveHelper.refreshWidgets(counter)
                counter++
            }
        }, 0, 1000)
    }
}
