/*
 * Binds StartRunFragment's empty layout, two frame layouts, the go-to-run text view, two view
 * stubs and the main view group by id from the given root, failing if any view is missing or has
 * the wrong type. The go-to-run view also gets a debouncing click listener that forwards to the
 * fragment's onClick. unbind clears every field, removes that listener and drops the stored
 * references; calling it twice throws IllegalStateException.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

public class StartRunFragment_ViewBinding implements Unbinder {
  private StartRunFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's field has been
   * cleared.
   */
  private View gotorunClickView;

  @UiThread
  public StartRunFragment_ViewBinding(final StartRunFragment target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.EmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mPlanConten = Utils.findRequiredViewAsType(source, R.id.plan_conten, "field 'mPlanConten'", FrameLayout.class);
    target.mMapFragmentLayout = Utils.findRequiredViewAsType(source, R.id.mapFragmentlayout, "field 'mMapFragmentLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.gotorun, "field 'mGotorun' and method 'onClick'");
    // Looked up first as a plain View, so the same instance can take the listener and be cast into
    // the TextView field.
    target.mGotorun = Utils.castView(view, R.id.gotorun, "field 'mGotorun'", TextView.class);
    gotorunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stubs are bound as ViewStub objects, not as the layouts they inflate later.
    target.mViewNoPlan = Utils.findRequiredViewAsType(source, R.id.view_no_plan, "field 'mViewNoPlan'", ViewStub.class);
    target.mViewRunPlan = Utils.findRequiredViewAsType(source, R.id.view_run_plan, "field 'mViewRunPlan'", ViewStub.class);
    target.mMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mPlanConten = null;
    target.mMapFragmentLayout = null;
    target.mGotorun = null;
    target.mViewNoPlan = null;
    target.mViewRunPlan = null;
    target.mMain = null;

    gotorunClickView.setOnClickListener(null);
    gotorunClickView = null;
  }
}
