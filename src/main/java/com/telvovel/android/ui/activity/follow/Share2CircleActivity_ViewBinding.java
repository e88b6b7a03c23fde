/*
 * Connects Share2CircleActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id and casts it to the field's type. It routes clicks
 * on the push and add buttons to target.onClick through DebouncingOnClickListener, which drops
 * rapid repeat taps. unbind reverses this: it clears the fields and listeners, and it refuses a
 * second call.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class Share2CircleActivity_ViewBinding implements Unbinder {
  private Share2CircleActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these views.
   */
  private View pushClickView;
  private View btnAddClickView;

  @UiThread
  public Share2CircleActivity_ViewBinding(Share2CircleActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Share2CircleActivity_ViewBinding(final Share2CircleActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent from the layout, and the message names
    // the field involved.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", TextView.class);
    pushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPicker = Utils.findRequiredViewAsType(source, R.id.recyclerView_picker, "field 'recyclerViewPicker'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Share2CircleActivity target = this.target;
    // A second call fails fast instead of dereferencing the click views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.push = null;
    target.btnAdd = null;
    target.recyclerViewPicker = null;

    pushClickView.setOnClickListener(null);
    pushClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
