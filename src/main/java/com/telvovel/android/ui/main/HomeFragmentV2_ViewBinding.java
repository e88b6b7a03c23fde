/*
 * Connects HomeFragmentV2 to its layout: the constructor finds each required view by id, casts it
 * to its field's type and stores it in the fragment. For the six clickable views it also attaches
 * a debouncing listener that forwards to onViewClicked. unbind reverses this once by nulling the
 * fragment's fields and detaching the listeners, and a second call throws.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.GPSLevelView;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  private HomeFragmentV2 target;

  /**
   * These fields hold the six clickable views so that unbind can remove the listeners from those
   * same views.
   */
  private View view2131296450;
  private View view2131297461;
  private View view2131297534;
  private View view2131297436;
  private View view2131297537;
  private View view2131296421;

  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an IllegalStateException, and the quoted text names
    // the field in that error.
    target.gpsStatus = Utils.findRequiredViewAsType(source, R.id.gps_status, "field 'gpsStatus'", GPSLevelView.class);
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", ImageView.class);
    view2131296450 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Both the main button and the map button route to the same onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btnGoTORun, "field 'mBtnGoTORun' and method 'onViewClicked'");
    target.mBtnGoTORun = Utils.castView(view, R.id.btnGoTORun, "field 'mBtnGoTORun'", AppCompatTextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_plan, "field 'tvWeekPlan' and method 'onViewClicked'");
    target.tvWeekPlan = Utils.castView(view, R.id.tv_week_plan, "field 'tvWeekPlan'", TextView.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_challenge, "field 'tvChallenge' and method 'onViewClicked'");
    target.tvChallenge = Utils.castView(view, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_plan, "field 'tvYearPlan' and method 'onViewClicked'");
    target.tvYearPlan = Utils.castView(view, R.id.tv_year_plan, "field 'tvYearPlan'", TextView.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // homeParent and tvStepCount get no listener; the fragment uses them only to check that the
    // view is still bound and to show the step count.
    target.homeParent = Utils.findRequiredViewAsType(source, R.id.home_parent, "field 'homeParent'", LinearLayout.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any repeat call fail fast with IllegalStateException instead of
    // nulling fields twice.
    HomeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's late network and event callbacks skip their view
    // updates.
    target.gpsStatus = null;
    target.btnMap = null;
    target.mCircleIndicator = null;
    target.mViewPager = null;
    target.mBtnGoTORun = null;
    target.tvGroup = null;
    target.tvWeekPlan = null;
    target.tvChallenge = null;
    target.tvYearPlan = null;
    target.homeParent = null;
    target.tvStepCount = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbinding.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
