/*
 * Binds the fragment's list field from the given root view and clears it on unbind; a missing id
 * makes binding fail, and a second unbind throws.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class RunResultSubDataFragment_ViewBinding implements Unbinder {
  private RunResultSubDataFragment target;

  @UiThread
  public RunResultSubDataFragment_ViewBinding(RunResultSubDataFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunResultSubDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's mRecyclerview is null, so fragment code running later must not use
    // it.
    target.mRecyclerview = null;
  }
}
