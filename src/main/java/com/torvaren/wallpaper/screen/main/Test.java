package com.torvaren.wallpaper.screen.main;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks which sensor combination the device can support.
 */
public class Test {
    /**
     * Returns the index of the first row whose sensor types are all present, so earlier rows win.
     * With no gyroscope, gravity or rotation vector, but an accelerometer and magnetic field, this
     * returns 4.
     */
    public static int bestProviderIndex(SensorManager sensor) {
        List<Sensor> sensorList = sensor.getSensorList(Sensor.TYPE_ALL);
        List<Integer> sensorTypeIntList = new ArrayList<>();
        for (Sensor sensor1 : sensorList) {
            sensorTypeIntList.add(sensor1.getType());
        }
        /**
         * 此处各individual存储的是传感器类型id
         */
        final int[][] individual = {
                {Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GAME_ROTATION_VECTOR},
                {Sensor.TYPE_ROTATION_VECTOR},
                {Sensor.TYPE_GYROSCOPE},
                {Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD},
                {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD},
                {Sensor.TYPE_ACCELEROMETER},
        };

        for (int i = 0; i < individual.length; i++) {
            boolean result = true;
            for (int iId : individual[i]) {
                // Autoboxed ids are compared with equals, so value matches work. Duplicate sensor
                // types do not matter.
                if (!sensorTypeIntList.contains(iId)) {
                    result = false;
                    break;
                }
            }
            if (result) {
                return i;
            }
        }
        // Falls back to 0 when no row is fully present.
        return 0;
    }
}
