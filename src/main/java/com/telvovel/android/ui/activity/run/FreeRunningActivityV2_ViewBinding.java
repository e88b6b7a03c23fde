/*
 * Binds a FreeRunningActivityV2's text views, map, sliding layout, GPS indicator and controls from
 * a root view. The zoom control, stop, finish_run and tips views each get a debouncing listener
 * that calls target.onClick. Those views are kept in fields here so unbind can detach their
 * listeners. tips has no activity field and is bound only for its click. unbind may run only once:
 * it nulls the activity's fields and then removes the four listeners.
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

public class FreeRunningActivityV2_ViewBinding implements Unbinder {
  private FreeRunningActivityV2 target;

  /**
   * Zoom control view, kept only so its listener can be detached; the other three View fields do
   * the same for stop, finish_run and tips.
   */
  private View view2131297616;

  private View view2131297293;

  private View view2131296700;

  private View view2131297348;

  @UiThread
  public FreeRunningActivityV2_ViewBinding(FreeRunningActivityV2 target) {
    // The root is the window's decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRunningActivityV2_ViewBinding(final FreeRunningActivityV2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'mTvDistance'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // Field and id names differ here: tv_Speed takes RunMileage and mMoney takes Mileage.
    target.tv_Speed = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'tv_Speed'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.zoomcontrol, "field 'mZoomcontrol' and method 'onClick'");
    target.mZoomcontrol = Utils.castView(view, R.id.zoomcontrol, "field 'mZoomcontrol'", ImageView.class);
    view2131297616 = view;
    // The listener captures the final target, so the activity stays reachable from this view until
    // unbind removes the listener.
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
    // These two lookups have no type, so the fields hold plain View references.
    target.mLayoutWalkingKM = Utils.findRequiredView(source, R.id.layoutWalkingKM, "field 'mLayoutWalkingKM'");
    target.mLayoutDetail = Utils.findRequiredView(source, R.id.layoutDetail, "field 'mLayoutDetail'");
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.SlidingLayout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.mGPSStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'mGPSStatus'", ImageView.class);
    target.tvStepState = Utils.findRequiredViewAsType(source, R.id.tv_step_state, "field 'tvStepState'", TextView.class);
    // tips is found only to receive clicks; the description names just the method, so a missing id
    // reports onClick.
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
    FreeRunningActivityV2 target = this.target;
    // A repeat call throws here because the first call set target to null.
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

    // Listeners are detached last; the activity fields are already null, but these saved
    // references still point at the views.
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
