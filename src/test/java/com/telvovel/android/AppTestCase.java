/*
 * Base for Robolectric tests. Before each test it clears static state kept by libraries, sets up
 * device conditions, starts the Backend and makes StepService bindable. launch and follow build
 * activities through controllers that are recorded. The After method destroys those before
 * cancelling HTTP calls and stopping the backend. tap, clickText and slide drive views as a user
 * would and idle the main looper. waitUntil and waitForAnswers pump the looper and the fake clock
 * until asynchronous answers arrive. A test calls launch first, then follow for each screen the
 * app opens.
 */
package com.telvovel.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.jph.takephoto.app.TakePhotoImpl;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.data.StepCacheManager;
import com.telvovel.android.service.StepService;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for each test and starts the app as Android does, from the
 * launcher intent of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        // A new process: ButterKnife's click debounce is a static flag that a test may have left set.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Nor does the step cache's single instance carry over: it keeps the context (and steps) of the test that made it.
        Field stepCache = StepCacheManager.class.getDeclaredField("stepCacheManager");
        stepCache.setAccessible(true);
        // Setting the static field to null drops the instance held over from an earlier test.
        stepCache.set(null, null);
        // A fresh install: no account signed in to the sharing SDK, nothing shared, no payment answer or photo waiting.
        for (String name : new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME}) {
            // Done for each of the five sharing platforms, clearing the account and the last
            // shared content alike.
            ShareSDK.setAccount(name, null, null, null, null, null);
            ShareSDK.getPlatform(name).shared = null;
        }
        PayTask.setNextResult(null);
        TakePhotoImpl.setNextResult(null);
        // The WeChat support level starts at 0 for every test.
        WXAPIFactory.setWXAppSupportAPI(0);
        // A phone with its storage mounted, GPS on and location allowed to the app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The permission is granted on the application shadow, so every activity sees it as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // backend is assigned here, and signedInUser and stopBackend depend on it.
        backend = Backend.start();
        context = RuntimeEnvironment.getApplication();
        // Robolectric binds services to nothing: hand bindService the step service's binder, as
        // Android does.
        StepService steps = Robolectric.setupService(StepService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, StepService.class), steps.onBind(null));
    }

    /**
     * Filled by the two started overloads and walked by stopBackend.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * Ends the test's activities (and so their EventBus subscriptions), then its HTTP calls, then
     * the stand-in, so that nothing the test started answers or posts into a later test.
     */
    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> controller : started) {
            // Activities the test already destroyed, e.g. after finish, are skipped. The rest go
            // through pause, stop and destroy in the lifecycle order.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        for (ServiceController<?> service : services) service.destroy();
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        // Cancelled calls may still be unwinding on OkHttp's threads. The loop checks every 10 ms
        // and fails the teardown if any call is left after 10 s.
        for (long end = System.currentTimeMillis() + 10000; calls.runningCallsCount() + calls.queuedCallsCount() > 0; ) {
            assertTrue("HTTP calls still running after the test", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Answers already posted to the delivery handler are dropped, so none of them runs in a
        // later test.
        OkHttpUtils.getInstance().getDelivery().removeCallbacksAndMessages(null);
        // The null check covers a setup that failed before the backend was assigned.
        if (backend != null) backend.stop();
    }

    /** A user the stand-in holds, already logged in on this device. */
    protected Backend.User signedInUser(String phone) {
        // The sign returned by the backend is stored in UserInfo, so an activity launched
        // afterwards starts logged in. Call this after startBackend and before launch.
        Backend.User user = backend.addUser(phone, "secret1");
        UserInfo.instance().putSign(context, backend.signIn(user));
        return user;
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    @SuppressWarnings("unchecked")
    protected Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must declare a launcher activity, or getComponent has nothing to return.
        // setup() takes the activity through create, start, resume and visible.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return started(Robolectric.buildActivity(launcher, intent)).setup().get();
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // followed only once. A missing or different activity fails the test with the actual
        // intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return started(Robolectric.buildActivity(expected, next)).setup().get();
    }

    /** A service the test runs by hand (Robolectric doesn't run startService), ended after the test. */
    protected <T extends Service> T started(ServiceController<T> service) {
        // Registered so that stopBackend destroys it after the test.
        services.add(service);
        return service.get();
    }

    private <T extends Activity> ActivityController<T> started(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /**
     * Taps the view as a finger would: scrolls the ScrollViews around it as a user does, then taps
     * it only when it is shown and lies inside its window with a non-empty area; fails otherwise.
     */
    public static void tap(View view) {
        assertNotNull("nothing to tap", view);
        // Pending layouts and posted tasks run first, so the checks below see the current screen.
        shadowOf(Looper.getMainLooper()).idle();
        // A readable name for the failure messages: the resource entry name when the view has an
        // id.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        // With immediate true the enclosing ScrollViews jump to the rectangle without animating.
        // The idle that follows applies the new scroll.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped by its parents.
        assertTrue(name + " has no area on the screen",
                view.getGlobalVisibleRect(onScreen) && onScreen.width() > 0 && onScreen.height() > 0);
        View root = view.getRootView();
        assertTrue(name + " lies outside its window at " + onScreen,
                onScreen.intersect(0, 0, root.getWidth(), root.getHeight()) && onScreen.width() > 0 && onScreen.height() > 0);
        // performClick calls the listener directly, without touch events. The idle afterwards runs
        // whatever the click posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view reading the text, or its nearest clickable parent (a list row). */
    public static void tap(View root, String text) {
        View view = Views.find(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the first ancestor that has a listener or is clickable. It stops at the root,
        // whose parent is not a View, so a tree with no clickable view taps the root.
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the shown view with the given text in the given tree (dialog buttons have no ids). */
    protected static boolean clickText(View view, String text) {
        // The return value lets a caller try several trees. tap still fails if the view found is
        // not shown.
        View found = Views.find(view, text);
        if (found != null) tap(found);
        return found != null;
    }

    /** Confirms the dialog that asks, once the loading one has gone. */
    protected void confirmDialog() throws Exception {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The condition becomes true only after the "确定" button is found and tapped. A loading
            // dialog shown meanwhile has no such button, so waiting goes on.
            return dialog != null && dialog.isShowing() && clickText(dialog.getWindow().getDecorView(), "确定");
        });
    }

    /**
     * Runs the main looper until the condition holds, while the HTTP calls come back. The clock
     * moves a frame (16 ms) each time, as on a phone, so that layouts and short delays happen.
     */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        // 30 s of wall time: a busy machine may answer slowly.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            // Each pass runs the due tasks and checks the condition. It then sleeps so that
            // OkHttp's threads can post their answers, and moves the fake clock forward by one
            // frame.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        fail("condition not met in time");
    }

    /** Waits until no request is in flight and the app has run every answer that came back. */
    protected void waitForAnswers() throws Exception {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Both conditions must hold: no call is queued or running, and the main looper has nothing
        // due.
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Drags the slider to its end, as the user does to pause a run. */
    protected static void slide(View slider) {
        // The drag runs along the vertical centre, from x 1 to the slider's full width.
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, and their event times step by 100 ms, so the
        // whole drag takes 200 ms.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }

    /** Draws the screen's frames for a second, as the phone does, so that pages slide in and animations end. */
    public static void frames(View screen) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms move the clock 960 ms. Drawing each frame is what lets draw-driven
        // animations advance.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }
}
