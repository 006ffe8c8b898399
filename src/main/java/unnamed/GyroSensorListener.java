package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

/**
 * Tilt from the gyroscope: the turn rates summed up, each axis kept from -1 to 1 and drifting back
 * to rest, for phones without an accelerometer.
 */
public class GyroSensorListener extends MySensorEventListener {

    private static final float STEP = 0.02f;
    private static final float RETURN = 0.98f;

    public GyroSensorListener(SensorManager sensorManager, Context context) {
        super(sensorManager, Sensor.TYPE_GYROSCOPE);
    }

    @Override
    protected void onReading(float[] raw, float[] out) {
        for (int i = 0; i < 3; i++) {
            // Each reading keeps 98% of the old tilt and adds 2% of the turn rate, clamped to
            // -1..1. Example: out 0.5 and raw 0 gives 0.49.
            out[i] = Math.max(-1f, Math.min(1f, out[i] * RETURN + raw[i] * STEP));
        }
    }
}
