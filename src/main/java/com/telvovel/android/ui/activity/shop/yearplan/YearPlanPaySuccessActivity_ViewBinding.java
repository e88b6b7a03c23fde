/*
 * Looks up the success screen's five views under a root view into the activity's fields and nulls
 * them on unbind. A missing id or a wrong view type throws during construction.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class YearPlanPaySuccessActivity_ViewBinding implements Unbinder {
  private YearPlanPaySuccessActivity target;

  @UiThread
  public YearPlanPaySuccessActivity_ViewBinding(YearPlanPaySuccessActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearPlanPaySuccessActivity_ViewBinding(YearPlanPaySuccessActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearPlanPaySuccessActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, so the activity drops its view references.
    target.mTitlebar = null;
    target.tvHint = null;
    target.tv = null;
    target.shopping = null;
    target.icon = null;
  }
}
