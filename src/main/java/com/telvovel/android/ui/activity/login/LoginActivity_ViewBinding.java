/*
 * Binds LoginActivity's views through Butter Knife. It stores the phone and password fields, the
 * login button, three third-party login links and the forgot-password link into the activity's
 * fields. A debouncing click listener goes on each of those five clickable views and on the
 * register view. Every listener passes the clicked view to LoginActivity.onClick(View), which
 * switches on its id. unbind works once: it nulls the fields and detaches every listener, and a
 * second call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six fields each keep one clickable view so unbind can remove its listener. In bind order
   * they are the login button, WeChat, Weibo, QQ, forgot password and register.
   */
  private View view2131296423;

  private View view2131296977;

  private View view2131296976;

  private View view2131296975;

  private View view2131296717;

  private View view2131297166;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text only names the field in that error.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'mEditPhone'", EditText.class);
    target.mEditPWD = Utils.findRequiredViewAsType(source, R.id.editPWD, "field 'mEditPWD'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    view2131296423 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixi, "field 'mLoginWeixi' and method 'onClick'");
    target.mLoginWeixi = Utils.castView(view, R.id.login_weixi, "field 'mLoginWeixi'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo, "field 'mLoginWeibo' and method 'onClick'");
    target.mLoginWeibo = Utils.castView(view, R.id.login_weibo, "field 'mLoginWeibo'", TextView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onClick'");
    target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd, "field 'mForgetpwd' and method 'onClick'");
    target.mForgetpwd = Utils.castView(view, R.id.forgetpwd, "field 'mForgetpwd'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register view has no field in the activity, only a click binding, so unbind has just its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view2131297166 = view;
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
    LoginActivity target = this.target;
    // target doubles as the "still bound" flag: it is read, checked and then nulled so a repeated
    // unbind fails loudly instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditPWD = null;
    target.mBtnLogin = null;
    target.mLoginWeixi = null;
    target.mLoginWeibo = null;
    target.mLoginQq = null;
    target.mForgetpwd = null;

    // Each listener holds a reference to the activity through target, so detaching them stops the
    // views from keeping the activity reachable after unbind.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
