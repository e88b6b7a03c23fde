/*
 * Binds a PlanFragment to its title bar, recycler view, no-data layout, error layout and run
 * button. Taps on the error layout and the run button reach the fragment's onClick(View) through
 * debouncing listeners. Those two clickable views are also kept here, so that unbind, which may be
 * called only once, can detach their listeners after clearing the fragment's fields.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  private View view7f0902d2;

  private View view7f0901a5;

  @UiThread
  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onClick'");
    target.mLayoutError = view;
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_run, "field 'btnRun' and method 'onClick'");
    // Unlike the PlanFragmentV2 binding, btnRun is cast to AppCompatTextView, so the btn_run view
    // in the layout must be that type or castView throws IllegalStateException.
    target.btnRun = Utils.castView(view, R.id.btn_run, "field 'btnRun'", AppCompatTextView.class);
    view7f0901a5 = view;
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
    PlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mLayoutNoData = null;
    target.mLayoutError = null;
    target.btnRun = null;

    // The listeners capture target, so they are removed here to stop the views referencing the
    // fragment.
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
  }
}
