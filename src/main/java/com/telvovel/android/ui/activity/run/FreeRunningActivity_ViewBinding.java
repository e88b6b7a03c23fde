/*
 * Connects a FreeRunningActivity to its layout. The constructor fills the activity's text views,
 * title bar, map, two layouts, sliding panel, GPS image and step text from one root view. Four
 * views (zoom control, stop, finish_run and tips) get debouncing listeners that call
 * target.onClick. This binder keeps those four views so unbind can remove their listeners after
 * nulling the activity's fields. The ids and lookups match FreeRunningActivityV2_ViewBinding one
 * for one.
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

public class FreeRunningActivity_ViewBinding implements Unbinder {
  private FreeRunningActivity target;

  /**
   * Saved zoom control so unbind can clear its listener; the next three fields serve stop,
   * finish_run and tips in the same way.
   */
  private View view2131297616;

  private View view2131297293;

  private View view2131296700;

  private View view2131297348;

  @UiThread
  public FreeRunningActivity_ViewBinding(FreeRunningActivity target) {
    // Convenience form that binds from the decor view; call it only after setContentView has run,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRunningActivity_ViewBinding(final FreeRunningActivity target, View source) {
    this.target = target;

    View view;
    // Any id absent from source, or bound to a view of the wrong class, makes this throw
    // IllegalStateException with the quoted field in the message.
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'mTvDistance'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.tv_Speed = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'tv_Speed'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Clickable views are found untyped, cast for the field and then saved for the listener, in
    // that order.
    view = Utils.findRequiredView(source, R.id.zoomcontrol, "field 'mZoomcontrol' and method 'onClick'");
    target.mZoomcontrol = Utils.castView(view, R.id.zoomcontrol, "field 'mZoomcontrol'", ImageView.class);
    view2131297616 = view;
    // Rapid repeat taps are debounced before they reach target.onClick, which receives the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'mStop' and method 'onClick'");
    target.mStop = Utils.castView(view, R.id.stop, "field 'mStop'", ImageButton.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_run, "field 'mFinishRun' and method 'onClick'");
    target.mFinishRun = Utils.castView(view, R.id.finish_run, "field 'mFinishRun'", ImageButton.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is made: mLayoutWalkingKM and mLayoutDetail are plain View fields.
    target.mLayoutWalkingKM = Utils.findRequiredView(source, R.id.layoutWalkingKM, "field 'mLayoutWalkingKM'");
    target.mLayoutDetail = Utils.findRequiredView(source, R.id.layoutDetail, "field 'mLayoutDetail'");
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.SlidingLayout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.mGPSStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'mGPSStatus'", ImageView.class);
    target.tvStepState = Utils.findRequiredViewAsType(source, R.id.tv_step_state, "field 'tvStepState'", TextView.class);
    // Bound only for its click; the activity has no field for tips.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onClick'");
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRunningActivity target = this.target;
    // Guards against a second unbind; target is set to null right after this check.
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

    // Clearing each listener releases the activity captured by that listener.
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
  }
}
