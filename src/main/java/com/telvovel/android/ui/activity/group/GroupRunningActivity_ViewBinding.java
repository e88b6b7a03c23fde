/*
 * Connects GroupRunningActivity to its layout. The constructor finds each required view in the
 * source tree and stores it in the activity's fields. For four of those views it also attaches a
 * debouncing click listener that forwards to the activity's onClick. The views that carry
 * listeners are also kept in this binder's own fields, so unbind can detach the listeners after
 * clearing the activity's fields and dropping its target. unbind works once per binder, and a
 * second call throws.
 */
package com.telvovel.android.ui.activity.group;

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

public class GroupRunningActivity_ViewBinding implements Unbinder {
  private GroupRunningActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the tips view has no matching activity
   * field.
   */
  private View zoomcontrolView;
  private View stopView;
  private View finishRunView;
  private View tipsView;

  @UiThread
  public GroupRunningActivity_ViewBinding(GroupRunningActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRunningActivity_ViewBinding(final GroupRunningActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'mTvDistance'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.tv_Speed = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'tv_Speed'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Looked up once as a plain View so the same instance serves both the typed field cast below
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.zoomcontrol, "field 'mZoomcontrol' and method 'onClick'");
    target.mZoomcontrol = Utils.castView(view, R.id.zoomcontrol, "field 'mZoomcontrol'", ImageView.class);
    zoomcontrolView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks on any debounced view until a
    // runnable it posts to the main thread has run, so a quick double tap reaches onClick once.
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
    // These two are bound as plain View with no type check, unlike the rest.
    target.mLayoutWalkingKM = Utils.findRequiredView(source, R.id.layoutWalkingKM, "field 'mLayoutWalkingKM'");
    target.mLayoutDetail = Utils.findRequiredView(source, R.id.layoutDetail, "field 'mLayoutDetail'");
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.SlidingLayout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.tvStepState = Utils.findRequiredViewAsType(source, R.id.tv_step_state, "field 'tvStepState'", TextView.class);
    target.mGPSStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'mGPSStatus'", ImageView.class);
    // The tips view is only wired for clicks and calls the activity's no-argument onClick overload
    // rather than onClick(View).
    view = Utils.findRequiredView(source, R.id.tips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRunningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDistance = null;
    target.mTitlebar = null;
    target.mTime = null;
    target.tv_Speed = null;
    target.mapView = null;
    target.mZoomcontrol = null;
    target.mStop = null;
    target.mFinishRun = null;
    target.mLayoutWalkingKM = null;
    target.mLayoutDetail = null;
    target.mSlidingLayout = null;
    target.tvStepState = null;
    target.mGPSStatus = null;

    // Listeners are removed from the views kept at bind time; those views stay non-null from
    // construction until this point, which a binder reaches only once.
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
