/*
 * Binds the coach-application screen's title bar, three text fields and submit button into
 * CoachActivity, and routes submit clicks to its onClick; unbind reverses both steps.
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

public class CoachActivity_ViewBinding implements Unbinder {
  private CoachActivity target;

  private View pushView;

  @UiThread
  public CoachActivity_ViewBinding(CoachActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachActivity_ViewBinding(final CoachActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    target.editCall = Utils.findRequiredViewAsType(source, R.id.edit_call, "field 'editCall'", ClearEditText.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", ClearEditText.class);
    // The submit button is fetched as a plain View so one reference serves both the field cast and
    // the listener, and is kept in pushView for unbind.
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", Button.class);
    pushView = view;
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
    CoachActivity target = this.target;
    // Fails on a second call; target is cleared first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.editName = null;
    target.editCall = null;
    target.edittext = null;
    target.push = null;

    // Removing the listener stops a late click from reaching an activity whose fields are already
    // null.
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
