/*
 * Connects RegisterActivity's view fields to the views in the given layout. Taps on the phone row,
 * get-code button, code row, submit button, password row and go-to-login view all go to the
 * activity's single onClick, which tells them apart by the view. The constructor does all the
 * lookups and sets up the listeners; unbind undoes both and may run only once. The view* fields
 * keep the clickable views so unbind can detach their listeners after the activity's own fields
 * are nulled.
 */
package com.telvovel.android.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and that is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View viewLayoutPhone;
  private View viewGetcode;
  private View viewLayoutCode;
  private View viewPush;
  private View viewLayoutPassword;
  private View viewGotologin;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has the wrong type, so a layout change shows up at once rather than as a null field later.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mCheckPhoneNumber = Utils.findRequiredViewAsType(source, R.id.check_phone_number, "field 'mCheckPhoneNumber'", ClearEditText.class);
    // A view that is both a field and a click target is looked up once as a plain view, cast for
    // the field, and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.layout_phone, "field 'mLayoutPhone' and method 'onClick'");
    target.mLayoutPhone = Utils.castView(view, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    viewLayoutPhone = view;
    // Debounced listener: a burst of rapid taps reaches onClick as fewer calls, so a double tap
    // does not fire a request such as sending the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'mLayoutCode' and method 'onClick'");
    target.mLayoutCode = Utils.castView(view, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    viewLayoutCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'mPush' and method 'onClick'");
    target.mPush = Utils.castView(view, R.id.push, "field 'mPush'", Button.class);
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_password, "field 'mLayoutPassword' and method 'onClick'");
    target.mLayoutPassword = Utils.castView(view, R.id.layout_password, "field 'mLayoutPassword'", LinearLayout.class);
    viewLayoutPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTipsCode = Utils.findRequiredViewAsType(source, R.id.tvTipsCode, "field 'mTvTipsCode'", TextView.class);
    // The go-to-login view has no field, only a listener, so viewGotologin is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.gotologin, "method 'onClick'");
    viewGotologin = view;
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
    RegisterActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views; code that runs after unbind sees null
    // here.
    target.mTitlebar = null;
    target.mCheckPhoneNumber = null;
    target.mLayoutPhone = null;
    target.mInputcode = null;
    target.mGetcode = null;
    target.mLayoutCode = null;
    target.mPush = null;
    target.mCheckPassword = null;
    target.mLayoutPassword = null;
    target.mTvTipsCode = null;

    // Listeners are removed so the views no longer reach the activity through target.onClick.
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewLayoutCode.setOnClickListener(null);
    viewLayoutCode = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewLayoutPassword.setOnClickListener(null);
    viewLayoutPassword = null;
    viewGotologin.setOnClickListener(null);
    viewGotologin = null;
  }
}
