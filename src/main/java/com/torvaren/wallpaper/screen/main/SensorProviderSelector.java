/*
 * Returns the index of the first combination of sensor types in a fixed, ordered list for which
 * the device has every type, so lower indices are preferred. If no combination matches, it also
 * returns 0.
 */
package com.torvaren.wallpaper.screen.main;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public class SensorProviderSelector {
    public static int bestProviderIndex(SensorManager sensorManager) {
        // Only membership is tested later, so duplicate sensor types in this list do not matter.
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
        List<Integer> sensorTypeIntList = new ArrayList<>();
        for (Sensor sensor : sensorList) {
            sensorTypeIntList.add(sensor.getType());
        }
        /**
         * 此处各individual存储的是传感器类型id
         */
        final int[][] sensorCombinations = {
                {Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GAME_ROTATION_VECTOR},
                {Sensor.TYPE_ROTATION_VECTOR},
                {Sensor.TYPE_GYROSCOPE},
                {Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD},
                {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD},
                {Sensor.TYPE_ACCELEROMETER},
        };

        // Example: a device with an accelerometer and a magnetic sensor, but no gyroscope,
        // rotation vector or gravity sensor, fails indices 0 to 3 and gets 4.
        for (int i = 0; i < sensorCombinations.length; i++) {
            boolean allPresent = true;
            for (int sensorType : sensorCombinations[i]) {
                if (!sensorTypeIntList.contains(sensorType)) {
                    allPresent = false;
                    break;
                }
            }
            if (allPresent) {
                return i;
            }
        }
        return 0;
    }
}
