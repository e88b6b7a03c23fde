/*
 * Generated ButterKnife binder for OnRunningActivity. The constructor finds 14 views by id and
 * writes them into the activity's fields, failing if any is missing or of the wrong type. It gives
 * the zoomcontrol, stop, finish_run and tips views debouncing click listeners that call the
 * activity's onClick. unbind() nulls those fields and removes the four listeners, and may run only
 * once.
 */
package com.telvovel.android.ui.activity.run;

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

public class OnRunningActivity_ViewBinding implements Unbinder {
  private OnRunningActivity target;

  /**
   * The four clickable views are kept here only so unbind() can remove their listeners.
   */
  private View zoomcontrolView;

  private View stopView;

  private View finishRunView;

  private View tipsView;

  @UiThread
  public OnRunningActivity_ViewBinding(OnRunningActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnRunningActivity_ViewBinding(final OnRunningActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'mTvDistance'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // Binding follows ids, not names: tv_Speed is filled from R.id.RunMileage and mMoney from
    // R.id.Mileage.
    target.tv_Speed = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'tv_Speed'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // The view is looked up as a plain View first, so the same reference can be cast into the
    // field, remembered for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.zoomcontrol, "field 'mZoomcontrol' and method 'onClick'");
    target.mZoomcontrol = Utils.castView(view, R.id.zoomcontrol, "field 'mZoomcontrol'", ImageView.class);
    zoomcontrolView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // re-enable posted to the main thread has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'mStop' and method 'onClick'");
    target.mStop = Utils.castView(view, R.id.stop, "field 'mStop'", ImageButton.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_run, "field 'mFinishRun' and method 'onClick'");
    target.mFinishRun = Utils.castView(view, R.id.finish_run, "field 'mFinishRun'", ImageButton.class);
    finishRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two layouts are bound as plain View, with no type check.
    target.mLayoutWalkingKM = Utils.findRequiredView(source, R.id.layoutWalkingKM, "field 'mLayoutWalkingKM'");
    target.mLayoutDetail = Utils.findRequiredView(source, R.id.layoutDetail, "field 'mLayoutDetail'");
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.SlidingLayout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.mGPSStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'mGPSStatus'", ImageView.class);
    target.tvStepState = Utils.findRequiredViewAsType(source, R.id.tv_step_state, "field 'tvStepState'", TextView.class);
    // tips has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other three, tips calls the no-argument onClick overload.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnRunningActivity target = this.target;
    // target is cleared on the first call, so a second unbind() throws.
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

    // The listeners capture target, so removing them stops these views from keeping the activity
    // referenced after unbinding.
    zoomcontrolView.setOnClickListener(null);
    zoomcontrolView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    finishRunView.setOnClickListener(null);
    finishRunView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
