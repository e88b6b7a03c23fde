/*
 * Registers itself with the sensor manager in onCreate and unregisters in onDestroy, so counting
 * lasts exactly as long as the service. Each sensor event becomes a number of new steps, which is
 * added to stepCount and broadcast. Clients get the service through StepBinder and attach their
 * single UpdateUiCallBack with registerCallback.
 */
package com.telvovel.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.telvovel.android.entity.evenbus.EventAction;

import org.greenrobot.eventbus.EventBus;

/**
 * Counts the steps taken since the service started, from the step-counter sensor or, without one,
 * the step-detector sensor. Each new count goes to the bound callback and out as event 1017 (the
 * count) and one event 1028 per new step.
 */
public class StepService extends Service implements SensorEventListener {

    /** Receives the step count since the service started. */
    public interface UpdateUiCallBack {
        void updateUi(int stepCount);
    }

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack callback;
    private int stepCount;
    /** First step-counter value seen; the counter counts from boot. -1 until the first event. */
    private float counterBase = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The detector is tried only when there is no step-counter sensor; if neither exists,
        // nothing is registered and the count stays 0.
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    public void registerCallback(UpdateUiCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int newSteps;
        // The counter reports a running total, so the new steps are the total since counterBase
        // minus what was already counted. For example, with base 5000, an event of 5003 and
        // stepCount 0 gives 3; a later 5010 gives 10 - 3 = 7.
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            if (counterBase < 0) {
                counterBase = event.values[0];
            }
            newSteps = (int) (event.values[0] - counterBase) - stepCount;
        } else {
            // A detector event carries 1.0 per step in values[0], so the value is used directly as
            // the increment.
            newSteps = (int) event.values[0];
        }
        // The first counter event yields 0 because it only sets the base, so it sends nothing.
        if (newSteps <= 0) return;
        stepCount += newSteps;
        if (callback != null) {
            callback.updateUi(stepCount);
        }
        EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_UPDATE_STEPS_COUNT, stepCount));
        // Posts one 1028 event per step, so listeners that count single steps see every step even
        // when one counter event covers several.
        for (int i = 0; i < newSteps; i++) {
            EventBus.getDefault().post(new EventAction(1028));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
