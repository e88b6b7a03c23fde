/*
 * Binds the activity's title bar, record list and floating header fields to views by id, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, so
 * the lookups cover the whole activity layout.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class RunningRecordActivity_ViewBinding implements Unbinder {
  private RunningRecordActivity target;

  @UiThread
  public RunningRecordActivity_ViewBinding(RunningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunningRecordActivity_ViewBinding(RunningRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the field
    // name goes into the message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mTvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'mTvStickyHeaderView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningRecordActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mTvStickyHeaderView = null;
  }
}
