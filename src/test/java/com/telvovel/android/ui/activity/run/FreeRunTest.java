/*
 * Drives the app's free-run screens end to end under Robolectric, against the fake backend from
 * AppTestCase. Most tests follow one path: openHome grants permissions and reaches MainActivity, a
 * run screen is opened, startService hands the app's pending start intent to a real service, and
 * fix or route feeds GPS fixes while seconds advances the main looper clock. finishRun then
 * pauses, confirms and waits for the upload, and the assertions read the on-screen distance, pace
 * and time or the backend's recorded values. Started services are kept in a shared list so that
 * finishRun and stopServices can destroy them; fix needs openHome to have run first, because it
 * uses the location manager openHome stores.
 */
package com.telvovel.android.ui.activity.run;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.Views;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.service.FreeTrainingService;
import com.telvovel.android.service.FreeTrainingServiceV2;
import com.telvovel.android.service.GuardService;
import com.telvovel.android.ui.activity.LanchActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.MapActivity;
import com.telvovel.android.ui.activity.GroupAndPlanRunActivity;
import com.telvovel.android.ui.main.MainFragment;
import com.telvovel.backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Free runs (current and older screens), run records, step history and the map screen. */
public class FreeRunTest extends AppTestCase {

    /**
     * Set by openHome; fix feeds its simulated fixes through this manager, so it is null until a
     * test opens home.
     */
    private LocationManager locationManager;
    /**
     * Each service startService builds, until finishRun destroys it (after it stopped itself) or
     * stopServices runs after the test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    /** Stops the services a test started, so none outlives it on the event bus. */
    @After
    public void stopServices() {
        // Destroys whatever is still in the list, such as a service that never stopped itself
        // because the test ended mid-run.
        for (ServiceController<?> service : services) service.destroy();
    }

    private MainActivity openHome() throws Exception {
        // Grants storage and fine location before launch, so the app goes straight to MainActivity
        // without a permission prompt in its way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return follow(launch(), MainActivity.class);
    }

