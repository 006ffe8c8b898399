package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Which tilt sensors the phone has; none when there is no sensor service. */
public class SensorAvailability {

    private final SensorManager sensorManager;

    /**
     * A null manager is allowed; both checks then answer false.
     */
    public SensorAvailability(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public boolean hasAccelerometer() {
        // getDefaultSensor returns null when the phone lacks that sensor.
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public boolean hasGyroscope() {
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
    }
}
