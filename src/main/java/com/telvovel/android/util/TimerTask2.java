/*
 * Counts seconds on the main thread through a Handler that posts the tick again every 1000 ms.
 * After each increment, the clock itself is posted on the event bus so receivers can read time.
 */
package com.telvovel.android.util;

import android.os.Handler;
import android.os.Looper;

import com.telvovel.android.entity.evenbus.EventAction;

import org.greenrobot.eventbus.EventBus;

/**
 * The run clock: counts whole seconds while started and posts itself as event 99 on every tick.
 */
public class TimerTask2 extends TimerTask {

    /** Seconds counted so far. */
    public long time;
    /**
     * Keeps start from posting a second tick, which would count two seconds per second.
     */
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time++;
            EventBus.getDefault().post(new EventAction<>(99, TimerTask2.this));
            handler.postDelayed(this, 1000);
        }
    };

    /** Continues counting from the current time. */
    public void start() {
        if (running) return;
        running = true;
        // The first tick comes a full second after start, so a fraction of a second left at stop
        // is dropped.
        handler.postDelayed(tick, 1000);
    }

    /** Starts counting from the given number of seconds (a restored run). */
    public void start(long time) {
        // The time is set even when the clock is already running; start then returns without
        // posting again.
        this.time = time;
        start();
    }

    /** Pauses the clock; time keeps its value. */
    public void stop() {
        running = false;
        // Removing the pending tick stops the loop, because each tick reposts only itself.
        handler.removeCallbacks(tick);
    }
}
