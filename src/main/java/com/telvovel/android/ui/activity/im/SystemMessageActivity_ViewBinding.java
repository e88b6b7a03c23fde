/*
 * Binds SystemMessageActivity's views through Butter Knife. The constructor finds titleBar,
 * mRecyclerview and the no_message layout in the given root view and stores them in the activity's
 * fields. It also routes clicks on no_message through a debouncing listener to the activity's
 * onClick(). unbind nulls those fields and removes the listener, and it works once only: a second
 * call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarView;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  /**
   * Keeps the no_message view so unbind can detach its click listener after the activity field is
   * cleared.
   */
  private View view2131297065;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", SimpleTitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_message, "field 'noMessage' and method 'onClick'");
    target.noMessage = Utils.castView(view, R.id.no_message, "field 'noMessage'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerview = null;
    target.noMessage = null;

    view2131297065.setOnClickListener(null);
    view2131297065 = null;
  }
}
