/*
 * Links NoPlanFragment's annotated fields and click handler to views in the inflated layout, and
 * undoes this in unbind. The constructor looks up each id as a required view, so a missing or
 * wrongly typed view fails binding. It wraps onClick in a debouncing listener.
 */
package com.telvovel.android.ui.main.startrun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class NoPlanFragment_ViewBinding implements Unbinder {
  private NoPlanFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view7f0901dc;

  @UiThread
  public NoPlanFragment_ViewBinding(final NoPlanFragment target, View source) {
    this.target = target;

    View view;
    target.mRunMileage = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'mRunMileage'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
    target.mRunCount = Utils.findRequiredViewAsType(source, R.id.RunCount, "field 'mRunCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoplan, "method 'onClick'");
    view7f0901dc = view;
    // The debouncing listener ignores further clicks that arrive right after a handled one, so
    // repeated taps do not open several screens at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPlanFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRunMileage = null;
    target.mMoney = null;
    target.mRunCount = null;

    // Clearing the listener drops its captured reference to the fragment.
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
