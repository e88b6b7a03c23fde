/*
 * Binds the seven view fields of a RunningRecordAdapter row to the row holder, including its
 * sticky header text and clickable content area, and clears them on unbind. ButterKnife.bind in
 * the holder constructor creates this binder. unbind may run only once, since the emptied target
 * makes a second call throw.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class RunningRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RunningRecordAdapter.ViewHolder target;

  @UiThread
  public RunningRecordAdapter$ViewHolder_ViewBinding(RunningRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    // The run_type id feeds the field named type. Field and id names differ here, so a rename must
    // keep both sides in step.
    target.type = Utils.findRequiredViewAsType(source, R.id.run_type, "field 'type'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
    // This is the header text that the adapter shows or hides per row.
    target.tvStickyHeader = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeader'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.Duration, "field 'mDuration'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentview, "field 'mContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields so the guard catches any repeated call.
    this.target = null;

    target.mMileage = null;
    target.imgType = null;
    target.type = null;
    target.mStartTime = null;
    target.tvStickyHeader = null;
    target.mDuration = null;
    target.mContentView = null;
  }
}
