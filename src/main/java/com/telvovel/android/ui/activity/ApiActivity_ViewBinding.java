/*
 * Connects ApiActivity's button field and onClick method to the view with id button, and undoes
 * both in unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once per binding.
 */
package com.telvovel.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class ApiActivity_ViewBinding implements Unbinder {
  private ApiActivity target;

  private View buttonView;

  @UiThread
  public ApiActivity_ViewBinding(ApiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApiActivity_ViewBinding(final ApiActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops a repeat click that arrives while one is still being handled,
    // then forwards to the activity's onClick.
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
    ApiActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    // Clearing the listener drops the anonymous listener's hold on the activity it captured.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
