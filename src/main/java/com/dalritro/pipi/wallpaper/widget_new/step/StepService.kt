package com.dalritro.pipi.wallpaper.widget_new.step

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder

import unnamed.StepCounter

/**
 * Runs while step widgets are on the home screen (NewAppWidgetManager starts and stops it): listens
 * to the step counter sensor and keeps StepCounter's count of today's steps.
 */
class StepService : Service(), SensorEventListener {

    private var sensorManager: SensorManager? = null

    override fun onCreate() {
        super.onCreate()
        // With no sensor service or no step counter, the service keeps running but counts nothing.
        // sensorManager then stays null, so onDestroy has nothing to unregister.
        val manager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager = manager
    }

    override fun onSensorChanged(event: SensorEvent) {
        // TYPE_STEP_COUNTER reports the running total of steps since the last reboot, not since
        // registration.
        StepCounter.update(this, event.values[0].toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        super.onDestroy()
    }

    /**
     * Only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
