/*
 * Looks up the title bar, tab indicator and pager from the activity's layout and stores them in
 * its fields, without any click listeners. unbind clears them again and throws if called twice.
 */
package com.telvovel.android.ui.activity.shop.take;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.RVPIndicator;
import com.telvovel.android.widget.TitleBarView;

public class MineTakeActivity_ViewBinding implements Unbinder {
  private MineTakeActivity target;

  @UiThread
  public MineTakeActivity_ViewBinding(MineTakeActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTakeActivity_ViewBinding(MineTakeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    // The field has the same name as its type, RVPIndicator, and is filled from the tab_layout id.
    target.RVPIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'RVPIndicator'", RVPIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.RVPIndicator = null;
    target.vp = null;
  }
}
