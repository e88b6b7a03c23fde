/*
 * Binds StudentActivity's title bar, code input and push button under a root view and routes push
 * clicks to the activity's onClick. unbind clears those fields and detaches the listener, and it
 * throws if called a second time.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class StudentActivity_ViewBinding implements Unbinder {
  private StudentActivity target;

  private View view2131297127;

  @UiThread
  public StudentActivity_ViewBinding(StudentActivity target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentActivity_ViewBinding(final StudentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", Button.class);
    view2131297127 = view;
    // The debouncing listener lets a quick double tap reach onClick only once, instead of starting
    // two code checks.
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
    StudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.editName = null;
    target.push = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
