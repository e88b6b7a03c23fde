/*
 * Binds GroupDetailActivity's floating button, runner list and title bar by id and routes
 * floating-button clicks to the activity's onClick. unbind clears all three fields and the
 * listener, and a second call throws.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View fabView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // The floating button is both a field and a click source, so its view is also kept in fabView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The runnerView field reads the view with id group_dekaroner; a layout must keep that id for
    // this lookup to succeed.
    target.runnerView = Utils.findRequiredViewAsType(source, R.id.group_dekaroner, "field 'runnerView'", XRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.runnerView = null;
    target.titleBar = null;

    // Uses the saved fabView because target.fab was set to null just above.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
