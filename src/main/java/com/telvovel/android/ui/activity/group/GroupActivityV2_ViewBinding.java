/*
 * Binds GroupActivityV2's views by ID into its fields and sends clicks on the search box, the
 * error layout and the add button to its onClick(View). The one-argument constructor uses the
 * activity's decor view as the search root. The three View fields keep the clickable views, so
 * unbind can remove their listeners after the activity's fields are nulled. unbind may run only
 * once.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.FilteGroupView;
import com.telvovel.android.widget.TitleBarView;

public class GroupActivityV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private GroupActivityV2 target;

  private View view2131297216;

  private View view2131296899;

  private View view2131296431;

  @UiThread
  public GroupActivityV2_ViewBinding(GroupActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivityV2_ViewBinding(final GroupActivityV2 target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.FilteGroupView = Utils.findRequiredViewAsType(source, R.id.filte_view, "field 'FilteGroupView'", FilteGroupView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'xRecyclerView'", XRecyclerView.class);
    target.prentLy = Utils.findRequiredViewAsType(source, R.id.prent_ly, "field 'prentLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onClick'");
    // mLayoutError is a plain View field, so no cast is needed.
    target.mLayoutError = view;
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", RelativeLayout.class);
    // btn_add only gets a listener, so the reference kept here is the only way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view2131296431 = view;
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
    GroupActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, GroupActivityV2's null checks on xRecyclerView and groupParent
    // make late network callbacks return early.
    target.titlebar = null;
    target.search = null;
    target.FilteGroupView = null;
    target.xRecyclerView = null;
    target.prentLy = null;
    target.mLayoutError = null;
    target.groupParent = null;

    // Each listener captures the activity, so removing them keeps the views from holding it after
    // unbind.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
