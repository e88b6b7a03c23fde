/*
 * Binds the two views of the career screen into CareerActivity's fields and clears them again on
 * unbind.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class CareerActivity_ViewBinding implements Unbinder {
  private CareerActivity target;

  @UiThread
  public CareerActivity_ViewBinding(CareerActivity target) {
    // Uses the window's decor view as the root, so both ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerActivity_ViewBinding(CareerActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.ryTag = Utils.findRequiredViewAsType(source, R.id.ry_tag, "field 'ryTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerActivity target = this.target;
    // A second unbind fails fast instead of running twice; clearing target first is what marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.ryTag = null;
  }
}
