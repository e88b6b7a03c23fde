/*
 * Fills MainFragment's view fields from an inflated layout, wires two buttons to it, and undoes
 * both on unbind. The constructor looks up each id in source; a missing id makes ButterKnife
 * throw, with the quoted field name in the message. btnMap and btnRun both call
 * target.onViewClicked through a DebouncingOnClickListener. Their views are kept so unbind can
 * remove those listeners. unbind may run only once.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import android.support.v7.widget.AppCompatTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.telvovel.android.widget.NumeralTextView;
import com.telvovel.android.widget.SwipeRefreshAndMoreLoadLayout;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the target's own fields are nulled
   * separately.
   */
  private View viewBtnMap;
  private View viewBtnRun;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;
    // Field and id names differ here: finishStepProgress comes from onlineStepProgress. Further
    // down, mGPSStatus comes from gps_status and mapView from map.
    target.finishStepProgress = Utils.findRequiredViewAsType(source, R.id.onlineStepProgress, "field 'finishStepProgress'", ProgressBar.class);
    target.disuploadStepProgress = Utils.findRequiredViewAsType(source, R.id.disuploadStepProgress, "field 'disuploadStepProgress'", ProgressBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshAndMoreLoadLayout.class);
    target.tvTodayStepCount = Utils.findRequiredViewAsType(source, R.id.tvTodayStepCount, "field 'tvTodayStepCount'", TextView.class);
    // Looked up as a plain View first, so the same reference can take the listener and be kept in
    // viewBtnMap.
    View view = Utils.findRequiredView(source, R.id.btnMap, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btnMap, "field 'btnMap'", ImageView.class);
    viewBtnMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, so onViewClicked has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRun, "field 'btnRun' and method 'onViewClicked'");
    target.btnRun = Utils.castView(view, R.id.btnRun, "field 'btnRun'", AppCompatTextView.class);
    viewBtnRun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayDistance = Utils.findRequiredViewAsType(source, R.id.tvTodayDistance, "field 'tvTodayDistance'", NumeralTextView.class);
    target.tvTodayTarget = Utils.findRequiredViewAsType(source, R.id.tvTodayTarget, "field 'tvTodayTarget'", TextView.class);
    target.mGPSStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'mGPSStatus'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishStepProgress = null;
    target.disuploadStepProgress = null;
    target.mRefreshLayout = null;
    target.tvTodayStepCount = null;
    target.btnMap = null;
    target.btnRun = null;
    target.tvTodayDistance = null;
    target.tvTodayTarget = null;
    target.mGPSStatus = null;
    target.mapView = null;
    target.tvProgress = null;
    target.progressLayout = null;

    // Listeners are removed through the kept views, which stay referenced even though the target's
    // fields are already null.
    viewBtnMap.setOnClickListener(null);
    viewBtnMap = null;
    viewBtnRun.setOnClickListener(null);
    viewBtnRun = null;
  }
}
