/*
 * Binds ChallengeRunningActivity's text fields, map, layouts, buttons and GPS icon to views found
 * under a source view, using the ids given for each field. Four views get debounced click
 * listeners: zoomcontrol, stop and finish_run call onClick(View), while tips calls a no-argument
 * onClick(), so the activity needs both overloads. Every lookup is required and fails at bind time
 * if the view is absent or of the wrong type. unbind nulls every field, detaches the four
 * listeners and may run only once.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.slideview.SlidingLayout;

public class ChallengeRunningActivity_ViewBinding implements Unbinder {
  private ChallengeRunningActivity target;

  /**
   * Each clickable view is stored here so unbind can detach its listener after the matching target
   * field is cleared.
   */
  private View zoomControlView;

  private View stopView;

  private View finishRunView;

  /**
   * tips has no target field, so this reference is the only handle used to remove its listener.
   */
  private View tipsView;

  @UiThread
  public ChallengeRunningActivity_ViewBinding(ChallengeRunningActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRunningActivity_ViewBinding(final ChallengeRunningActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'mTvDistance'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // tv_Speed is bound to R.id.RunMileage and mMoney to R.id.Mileage. A layout change must keep
    // these ids and view types.
    target.tv_Speed = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'tv_Speed'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // For each clickable view the order is: find it, cast it into the field, store it, then attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.zoomcontrol, "field 'mZoomcontrol' and method 'onClick'");
    target.mZoomcontrol = Utils.castView(view, R.id.zoomcontrol, "field 'mZoomcontrol'", ImageView.class);
    zoomControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'mStop' and method 'onClick'");
    target.mStop = Utils.castView(view, R.id.stop, "field 'mStop'", ImageButton.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_run, "field 'mFinishRun' and method 'onClick'");
    target.mFinishRun = Utils.castView(view, R.id.finish_run, "field 'mFinishRun'", ImageButton.class);
    finishRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two lookups take no type, so the fields receive plain View objects.
    target.mLayoutWalkingKM = Utils.findRequiredView(source, R.id.layoutWalkingKM, "field 'mLayoutWalkingKM'");
    target.mLayoutDetail = Utils.findRequiredView(source, R.id.layoutDetail, "field 'mLayoutDetail'");
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.SlidingLayout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.mGPSStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'mGPSStatus'", ImageView.class);
    target.tvStepState = Utils.findRequiredViewAsType(source, R.id.tv_step_state, "field 'tvStepState'", TextView.class);
    // The error text names only the method, because this view is used for clicks alone and has no
    // field.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload is called, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRunningActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDistance = null;
    target.mTitlebar = null;
    target.mTime = null;
    target.tv_Speed = null;
    target.mMoney = null;
    target.mapView = null;
    target.mZoomcontrol = null;
    target.mStop = null;
    target.mFinishRun = null;
    target.mLayoutWalkingKM = null;
    target.mLayoutDetail = null;
    target.mSlidingLayout = null;
    target.mGPSStatus = null;
    target.tvStepState = null;

    // Listeners are removed through the stored views, because the target fields are already null
    // at this point.
    zoomControlView.setOnClickListener(null);
    zoomControlView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    finishRunView.setOnClickListener(null);
    finishRunView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
