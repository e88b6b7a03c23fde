/*
 * Attaches the views of a completed plan row, five text views and one arc progress view, to
 * PlanAdapter.State3ViewHolder and releases them in unbind. It reuses the id names of the
 * in-progress row but has no finish-count or plan-count view.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.woodnaonly.arcprogress.ArcProgress;

public class PlanAdapter$State3ViewHolder_ViewBinding implements Unbinder {
  private PlanAdapter.State3ViewHolder target;

  @UiThread
  public PlanAdapter$State3ViewHolder_ViewBinding(PlanAdapter.State3ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mSumMileage = Utils.findRequiredViewAsType(source, R.id.SumMileage, "field 'mSumMileage'", TextView.class);
    // The view at this id must be an ArcProgress, because the typed lookup throws for any other
    // class, as it does when the id is missing.
    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.ArcProgress, "field 'mArcProgress'", ArcProgress.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
    target.mRunMileage = Utils.findRequiredViewAsType(source, R.id.RunMileage, "field 'mRunMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAdapter.State3ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSumMileage = null;
    target.mArcProgress = null;
    target.mMileage = null;
    target.mSingleMoney = null;
    target.mRunMileage = null;
  }
}
