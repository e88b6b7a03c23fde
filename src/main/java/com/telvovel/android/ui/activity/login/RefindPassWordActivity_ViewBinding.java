/*
 * Binds the views of RefindPassWordActivity into its fields and routes clicks on the phone row,
 * the get-code button and the submit button to the activity's onClick. unbind clears every field
 * and listener. The constructor finds each required view by id under the given root and casts it
 * to the field's type. It keeps the three clickable views for unbind, which can run only once.
 */
package com.telvovel.android.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

/**
 * 找回密码 获取验证码
 */
public class RefindPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; a null value in unbind means the bindings were already cleared.
   */
  private RefindPassWordActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View layoutPhoneView;
  private View getcodeView;
  private View pushView;

  @UiThread
  public RefindPassWordActivity_ViewBinding(RefindPassWordActivity target) {
    // Searches all ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefindPassWordActivity_ViewBinding(final RefindPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mCheckPhoneNumber = Utils.findRequiredViewAsType(source, R.id.check_phone_number, "field 'mCheckPhoneNumber'", ClearEditText.class);
    // Looked up once as a View, then cast for the field and given a listener; the message names
    // both the field and onClick for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'mLayoutPhone' and method 'onClick'");
    target.mLayoutPhone = Utils.castView(view, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code input is bound without a click listener; only its field is filled.
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code row gets no listener here, unlike the phone row, so a tap on it does not reach
    // onClick.
    target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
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
    RefindPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind throws at the check above.
    this.target = null;

    target.mTitlebar = null;
    target.mCheckPhoneNumber = null;
    target.mLayoutPhone = null;
    target.mInputcode = null;
    target.mGetcode = null;
    target.mLayoutCode = null;
    target.mPush = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
