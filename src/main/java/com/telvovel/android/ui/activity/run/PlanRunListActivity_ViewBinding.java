/*
 * Looks up the title bar, list and error layout in the given root view and stores them in the
 * activity's fields, routing clicks on the error layout to the activity's onClick; unbind reverses
 * this. Each lookup is required, so a layout without one of these ids makes construction fail.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class PlanRunListActivity_ViewBinding implements Unbinder {
  private PlanRunListActivity target;

  /**
   * Kept so unbind can remove the click listener added below.
   */
  private View layoutErrorView;

  @UiThread
  public PlanRunListActivity_ViewBinding(PlanRunListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanRunListActivity_ViewBinding(final PlanRunListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onClick'");
    target.mLayoutError = view;
    layoutErrorView = view;
    // Debounced listener, so rapid repeat taps on the error layout are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanRunListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mLayoutError = null;

    layoutErrorView.setOnClickListener(null);
    layoutErrorView = null;
  }
}
