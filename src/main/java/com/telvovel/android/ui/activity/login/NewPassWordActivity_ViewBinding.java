/*
 * Binds the views of NewPassWordActivity into its fields, routes clicks on the two field rows and
 * the submit button to the activity's onClick, and undoes all of it in unbind. The constructor
 * looks up each required view by id, stores it on the target, and keeps the three clickable views
 * so their listeners can be removed later. unbind can run only once; a second call throws.
 */
package com.telvovel.android.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

/**
 * 重置 修改密码
 */
public class NewPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are gone.
   */
  private NewPassWordActivity target;

  /**
   * These three are kept only so unbind can detach their click listeners.
   */
  private View layoutCheckPasswordView;
  private View layoutConfirmPasswordView;
  private View pushView;

  @UiThread
  public NewPassWordActivity_ViewBinding(NewPassWordActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPassWordActivity_ViewBinding(final NewPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ClearEditText.class);
    // Found as a plain View first so the same reference can get a listener and be cast for the
    // field; the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_check_password, "field 'mLayoutCheckPassword' and method 'onClick'");
    target.mLayoutCheckPassword = Utils.castView(view, R.id.layout_check_password, "field 'mLayoutCheckPassword'", LinearLayout.class);
    layoutCheckPasswordView = view;
    // Every clickable view forwards to the single target.onClick, which tells the views apart by
    // id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckConfirmPassword = Utils.findRequiredViewAsType(source, R.id.check_confirm_password, "field 'mCheckConfirmPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_confirm_password, "field 'mLayoutConfirmPassword' and method 'onClick'");
    target.mLayoutConfirmPassword = Utils.castView(view, R.id.layout_confirm_password, "field 'mLayoutConfirmPassword'", LinearLayout.class);
    layoutConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'mPush' and method 'onClick'");
    target.mPush = Utils.castView(view, R.id.push, "field 'mPush'", Button.class);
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
    NewPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the null check above.
    this.target = null;

    target.mTitlebar = null;
    target.mCheckPassword = null;
    target.mLayoutCheckPassword = null;
    target.mCheckConfirmPassword = null;
    target.mLayoutConfirmPassword = null;
    target.mPush = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    layoutCheckPasswordView.setOnClickListener(null);
    layoutCheckPasswordView = null;
    layoutConfirmPasswordView.setOnClickListener(null);
    layoutConfirmPasswordView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
