/*
 * Binds GroupCommentActivity's view fields to views found by id under a root view, and sends
 * clicks on the avatar, send button and empty-state view to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. unbind undoes every field
 * assignment and listener, and it may run only once.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.RatingBar;
import com.telvovel.android.widget.SimpleTitleBarView;

public class GroupCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private GroupCommentActivity target;

  /**
   * The three click-source views are kept so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View avaterView;
  private View btnSendMsgView;
  private View viewNoDataView;

  @UiThread
  public GroupCommentActivity_ViewBinding(GroupCommentActivity target) {
    // The decor view holds the window's whole hierarchy, so any id in the activity's layout
    // resolves from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCommentActivity_ViewBinding(final GroupCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field when the id is missing or the view has
    // another type, so a layout that drops one of these ids fails here at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarView.class);
    view = Utils.findRequiredView(source, R.id.avater, "field 'avater' and method 'onClick'");
    target.avater = Utils.castView(view, R.id.avater, "field 'avater'", ImageView.class);
    avaterView = view;
    // DebouncingOnClickListener ignores a further click posted before the first one is handled, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", LinearLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Bound as a plain View, so no type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onClick'");
    target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", TextView.class);
    btnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linInputbar = Utils.findRequiredViewAsType(source, R.id.lin_inputbar, "field 'linInputbar'", LinearLayout.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData' and method 'onClick'");
    target.viewNoData = Utils.castView(view, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    viewNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kilometre = Utils.findRequiredViewAsType(source, R.id.kilometre, "field 'kilometre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.avater = null;
    target.name = null;
    target.ratingbar = null;
    target.likeImage = null;
    target.like = null;
    target.comment = null;
    target.input = null;
    target.info = null;
    target.recyclerView = null;
    target.line = null;
    target.etInput = null;
    target.btnSendMsg = null;
    target.linInputbar = null;
    target.likeText = null;
    target.commentText = null;
    target.viewNoData = null;
    target.kilometre = null;

    // Listeners are removed through the saved views, because the activity's matching fields are
    // already null at this point.
    avaterView.setOnClickListener(null);
    avaterView = null;
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    viewNoDataView.setOnClickListener(null);
    viewNoDataView = null;
  }
}