    /** Creates and starts the service the app asked Android to start. */
    private <T extends Service> ServiceController<T> startService(Class<T> type) {
        Intent intent;
        do {
            // Takes started-service intents in the order the app issued them, skipping those for
            // other classes; assertNotNull fails the test once the queue is empty with no match.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        // Uses the app's own intent, so the service sees the extras the run screen put in it; the
        // start id is 1, and the restart test uses 2.
        ServiceController<T> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(service);
        return service;
    }

    /** Lets the given seconds pass on the main looper (the run clock ticks once a second). */
    private static void seconds(int n) {
        // idleFor moves the looper clock forward and runs every task that comes due, so a 2 s call
        // lets the once-a-second clock tick twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** A GPS fix the given metres north of the start, at 3 m/s, then 2 s pass. */
    private void fix(double metresNorth) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Converts metres to degrees of latitude at about 111195 m per degree; for example 6 m
        // adds about 0.000054°, and the longitude stays fixed, so consecutive fixes 6 m apart lie
        // in a straight line.
        location.setLatitude(39.9 + metresNorth / 111195.0);
        location.setLongitude(116.4);
        location.setAccuracy(5);
        location.setSpeed(3f);
        // Current wall and elapsed times keep the fix fresh, so it is not dropped as stale.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        seconds(2);

    }

    /** Fixes every 6 m from the given metres on: count fixes, 3 m/s. */
    private void route(double from, int count) {
        // count fixes give count − 1 segments: route(0, 26) places fixes at 0, 6, …, 150 m, that
        // is 25 segments totalling 150 m.
        for (int i = 0; i < count; i++) fix(from + i * 6);
    }

    /** Pauses, taps finish and confirms; the run screen finishes once the upload is answered. */
    private void finishRun(Activity run) throws Exception {
        // Sliding pauses the run first; the finish button is tapped only after the pause has taken
        // effect, one second later.
        slide(run.findViewById(R.id.SlidingLayout));
        seconds(1);
        tap(run.getWindow().getDecorView(), "结束");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(run::isFinishing);
        // Iterates over a copy because it removes entries from services while looping; only
        // services that called stopSelf are destroyed, and the rest are left for stopServices.
        for (ServiceController<?> service : new ArrayList<>(services)) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                services.remove(service);
            }
        }
    }

    private static View findText(View root, String text) {
        // A depth-first search for a TextView whose whole text equals the given string; it returns
        // the first match, or null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** From home: run a 150 m route (144 m counted) and finish; returns the result screen. */
    private RunResultActivity freeRun(MainActivity main) throws Exception {
        tap(main, R.id.btnRun);
        FreeRunningActivityV2 run = follow(main, FreeRunningActivityV2.class);
        startService(FreeTrainingServiceV2.class);
        seconds(11);
        // The segment right after the GPS signal is found does not count (the screen's rule).
        route(0, 26);
        // 25 segments of 6 m, less the first one dropped, leave 144 m, which shows as 0.14 km.
        assertEquals("0.14", text(run, R.id.tvdistance));
        // The pace follows the 3 m/s speed set on each fix: 1000 / 3 ≈ 333 s per km, which shows
        // as 5'33".
        assertEquals("05'33\"", text(run, R.id.RunMileage));
        assertEquals("00:01:02", text(run, R.id.time));
        finishRun(run);
        return follow(run, RunResultActivity.class);
    }

    @Test
    public void aFreeRunIsMeasuredUploadedAndAddedToTheHomeDistance() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openHome();
        RunResultActivity result = freeRun(main);
        assertEquals("0.14", text(result, R.id.days));
        // The backend's record must match the screen, so the upload carried the same 0.14 km.
        assertEquals(0.14, user.todayRunMileage, 1e-9);

        result.finish();
        ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        waitUntil(() -> text(main, R.id.tvTodayDistance).equals("0.14"));
    }

    @Test
    public void pausedStretchesAndJumpsOver550MetresAddNoDistance() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openHome();
        tap(main, R.id.btnRun);
        FreeRunningActivityV2 run = follow(main, FreeRunningActivityV2.class);
        startService(FreeTrainingServiceV2.class);
        seconds(11);
        // Fixes at 0–30 m make 5 segments; the first is dropped, so 24 m count.
        route(0, 6);                                    // 30 m, 24 m counted
        assertEquals("0.02", text(run, R.id.tvdistance));

        slide(run.findViewById(R.id.SlidingLayout));
        String paused = text(run, R.id.time);
        route(60, 3);                                   // walked while paused
        assertEquals("0.02", text(run, R.id.tvdistance));
        // The clock must also stand still while paused, so time shown equals the value read just
        // after pausing.
        assertEquals(paused, text(run, R.id.time));

        tap(run.getWindow().getDecorView(), "继续");
        route(80, 2);                                   // first segment after the pause is dropped
        fix(700);                                       // a jump: not counted
        // After resuming, the segment from the last paused fix at 72 m to 80 m is dropped; 80→86
        // adds 6 m and the 614 m jump to 700 m adds nothing; 700→706→712→718 adds 18 m, giving 24
        // + 6 + 18 = 48 m, shown as 0.05.
        route(706, 3);                                  // counted from the jump's end: 48 m in all
        assertEquals("0.05", text(run, R.id.tvdistance));
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports the speech engine as ready; the assertion then expects exactly three phrases,
        // for start, pause and resume.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);        // the engine is ready
        assertEquals(Arrays.asList("开始跑步", "运动已暂停", "运动已继续"), speech.getSpokenTextList());
    }

    @Test
    public void aRunWhoseServiceTheSystemRecreatesGoesOnFromItsLastRecord() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openHome();
        tap(main, R.id.btnRun);
        FreeRunningActivityV2 run = follow(main, FreeRunningActivityV2.class);
        ServiceController<FreeTrainingServiceV2> killed = startService(FreeTrainingServiceV2.class);
        seconds(11);
        route(0, 6);                                    // 24 m counted
        assertEquals("0.02", text(run, R.id.tvdistance));

        // The system kills the service, then starts it again with no intent.
        killed.destroy();
        services.remove(killed);
        // Built without an intent, and onStartCommand is given null with start id 2, as when
        // Android restarts a sticky service after killing it.
        ServiceController<FreeTrainingServiceV2> again = Robolectric.buildService(FreeTrainingServiceV2.class).create();
        services.add(again);
        again.get().onStartCommand(null, 0, 2);
        // Fixes at 36, 42 and 48 m: the first segment after the restart is dropped, and 42→48 adds
        // 6 m, so 24 + 6 = 30 m shows as 0.03.
        route(36, 3);                                   // 6 m more: the segment after the first fix is dropped
        assertEquals("0.03", text(run, R.id.tvdistance));
    }

    @Test
    public void aRunWithoutGpsFixesUploadsNoTrackAndCountsNothing() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openHome();
        tap(main, R.id.btnRun);
        FreeRunningActivityV2 run = follow(main, FreeRunningActivityV2.class);
        startService(FreeTrainingServiceV2.class);
        seconds(30);
        finishRun(run);
        RunResultActivity result = follow(run, RunResultActivity.class);
        assertEquals("0.00", text(result, R.id.days));
        // With no fixes, the uploaded Data still carries MapData, as an empty JSON array.
        assertTrue(backend.last(APIURL.END_RUN_V4).param("Data").contains("\"MapData\":\"[]\""));
        assertEquals(0, user.todayRunMileage, 0);
    }

    @Test
    public void turningTheScreenOffOpensTheKeepAliveScreenAndOnBringsTheRunBack() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openHome();
        tap(main, R.id.btnRun);
        FreeRunningActivityV2 run = follow(main, FreeRunningActivityV2.class);
        startService(FreeTrainingServiceV2.class);
        startService(GuardService.class);

        // The screen-off broadcast starts LanchActivity; GuardService was started first, and the
        // screen-on broadcast must then finish LanchActivity and bring the run screen back.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        LanchActivity keepAlive = follow(run, LanchActivity.class);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keepAlive.isFinishing());
        follow(run, FreeRunningActivityV2.class);
    }

    @Test
    public void theUploadedRunIsListedInTheTrackRecordsAndReopensItsResult() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openHome();
        // The result screen is closed straight away; the rest of the test reaches the run through
        // the records list instead.
        freeRun(main).finish();

        tap(main.findViewById(R.id.tab_mine));
        tap(main.findViewById(R.id.RunningRecord));
        RunningRecordActivity records = follow(main, RunningRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerview);
        // Waits for the free-run entry to load from the backend, then checks that its distance
        // matches the 0.14 km run.
        waitUntil(() -> findText(list, "随意跑") != null);
        assertNotNull(findText(list, "0.14"));
        tap(list.findViewById(R.id.contentview));
        // Opening the result is asynchronous, so the test polls until an activity start is queued
        // before following it.
        waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        RunResultActivity result = follow(records, RunResultActivity.class);
        assertEquals("0.14", text(result, R.id.days));
    }

    @Test
    public void theMapOpensFromHomeAndFollowsTheUser() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openHome();
        tap(main, R.id.btnMap);
        seconds(1);
        MapActivity map = follow(main, MapActivity.class);
        // A fix 250 m north; the camera must move to exactly that latitude.
        fix(250);
        // The map stand-in keeps its camera as state: it is centred on the fix.
        Field camera = AMap.class.getDeclaredField("cameraTarget");
        camera.setAccessible(true);
        LatLng centre = (LatLng) camera.get(((MapView) map.findViewById(R.id.map)).getMap());
        assertEquals(39.9 + 250 / 111195.0, centre.latitude, 1e-9);
        assertEquals(116.4, centre.longitude, 1e-9);
    }

    @Test
    public void theOlderFreeRunFromThePlanListRunsToItsResult() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openHome();
        tap(main, R.id.tab_run);
        tap(main, R.id.tv_week_plan);
        GroupAndPlanRunActivity plans = follow(main, GroupAndPlanRunActivity.class);
        tap(plans, R.id.btn_start_run);
        FreeRunningActivity run = follow(plans, FreeRunningActivity.class);
        // The older screen starts FreeTrainingService, not V2; the same 26-fix route must give the
        // same 0.14 km, and the run is uploaded to END_FREE_RUN.
        startService(FreeTrainingService.class);
        seconds(11);
        route(0, 26);
        assertEquals("0.14", text(run, R.id.tvdistance));
        finishRun(run);
        RunResultActivity result = follow(run, RunResultActivity.class);
        assertEquals("0.14", text(result, R.id.days));
        assertEquals(0.14, user.todayRunMileage, 1e-9);
        assertNotNull(backend.last(APIURL.END_FREE_RUN));
    }

    @Test
    public void theResultPagesListTheFreeRunsSections() throws Exception {
        signedInUser("13912345678");
        RunResultActivity result = freeRun(openHome());
        // Opens the section-data view; both "<1" and "<2" rows must be listed.
        AppTestCase.tap(result.findViewById(R.id.dataLinearLayout));          // 分段数据
        View sections = result.findViewById(R.id.dataRecyclerView);
        assertNotNull(findText(sections, "<1"));
        assertNotNull(findText(sections, "<2"));
        // The 提醒 page: swiped up to its section list.
        ((ViewPager) result.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View tips = result.findViewById(R.id.mRecyclerview);
        assertNotNull(findText(tips, "<1"));
        assertNotNull(findText(tips, "<2"));
    }

    @Test
    public void theHomeMapIsCentredOnTheUser() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openHome();
        fix(250);
        Field camera = AMap.class.getDeclaredField("cameraTarget");
        camera.setAccessible(true);
        LatLng centre = (LatLng) camera.get(((MapView) main.findViewById(R.id.map)).getMap());
        // Checked before the coordinates, so an unmoved camera fails here as null rather than with
        // a NullPointerException.
        assertNotNull(centre);
        assertEquals(39.9 + 250 / 111195.0, centre.latitude, 1e-9);
        assertEquals(116.4, centre.longitude, 1e-9);
    }

    @Test
    public void theResultsDataPageShowsThePacePerKilometre() throws Exception {
        Backend.User user = signedInUser("13912345678");
        // An older free run of 0.30 km in 99 s, uploaded from the older run screen.
        String speedData = "{\"Items\":[{\"Mileage\":0.3,\"Second\":99,\"Speed\":3.03,\"Step\":400}]}";
        // Uploads the older run straight to the backend with an empty track, so the records list
        // has an entry without running the older screen.
        Views.get(APIURL.END_FREE_RUN + "?sign=" + user.sign + "&MapData=%5B%5D&SpeedData=" + URLEncoder.encode(speedData, "UTF-8"));
        MainActivity main = openHome();
        AppTestCase.tap(main.findViewById(R.id.tab_mine));
        AppTestCase.tap(main.findViewById(R.id.RunningRecord));
        RunningRecordActivity records = follow(main, RunningRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerview);
        waitUntil(() -> findText(list, "0.30") != null);
        AppTestCase.tap(list.findViewById(R.id.contentview));
        waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        RunResultActivity result = follow(records, RunResultActivity.class);
        AppTestCase.tap(result.findViewById(R.id.radio_week_data));             // 本次数据
        assertEquals("5'30\"", text(result, R.id.tv_speed));
    }

    @Test
    public void theStepRecordsListTodaysUploadedSteps() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openHome();
        // Each event counts one step, so three events make 3 steps; the refresh then uploads them,
        // and the test polls the backend user until todayStep reaches 3.
        for (int i = 0; i < 3; i++) EventBus.getDefault().post(new EventAction(EventAction.ACTION_STEP_UPDATEUI));
        ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        waitUntil(() -> user.todayStep == 3);
        tap(main.findViewById(R.id.tab_mine));
        tap(main.findViewById(R.id.welfare));
        HistoryStepActivity steps = follow(main, HistoryStepActivity.class);
        View list = steps.findViewById(R.id.listView);
        waitUntil(() -> findText(list, "3 步") != null);
        // The history row is labelled with today's date in the MM月dd日 pattern, built from the
        // test's current clock.
        assertNotNull(findText(list, new SimpleDateFormat("MM月dd日").format(new Date())));
    }
}
