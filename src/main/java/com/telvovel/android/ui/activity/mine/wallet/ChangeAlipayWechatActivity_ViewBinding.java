/*
 * Connects ChangeAlipayWechatActivity's fields to the views in its layout and routes clicks back
 * to it. The constructor finds each view by id under a root view, casts it to the field's type and
 * assigns it. Five of the views also get a listener that forwards the click to the activity's
 * onClick. unbind reverses all of this and may run only once per instance; the stored click views
 * exist so their listeners can be removed there.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class ChangeAlipayWechatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the bindings as
   * already released.
   */
  private ChangeAlipayWechatActivity target;

  /**
   * Each of these five fields keeps a clickable view only so unbind can detach its listener.
   */
  private View layoutCheckPasswordClickView;
  private View layoutCodeClickView;
  private View pushClickView;
  private View layoutConfirmPasswordClickView;
  private View getcodeClickView;

  @UiThread
  public ChangeAlipayWechatActivity_ViewBinding(ChangeAlipayWechatActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAlipayWechatActivity_ViewBinding(final ChangeAlipayWechatActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout that drops an id therefore fails at bind time rather than later.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ClearEditText.class);
    // The view is found first and cast separately because the same view object is needed both for
    // the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.layout_check_password, "field 'mLayoutCheckPassword' and method 'onClick'");
    target.mLayoutCheckPassword = Utils.castView(view, R.id.layout_check_password, "field 'mLayoutCheckPassword'", LinearLayout.class);
    layoutCheckPasswordClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap does not run onClick twice. The clicked view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTipsCode = Utils.findRequiredViewAsType(source, R.id.tvTipsCode, "field 'mTvTipsCode'", TextView.class);
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'mLayoutCode' and method 'onClick'");
    target.mLayoutCode = Utils.castView(view, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    layoutCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'mPush' and method 'onClick'");
    target.mPush = Utils.castView(view, R.id.push, "field 'mPush'", Button.class);
    pushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_confirm_password, "field 'layoutConfirmPassword' and method 'onClick'");
    target.layoutConfirmPassword = Utils.castView(view, R.id.layout_confirm_password, "field 'layoutConfirmPassword'", LinearLayout.class);
    layoutConfirmPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no type check or cast is needed.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_AccountType, "field 'mTvAccountType'", TextView.class);
    target.mCheckAccountNumber = Utils.findRequiredViewAsType(source, R.id.check_AccountNumber, "field 'mCheckAccountNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    getcodeClickView = view;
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
    ChangeAlipayWechatActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here, instead of failing on
    // the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views, so they can be
    // collected even while the activity object is still reachable.
    target.mTvTips = null;
    target.mCheckPassword = null;
    target.mLayoutCheckPassword = null;
    target.mTvTipsCode = null;
    target.mInputcode = null;
    target.mLayoutCode = null;
    target.mPush = null;
    target.layoutConfirmPassword = null;
    target.viewDivider = null;
    target.mTitlebar = null;
    target.mTvAccountType = null;
    target.mCheckAccountNumber = null;
    target.mGetcode = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    layoutCheckPasswordClickView.setOnClickListener(null);
    layoutCheckPasswordClickView = null;
    layoutCodeClickView.setOnClickListener(null);
    layoutCodeClickView = null;
    pushClickView.setOnClickListener(null);
    pushClickView = null;
    layoutConfirmPasswordClickView.setOnClickListener(null);
    layoutConfirmPasswordClickView = null;
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
  }
}
