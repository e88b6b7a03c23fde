/*
 * Assigns EditinfoSigActivity's title bar and counting edit field from the given root view,
 * throwing if either id is missing or has the wrong type. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.CountEditText;
import com.telvovel.android.widget.TitleBarView;

public class EditinfoSigActivity_ViewBinding implements Unbinder {
  private EditinfoSigActivity target;

  @UiThread
  public EditinfoSigActivity_ViewBinding(EditinfoSigActivity target) {
    // Searches from the window's decor view, which holds the activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditinfoSigActivity_ViewBinding(EditinfoSigActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", CountEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditinfoSigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.edittext = null;
  }
}
