package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A tilt sensor that the 3D preview reads: it registers itself for one sensor type and keeps the
 * latest reading, which the renderer fetches with getValues.
 */
public abstract class MySensorEventListener implements SensorEventListener {

    protected final SensorManager sensorManager;
    private final int sensorType;
    private final float[] values = new float[3];

    protected MySensorEventListener(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
    }

    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        // A device without this sensor keeps the all-zero reading; nothing is registered.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        // Removes this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    /** The latest reading (x, y, z), as the subclass turned it. */
    public synchronized float[] getValues() {
        // A copy taken under the lock, so the caller never sees an array half-written by the next
        // reading.
        return values.clone();
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // Readings from other sensor types are ignored.
        if (event.sensor.getType() != sensorType) return;
        // Runs under the same lock as getValues, so out is written as a whole.
        onReading(event.values, values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Turns a raw reading into the values kept. */
    protected abstract void onReading(float[] raw, float[] out);
}
