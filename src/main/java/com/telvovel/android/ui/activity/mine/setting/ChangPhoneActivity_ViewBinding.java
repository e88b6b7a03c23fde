/*
 * Wires the phone-change screen's eight views into ChangPhoneActivity's fields and attaches click
 * handlers to the get-code button, the code row and the submit button, each forwarding to the
 * activity's single onClick. The three clickable views are kept in fields because unbind needs
 * them to remove their listeners after the activity's fields have been nulled.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class ChangPhoneActivity_ViewBinding implements Unbinder {
  private ChangPhoneActivity target;

  private View getcodeView;

  private View layoutCodeView;

  private View pushView;

  @UiThread
  public ChangPhoneActivity_ViewBinding(ChangPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPhoneActivity_ViewBinding(final ChangPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must define all of these ids.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTipsCode = Utils.findRequiredViewAsType(source, R.id.tvTipsCode, "field 'mTvTipsCode'", TextView.class);
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    // Found as a plain View first so the same reference can take the listener and be cast into the
    // field; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    getcodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from sending
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider field is a plain View, so no cast is needed.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'mLayoutCode' and method 'onClick'");
    target.mLayoutCode = Utils.castView(view, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    layoutCodeView = view;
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
    ChangPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvPhone = null;
    target.mTvTipsCode = null;
    target.mInputcode = null;
    target.mGetcode = null;
    target.mViewDivider = null;
    target.mLayoutCode = null;
    target.mPush = null;

    // Listeners are detached so the views stop holding a reference that would call back into a
    // released activity.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
