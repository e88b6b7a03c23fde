package com.telvovel.android.ui.activity.run;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.service.FreeTrainingServiceV2;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.main.MainFragment;
import com.telvovel.backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreeRunTest extends AppTestCase {

    private LocationManager locationManager;

    private MainActivity openHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return follow(launch(), MainActivity.class);
    }

    /** Lets the given seconds pass on the main looper (the run clock ticks once a second). */
    private void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** A GPS fix north of the start by the given metres, at 3 m/s. */
    private void fix(double metresNorth) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9 + metresNorth / 111195.0);
        location.setLongitude(116.4);
        location.setAccuracy(5);
        location.setSpeed(3f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and starts the service the app asked Android to start last. */
    private <T extends android.app.Service> ServiceController<T> startService(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view with text " + text, view);
        view.performClick();
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags the slider to its end, as the user does to pause the run. */
    private static void slide(View slider) {
        float y = slider.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeRunIsMeasuredUploadedAndAddedToTheHomeDistance() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openHome();
        main.findViewById(R.id.btnRun).performClick();
        FreeRunningActivityV2 run = follow(main, FreeRunningActivityV2.class);
        ServiceController<FreeTrainingServiceV2> service = startService(FreeTrainingServiceV2.class);

        // A 150 m route at 3 m/s, one fix every 2 s once the clock has passed 10 s. The segment
        // right after the GPS signal is found is not counted (the screen's rule), so 144 m.
        seconds(11);
        for (int i = 0; i <= 25; i++) {
            fix(i * 6);
            seconds(2);
        }
        assertEquals("0.14", text(run, R.id.tvdistance));
        assertEquals("05'33\"", text(run, R.id.RunMileage));
        assertEquals("00:01:02", text(run, R.id.time));

        slide(run.findViewById(R.id.SlidingLayout));
        run.findViewById(R.id.finish_run).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(run::isFinishing);
        service.destroy();
        RunResultActivity result = follow(run, RunResultActivity.class);
        assertEquals("0.14", text(result, R.id.days));
        assertEquals(0.14, user.todayRunMileage, 1e-9);

        result.finish();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        home.onRefresh();
        waitUntil(() -> text(main, R.id.tvTodayDistance).equals("0.14"));
    }
}
