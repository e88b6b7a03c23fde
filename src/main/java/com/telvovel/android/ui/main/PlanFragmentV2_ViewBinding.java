/*
 * Wires a PlanFragmentV2 to the views of its inflated layout and later unwires it, under
 * ButterKnife's Unbinder contract. The constructor finds each required view by id in source, casts
 * it where the field is typed, and assigns it to the fragment. The error layout and three buttons
 * also get a debouncing listener that forwards taps to the fragment's onClick(View). unbind may
 * run once: it clears the fragment's fields first and then removes those listeners.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class PlanFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private PlanFragmentV2 target;

  /**
   * This and the next three fields keep the error layout, btnRun, add_plan and btnStartRun as
   * plain Views, so unbind can remove their listeners after the fragment's fields are nulled.
   */
  private View view7f0902d2;

  private View view7f0901a5;

  private View view7f090053;

  private View view7f090055;

  /**
   * Any id missing from source, or a view of the wrong type, makes the Utils lookup throw
   * IllegalStateException with the quoted field text in its message.
   */
  @UiThread
  public PlanFragmentV2_ViewBinding(final PlanFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    // The error layout and the three buttons all call the one onClick, which must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onClick'");
    target.mLayoutError = view;
    view7f0902d2 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread runs a re-enable task posted after the first click, so a rapid double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast are split so the uncast View can be kept in view7f0901a5 while the field
    // gets its TextView type.
    view = Utils.findRequiredView(source, R.id.btn_run, "field 'btnRun' and method 'onClick'");
    target.btnRun = Utils.castView(view, R.id.btn_run, "field 'btnRun'", TextView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_plan, "field 'add_plan' and method 'onClick'");
    target.add_plan = Utils.castView(view, R.id.add_plan, "field 'add_plan'", TextView.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyGone = Utils.findRequiredViewAsType(source, R.id.rly_gone, "field 'rlyGone'", RelativeLayout.class);
    target.proceedGone = Utils.findRequiredViewAsType(source, R.id.proceed_gone, "field 'proceedGone'", RelativeLayout.class);
    target.CoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout, "field 'CoordinatorLayout'", CoordinatorLayout.class);
    target.planParent = Utils.findRequiredViewAsType(source, R.id.plan_parent, "field 'planParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_run, "field 'btnStartRun' and method 'onClick'");
    target.btnStartRun = Utils.castView(view, R.id.btn_start_run, "field 'btnStartRun'", TextView.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only looked up, with no listeners.
    target.ling = Utils.findRequiredView(source, R.id.ling, "field 'ling'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", ScrollView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mLayoutNoData = null;
    target.mLayoutError = null;
    target.btnRun = null;
    target.add_plan = null;
    target.rlyGone = null;
    target.proceedGone = null;
    target.CoordinatorLayout = null;
    target.planParent = null;
    target.btnStartRun = null;
    target.ling = null;
    target.search = null;
    target.tv1 = null;
    target.iv = null;
    target.tvInfoTitle = null;
    target.tv2 = null;
    target.layoutScroll = null;
    target.message = null;

    // Each listener captures target, so it is detached to stop the view keeping the fragment
    // reachable.
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
