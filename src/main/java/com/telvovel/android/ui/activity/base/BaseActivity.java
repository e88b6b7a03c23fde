/*
 * Sets up shared concerns in onCreate and tears them down in onDestroy. These are a connectivity
 * receiver that updates isNetworkAvailable, the layout with an optional transparent status bar,
 * and ButterKnife binding and EventBus registration chosen by subclass flags. It also watches raw
 * touches for an edge swipe that triggers back, and cancels network requests tagged with the
 * activity on destroy.
 */
package com.telvovel.android.ui.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.data.StatusBarStyle;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.util.StatusBarTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the app's screens; subclasses supply the layout and choose whether ButterKnife and
 * EventBus are wired in. Runs initData, initTitle, initView and setListener in onCreate, in that
 * order, after the views are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Whether a network connection is up; kept current by a connectivity receiver.
     */
    public boolean isNetworkAvailable = true;

    /**
     * The same object as this, usable where an inner class needs the activity as a Context.
     */
    protected Context baseContext = this;

    private boolean swipeBackEnable = true;
    /**
     * X of a touch that started at the left edge, or -1.
     */
    private float swipeStartX = -1;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetworkState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read right away so the flag holds a real value before any broadcast arrives.
        updateNetworkState();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The layout is set before the status bar, ButterKnife and the init methods, since all of
        // them need the views present.
        setContentView(getContentView());
        if (getStatusBarStyle() == StatusBarStyle.TRANSPARENT_WHITE || getStatusBarStyle() == StatusBarStyle.TRANSPARENT_BLACK)
            StatusBarTool.transparent(this);
        // Binding happens before initData, so every init step can use the bound fields.
        if (isApplyButterKnife())
            ButterKnife.bind(this);
        if (isApplyEventBus())
            EventBus.getDefault().register(this);
        initData();
        initTitle();
        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; each activity instance registers and
        // unregisters its own receiver.
        unregisterReceiver(networkReceiver);
        // Pending requests tagged with this screen must not call back into a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
        if (isApplyEventBus())
            EventBus.getDefault().unregister(this);
    }

    private void updateNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        isNetworkAvailable = info != null && info.isConnected();
    }

    /**
     * Swiping right from the left edge over a third of the screen goes back; screens with
     * horizontal pagers or maps turn it off.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event reaches the views first and their result is returned unchanged, so the swipe
        // check never blocks a touch.
        boolean handled = super.dispatchTouchEvent(ev);
        if (swipeBackEnable) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The edge is 20 dp; on a density 3 screen that is 60 px, so only downs with x
                // below 60 start tracking.
                float edge = 20 * getResources().getDisplayMetrics().density;
                swipeStartX = ev.getX() < edge ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                // Back needs a rightward move of more than a third of the window width, e.g. over
                // 360 px on a 1080 px wide window; any up ends tracking either way.
                if (ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f)
                    onBackPressed();
                swipeStartX = -1;
            }
        }
        return handled;
    }

    /**
     * Delivered on the main thread; null actions are dropped before reaching subclasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction action) {
        if (action != null) {
            onEventComing(action);
        }
    }

    /**
     * Registration in onCreate pairs with the unregister in onDestroy, so the value must not change.
     */
    protected boolean isApplyEventBus() {
        return true;
    }

    /**
     * How the status bar looks on this screen; the transparent styles draw the content under it.
     */
    public StatusBarStyle getStatusBarStyle() {
        return StatusBarStyle.NULL;
    }

    /**
     * Layout resource id passed to setContentView in onCreate.
     */
    protected abstract int getContentView();

    protected abstract void initData();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void setListener();

    /**
     * Read once in onCreate; true binds fields with ButterKnife before initData runs.
     */
    protected abstract boolean isApplyButterKnife();

    protected abstract void onEventComing(EventAction action);
}
