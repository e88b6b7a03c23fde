/*
 * Binds GroupRunningRecordActivity's title bar, record list and sticky header text view from a
 * view tree, and nulls those three fields on unbind. Each lookup fails with its quoted field
 * description if the id is missing or the view has another type. The activity's null checks on
 * mRecyclerview and mTvStickyHeaderView cover callbacks that arrive after unbind.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class GroupRunningRecordActivity_ViewBinding implements Unbinder {
  private GroupRunningRecordActivity target;

  @UiThread
  public GroupRunningRecordActivity_ViewBinding(GroupRunningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRunningRecordActivity_ViewBinding(GroupRunningRecordActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mTvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'mTvStickyHeaderView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRunningRecordActivity target = this.target;
    // Only one unbind per binder; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerview = null;
    target.mTvStickyHeaderView = null;
  }
}
