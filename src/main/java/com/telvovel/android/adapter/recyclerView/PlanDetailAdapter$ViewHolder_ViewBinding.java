/*
 * Binds the four view fields of a PlanDetailAdapter.ViewHolder to children of the row layout and
 * releases them on unbind. The constructor throws if any id is missing or has an unexpected type.
 * unbind throws if it is called twice.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class PlanDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanDetailAdapter.ViewHolder target;

  @UiThread
  public PlanDetailAdapter$ViewHolder_ViewBinding(PlanDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids follow the row layout's own casing, such as Mileage and contentview.
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.Duration, "field 'mDuration'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentview, "field 'mContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mMileage = null;
    target.mStartTime = null;
    target.mDuration = null;
    target.mContentView = null;
  }
}
