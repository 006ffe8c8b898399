/*
 * Scales each accelerometer axis by standard gravity and clamps it to the range -1 to 1, writing
 * the results into the output array that onReading receives.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

/**
 * Tilt from the accelerometer: each axis as a share of gravity, from -1 to 1.
 */
public class AccelerometerListener extends MySensorEventListener {

    public AccelerometerListener(SensorManager sensorManager, Context context) {
        super(sensorManager, Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onReading(float[] raw, float[] out) {
        for (int i = 0; i < 3; i++) {
            // Example: a reading of 4.9 m/s² gives about 0.5, while 12 m/s² would give about 1.22
            // and is clamped to 1.
            out[i] = Math.max(-1f, Math.min(1f, raw[i] / SensorManager.GRAVITY_EARTH));
        }
    }
}
