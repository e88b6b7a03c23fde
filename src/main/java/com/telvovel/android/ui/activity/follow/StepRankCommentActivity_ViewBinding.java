/*
 * Binds StepRankCommentActivity's list, input field and send button from its layout. Send clicks
 * go to onViewClicked through DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * nulls the fields, detaches the listener, and throws if it is called twice.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;

public class StepRankCommentActivity_ViewBinding implements Unbinder {
  private StepRankCommentActivity target;

  /**
   * Holds the send button view so that unbind can remove its click listener.
   */
  private View view7f090088;

  @UiThread
  public StepRankCommentActivity_ViewBinding(StepRankCommentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepRankCommentActivity_ViewBinding(final StepRankCommentActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", TextView.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StepRankCommentActivity target = this.target;
    // Guards against a repeated unbind, after which the stored view is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.btnSend = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
