/*
 * Attaches the seven text views of an in-progress plan row to PlanAdapter.State1ViewHolder and
 * detaches them again. The constructor looks each view up by id in the row, and unbind nulls every
 * field and may be called only once.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class PlanAdapter$State1ViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.State1ViewHolder target;

  @UiThread
  public PlanAdapter$State1ViewHolder_ViewBinding(PlanAdapter.State1ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found there is not a
    // TextView, so the in-progress layout must contain all seven ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mSumMileage = Utils.findRequiredViewAsType(source, R.id.SumMileage, "field 'mSumMileage'", TextView.class);
    target.mFinishNum = Utils.findRequiredViewAsType(source, R.id.FinishNum, "field 'mFinishNum'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
    target.mRunMileage = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'mRunMileage'", TextView.class);
    target.mPlanNum = Utils.findRequiredViewAsType(source, R.id.PlanNum, "field 'mPlanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAdapter.State1ViewHolder target = this.target;
    // Clearing this.target before the fields makes any repeat call fail with this exception
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSumMileage = null;
    target.mFinishNum = null;
    target.mMileage = null;
    target.mSingleMoney = null;
    target.mRunMileage = null;
    target.mPlanNum = null;
  }
}
