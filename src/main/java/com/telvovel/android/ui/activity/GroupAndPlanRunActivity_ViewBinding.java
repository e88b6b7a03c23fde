/*
 * Assigns GroupAndPlanRunActivity's body field from the view with id body, cast to FrameLayout,
 * and clears it in unbind. The one-argument constructor searches the window's decor view. A second
 * unbind throws because target is already null.
 */
package com.telvovel.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class GroupAndPlanRunActivity_ViewBinding implements Unbinder {
  private GroupAndPlanRunActivity target;

  @UiThread
  public GroupAndPlanRunActivity_ViewBinding(GroupAndPlanRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAndPlanRunActivity_ViewBinding(GroupAndPlanRunActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout, naming the field in the
    // message.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAndPlanRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
  }
}
