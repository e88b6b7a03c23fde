/*
 * Reports whether a step counter or a step detector is present, using the application context.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.telvovel.android.app.App;

/**
 * Tells whether the device has a step sensor; the anti-cheat data records it with each segment.
 */
public class SensorHelper {

    public static boolean isExistSensor() {
        SensorManager sm = (SensorManager) App.getInstance().getSystemService(Context.SENSOR_SERVICE);
        // Either sensor type is enough; no sensor manager counts as no sensor.
        return sm != null && (sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
                || sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null);
    }
}
