/*
 * Connects PlanModelActivity's recyclerView field to the R.id.recyclerView view and releases it
 * again in unbind. The one-argument constructor searches the window's decor view.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class PlanModelActivity_ViewBinding implements Unbinder {
  private PlanModelActivity target;

  @UiThread
  public PlanModelActivity_ViewBinding(PlanModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanModelActivity_ViewBinding(PlanModelActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not an XRecyclerView, so a layout
    // mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanModelActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
