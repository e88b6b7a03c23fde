/*
 * Binds RenamePlanActivity's title bar, name field and rename button, and routes button clicks to
 * the activity's onClick. unbind nulls those fields and detaches the click listener, and it may be
 * called only once.
 */
package com.telvovel.android.ui.activity.single;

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

public class RenamePlanActivity_ViewBinding implements Unbinder {
  private RenamePlanActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View renamePushView;

  @UiThread
  public RenamePlanActivity_ViewBinding(RenamePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenamePlanActivity_ViewBinding(final RenamePlanActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.renameName = Utils.findRequiredViewAsType(source, R.id.rename_name, "field 'renameName'", ClearEditText.class);
    // The button is looked up once as a plain view. That one reference is then used for the field
    // cast, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rename_push, "field 'renamePush' and method 'onClick'");
    target.renamePush = Utils.castView(view, R.id.rename_push, "field 'renamePush'", Button.class);
    renamePushView = view;
    // ButterKnife's debouncing listener filters out taps that arrive in quick succession before
    // forwarding to the no-argument onClick.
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
    RenamePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.renameName = null;
    target.renamePush = null;

    // The listener is removed through the stored view, because the target's renamePush field has
    // already been nulled above.
    renamePushView.setOnClickListener(null);
    renamePushView = null;
  }
}
