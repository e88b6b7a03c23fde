/*
 * Looks up FollowTimelineActivity's recycler view and empty-state layout by id in a view tree and
 * assigns them to its fields. unbind clears them again. The one-argument constructor searches the
 * window's decor view. Each lookup fails with an exception if the id is missing or has a different
 * type.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class FollowTimelineActivity_ViewBinding implements Unbinder {
  private FollowTimelineActivity target;

  @UiThread
  public FollowTimelineActivity_ViewBinding(FollowTimelineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowTimelineActivity_ViewBinding(FollowTimelineActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTimelineActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's callbacks check to skip view updates after
    // unbinding.
    target.mRecyclerview = null;
    target.noMessage = null;
  }
}
