/*
 * Binds the five view fields of MyFollowsListActivity from the layout and sends clicks on the add
 * button to the activity's no-argument onClick() through a debouncing listener. unbind() clears
 * the fields and the button's listener, and throws IllegalStateException if it is called again.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarButtomView;

public class MyFollowsListActivity_ViewBinding implements Unbinder {
  private MyFollowsListActivity target;

  /**
   * Kept only so unbind() can detach the add button's click listener.
   */
  private View btnToAddView;

  @UiThread
  public MyFollowsListActivity_ViewBinding(MyFollowsListActivity target) {
    // The decor view is the root, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowsListActivity_ViewBinding(final MyFollowsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_add, "field 'btnToAdd' and method 'onClick'");
    target.btnToAdd = Utils.castView(view, R.id.btn_to_add, "field 'btnToAdd'", LinearLayout.class);
    btnToAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The fans list field is bound to the follow_mRecyclerview id, while mRecyclerview is bound to
    // the mRecyclerview id.
    target.fansRecyclerView = Utils.findRequiredViewAsType(source, R.id.follow_mRecyclerview, "field 'fansRecyclerView'", XRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", SimpleTitleBarButtomView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToAdd = null;
    target.fansRecyclerView = null;
    target.titleBar = null;
    target.noMessage = null;
    target.mRecyclerview = null;

    btnToAddView.setOnClickListener(null);
    btnToAddView = null;
  }
}
