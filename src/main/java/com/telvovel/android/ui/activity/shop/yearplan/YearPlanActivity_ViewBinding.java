/*
 * Binds YearPlanActivity's four view fields to the views with matching ids under a root view,
 * which defaults to the window's decor view, and clears them again in unbind.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.TitleBarView;

public class YearPlanActivity_ViewBinding implements Unbinder {
  private YearPlanActivity target;

  @UiThread
  public YearPlanActivity_ViewBinding(YearPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearPlanActivity_ViewBinding(YearPlanActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", AppNoScrollerListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btnJoin, "field 'btnJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearPlanActivity target = this.target;
    // unbind works only once: a second call finds target null and throws, and target is cleared
    // before the view fields so the binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerview = null;
    target.tvTitle = null;
    target.btnJoin = null;
  }
}
