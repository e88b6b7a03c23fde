/*
 * Fills RunPlanFragment's view fields from the inflated layout by id, and clears them again on
 * unbind. The constructor looks up each view through ButterKnife's Utils, and unbind nulls the
 * same fields. The binding keeps the fragment as its target until unbind runs, and unbind may be
 * called only once.
 */
package com.telvovel.android.ui.main.startrun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import me.relex.circleindicator.CircleIndicator;

public class RunPlanFragment_ViewBinding implements Unbinder {
    private RunPlanFragment target;

    /**
     * Each required lookup throws if its id is missing from the layout or the view has the wrong
     * type, and the field name is given in the message.
     */
    @UiThread
    public RunPlanFragment_ViewBinding(RunPlanFragment target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        target.mIvleft = Utils.findRequiredViewAsType(source, R.id.ivleft, "field 'mIvleft'", ImageView.class);
        target.mIvright = Utils.findRequiredViewAsType(source, R.id.ivright, "field 'mIvright'", ImageView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
        target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
        target.mRunMileage = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'mRunMileage'", TextView.class);
        // The content area is bound as a plain View, so no type check is made.
        target.mContentview = Utils.findRequiredView(source, R.id.contentview, "field 'mContentview'");
        target.gpsStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'gpsStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunPlanFragment target = this.target;
        // Clearing target before the fields means a second unbind call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so that the fragment holds no views after its layout has gone.
        target.mViewpager = null;
        target.mTitle = null;
        target.mIndicator = null;
        target.mIvleft = null;
        target.mIvright = null;
        target.mMoney = null;
        target.mSingleMoney = null;
        target.mRunMileage = null;
        target.mContentview = null;
        target.gpsStatus = null;
    }
}
