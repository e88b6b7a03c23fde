/*
 * Connects HomeFragmentV3's @BindView fields and its click handler to the inflated layout in
 * ButterKnife's generated style. The constructor looks up every view by id, assigns it to the
 * matching fragment field and routes both button clicks to onViewClicked. unbind reverses this by
 * nulling the fields and removing the two click listeners. A binding can be unbound only once.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.GPSLevelView;
import com.telvovel.android.widget.NumeralTextView;
import com.telvovel.android.widget.SwipeRefreshAndMoreLoadLayout;

public class HomeFragmentV3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragmentV3 target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View btnMapView;
  private View btnGoTORunView;

  @UiThread
  public HomeFragmentV3_ViewBinding(final HomeFragmentV3 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field text in the message, when the id is
    // missing or the view has the wrong type.
    target.gpsStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'gpsStatus'", GPSLevelView.class);
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", ImageView.class);
    btnMapView = view;
    // A debouncing listener ignores clicks on any debounced view until the main looper re-enables
    // them, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The run button and the map button share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnGoTORun, "field 'mBtnGoTORun' and method 'onViewClicked'");
    target.mBtnGoTORun = Utils.castView(view, R.id.btnGoTORun, "field 'mBtnGoTORun'", AppCompatTextView.class);
    btnGoTORunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeParent = Utils.findRequiredViewAsType(source, R.id.home_parent, "field 'homeParent'", RelativeLayout.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tvdistance = Utils.findRequiredViewAsType(source, R.id.tvdistance, "field 'tvdistance'", NumeralTextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.currentProgressBar = Utils.findRequiredViewAsType(source, R.id.current_ProgressBar, "field 'currentProgressBar'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.challengeProgress = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgress'", RelativeLayout.class);
    target.saveProgressBar = Utils.findRequiredViewAsType(source, R.id.save_ProgressBar, "field 'saveProgressBar'", ProgressBar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshAndMoreLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV3 target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.gpsStatus = null;
    target.btnMap = null;
    target.mBtnGoTORun = null;
    target.homeParent = null;
    target.tvStepCount = null;
    target.title = null;
    target.tvdistance = null;
    target.tv = null;
    target.currentProgressBar = null;
    target.ProgressBar = null;
    target.challengeProgress = null;
    target.saveProgressBar = null;
    target.frame = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their reference to the fragment along with the fields above.
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnGoTORunView.setOnClickListener(null);
    btnGoTORunView = null;
  }
}
