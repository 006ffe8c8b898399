package com.dalritro.pipi.wallpaper.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dalritro.pipi.wallpaper.R

/**
 * Puts a running service (desktop island, decorate, widgets) in the foreground with the app's
 * ongoing notification, so the system keeps it alive while its views are on screen.
 */
object MyForegroundService {
    private const val CHANNEL_ID = "foreground_service"
    private const val NOTIFICATION_ID = 1001

    fun start(service: Service) {
        val label = service.applicationInfo.loadLabel(service.packageManager)
        // Notification channels exist only from Android O. Creating one with an id that already
        // exists updates it instead of adding a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_foreground_service)
            .setContentTitle(label)
            .setOngoing(true)
            .build()
        // Every service uses id 1001, so within the app they share one notification instead of
        // stacking.
        service.startForeground(NOTIFICATION_ID, notification)
    }
}
