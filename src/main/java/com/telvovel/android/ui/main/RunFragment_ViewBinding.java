/*
 * Binds a RunFragment's title bar, four image tiles and parent layout from its inflated view. Taps
 * on the group-run, weekly-plan, challenge and year-plan tiles go to the fragment's onClick(View)
 * through debouncing listeners. The four tiles are also kept in this object's own fields, so that
 * unbind, allowed once, can detach their listeners after it has cleared the fragment's fields.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class RunFragment_ViewBinding implements Unbinder {
  private RunFragment target;

  private View view7f09022b;

  private View view7f090230;

  private View view7f090247;

  private View view7f09024b;

  /**
   * If any of the six ids is missing from source, or a tile is not an ImageView, the lookup throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public RunFragment_ViewBinding(final RunFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.group_run, "field 'groupRun' and method 'onClick'");
    target.groupRun = Utils.castView(view, R.id.group_run, "field 'groupRun'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_plan, "field 'tvWeekPlan' and method 'onClick'");
    target.tvWeekPlan = Utils.castView(view, R.id.tv_week_plan, "field 'tvWeekPlan'", ImageView.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_challenge, "field 'singleChallenge' and method 'onClick'");
    target.singleChallenge = Utils.castView(view, R.id.single_challenge, "field 'singleChallenge'", ImageView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_plan, "field 'yearPlan' and method 'onClick'");
    target.yearPlan = Utils.castView(view, R.id.year_plan, "field 'yearPlan'", ImageView.class);
    view7f09024b = view;
    // Setting this listener makes the tile clickable, overriding the setClickable(false) that
    // RunFragment.initView applies to yearPlan if that ran first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // runParent gets no listener; RunFragment's year-plan callbacks check it for null to tell
    // whether the views are still bound.
    target.runParent = Utils.findRequiredViewAsType(source, R.id.run_parent, "field 'runParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunFragment target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.groupRun = null;
    target.tvWeekPlan = null;
    target.singleChallenge = null;
    target.yearPlan = null;
    target.runParent = null;

    // The listeners hold target, so removing them releases the fragment from its views.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
