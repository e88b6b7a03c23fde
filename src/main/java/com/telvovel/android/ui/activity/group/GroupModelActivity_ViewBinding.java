/*
 * Binds GroupModelActivity's recyclerView field to the XRecyclerView with id recyclerView in a
 * given view tree, and clears it again on unbind. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set when it runs.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class GroupModelActivity_ViewBinding implements Unbinder {
  private GroupModelActivity target;

  @UiThread
  public GroupModelActivity_ViewBinding(GroupModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupModelActivity_ViewBinding(GroupModelActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupModelActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
