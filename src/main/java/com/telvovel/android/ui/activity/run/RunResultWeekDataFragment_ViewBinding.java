/*
 * Binds the weekly data fragment's six NumeralTextView fields to views found by id under the given
 * root view, and sets them all back to null on unbind.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.NumeralTextView;

public class RunResultWeekDataFragment_ViewBinding implements Unbinder {
  private RunResultWeekDataFragment target;

  @UiThread
  public RunResultWeekDataFragment_ViewBinding(RunResultWeekDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not a NumeralTextView.
    // The layout therefore has to contain all six ids.
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", NumeralTextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", NumeralTextView.class);
    target.stepLength = Utils.findRequiredViewAsType(source, R.id.stepLength, "field 'stepLength'", NumeralTextView.class);
    target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", NumeralTextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", NumeralTextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", NumeralTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunResultWeekDataFragment target = this.target;
    // target is cleared before the fields are, so a repeated unbind is caught here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.steps = null;
    target.calorie = null;
    target.stepLength = null;
    target.tv_mileage = null;
    target.tv_duration = null;
    target.tv_speed = null;
  }
}
