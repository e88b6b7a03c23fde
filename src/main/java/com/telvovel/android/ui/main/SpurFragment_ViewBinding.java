/*
 * Looks up SpurFragment's title bar and recycler view by id in the given root view and assigns
 * them to its fields, failing if a view is missing or has the wrong type. unbind clears those
 * fields and the stored target, and a second unbind throws IllegalStateException.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class SpurFragment_ViewBinding implements Unbinder {
  private SpurFragment target;

  @UiThread
  public SpurFragment_ViewBinding(SpurFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.emptyTipsRecyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpurFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
