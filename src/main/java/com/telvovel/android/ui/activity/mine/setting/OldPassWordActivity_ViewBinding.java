/*
 * Binds OldPassWordActivity's title bar and password field, and attaches click listeners to the
 * edit layout and the push button, both calling onClick(View). unbind undoes this, nulling the two
 * fields and clearing both listeners through views saved here.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class OldPassWordActivity_ViewBinding implements Unbinder {
  private OldPassWordActivity target;

  /**
   * These two saved views exist only for their listeners. The activity keeps no field for them, so
   * unbind can reach them only here.
   */
  private View view2131296298;

  private View view2131297127;

  @UiThread
  public OldPassWordActivity_ViewBinding(OldPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldPassWordActivity_ViewBinding(final OldPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", ClearEditText.class);
    // Looked up without a cast or field assignment, because only the click is bound for this id.
    view = Utils.findRequiredView(source, R.id.LayoutEdittext, "method 'onClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onClick'");
    view2131297127 = view;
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
    OldPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEdittext = null;

    // Listeners are removed through the saved views, since the activity holds no reference to
    // either of them.
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
