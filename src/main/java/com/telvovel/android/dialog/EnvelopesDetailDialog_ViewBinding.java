/*
 * Connects EnvelopesDetailDialog's seven TextView fields to views in the dialog layout and clears
 * them again. The constructor resolves each id in source and casts the view to TextView, throwing
 * if an id is absent. unbind nulls the fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.telvovel.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class EnvelopesDetailDialog_ViewBinding implements Unbinder {
  private EnvelopesDetailDialog target;

  @UiThread
  public EnvelopesDetailDialog_ViewBinding(EnvelopesDetailDialog target, View source) {
    this.target = target;

    target.mTvSingleTime = Utils.findRequiredViewAsType(source, R.id.tvSingleTime, "field 'mTvSingleTime'", TextView.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'mTvMileage'", TextView.class);
    target.mTvPlanNum = Utils.findRequiredViewAsType(source, R.id.tvPlanNum, "field 'mTvPlanNum'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'mTvMoney'", TextView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", TextView.class);
    target.mTipstvMileage = Utils.findRequiredViewAsType(source, R.id.tipstvMileage, "field 'mTipstvMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvelopesDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // nulling fields twice.
    this.target = null;

    target.mTvSingleTime = null;
    target.mTvMileage = null;
    target.mTvPlanNum = null;
    target.mTvStartTime = null;
    target.mTvMoney = null;
    target.mCommit = null;
    target.mTipstvMileage = null;
  }
}
