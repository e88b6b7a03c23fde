/*
 * Looks up the views of Main3Activity's layout and writes them into the activity's fields, then
 * clears them again on unbind. The two-argument constructor does the lookups against a given root
 * view. The one-argument constructor uses the window's decor view, so it must run after the
 * content view is set. Every lookup fails if its id is missing or the view has another class, and
 * unbind may be called only once.
 */
package com.telvovel.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;

/**
 * Binds the test screen's views; no click handlers, so unbind only clears fields.
 */
public class Main3Activity_ViewBinding implements Unbinder {
    private Main3Activity target;

    @UiThread
    public Main3Activity_ViewBinding(Main3Activity target) {
        // The decor view is the root of the whole window, so every id from setContentView can be
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Main3Activity_ViewBinding(Main3Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException quoting the description string
        // when the id is absent or the view is of a different class.
        target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.SlidingLayout, "field 'mSlidingLayout'", SlidingLayout.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mZoomcontrol = Utils.findRequiredViewAsType(source, R.id.zoomcontrol, "field 'mZoomcontrol'", ImageView.class);
        target.mRunMileage = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'mRunMileage'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
        target.mFinishRun = Utils.findRequiredViewAsType(source, R.id.finish_run, "field 'mFinishRun'", ImageButton.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mTvdistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'mTvdistance'", TextView.class);
        target.mLayoutWalkingKM = Utils.findRequiredViewAsType(source, R.id.layoutWalkingKM, "field 'mLayoutWalkingKM'", LinearLayout.class);
        target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layoutDetail, "field 'mLayoutDetail'", LinearLayout.class);
        target.mStop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'mStop'", ImageButton.class);
        target.mRunmessage = Utils.findRequiredViewAsType(source, R.id.runmessage, "field 'mRunmessage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Main3Activity target = this.target;
        // Clearing target first makes a second unbind throw here rather than clear an already
        // cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any code that touches them after
        // unbind fails.
        target.mSlidingLayout = null;
        target.mTitlebar = null;
        target.mZoomcontrol = null;
        target.mRunMileage = null;
        target.mMoney = null;
        target.mFinishRun = null;
        target.mMap = null;
        target.mTime = null;
        target.mTvdistance = null;
        target.mLayoutWalkingKM = null;
        target.mLayoutDetail = null;
        target.mStop = null;
        target.mRunmessage = null;
    }
}
