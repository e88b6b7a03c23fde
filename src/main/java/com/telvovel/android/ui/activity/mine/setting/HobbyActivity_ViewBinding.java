/*
 * Links HobbyActivity's annotated fields to views found under a root view, and routes clicks on
 * the over_select button to the activity's onClick. unbind undoes all of it. The one-argument
 * constructor uses the activity window's decor view as the root, so the content view must already
 * be set when it runs.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  /**
   * Keeps the finish button so unbind can detach its listener after the activity's fields are
   * nulled.
   */
  private View view2131297083;

  @UiThread
  public HobbyActivity_ViewBinding(HobbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbyActivity_ViewBinding(final HobbyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a
    // mismatched layout fails at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.hobbyTagHint = Utils.findRequiredViewAsType(source, R.id.hobby_tag_hint, "field 'hobbyTagHint'", TextView.class);
    target.ryTag = Utils.findRequiredViewAsType(source, R.id.ry_tag, "field 'ryTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.over_select, "field 'overSelect' and method 'onClick'");
    target.overSelect = Utils.castView(view, R.id.over_select, "field 'overSelect'", Button.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbyActivity target = this.target;
    // A second unbind call throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.hobbyTagHint = null;
    target.ryTag = null;
    target.overSelect = null;

    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
