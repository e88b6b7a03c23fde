/*
 * Generated ButterKnife binder that looks up the titlebar and listView views and stores them in
 * HistoryStepActivity's fields, throwing if either is missing or of the wrong type; unbind() sets
 * both fields back to null.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

public class HistoryStepActivity_ViewBinding implements Unbinder {
  private HistoryStepActivity target;

  @UiThread
  public HistoryStepActivity_ViewBinding(HistoryStepActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryStepActivity_ViewBinding(HistoryStepActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryStepActivity target = this.target;
    // A second unbind() fails here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
