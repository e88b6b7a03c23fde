/*
 * Binds NotificationActivity's title bar, list and empty-state view from a root view, and sends
 * clicks on the empty-state view to its onClick. unbind clears those fields and the listener, and
 * only one unbind is allowed.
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

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View noMessageView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", SimpleTitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    // Looked up as a plain View so the same reference can be both cast into the field and kept for
    // removing the listener later.
    View view = Utils.findRequiredView(source, R.id.no_message, "field 'noMessage' and method 'onClick'");
    target.noMessage = Utils.castView(view, R.id.no_message, "field 'noMessage'", LinearLayout.class);
    noMessageView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps starts one reload.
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
    NotificationActivity target = this.target;
    // A second unbind fails here because the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerview = null;
    target.noMessage = null;

    noMessageView.setOnClickListener(null);
    noMessageView = null;
  }
}
