/*
 * Connects BindAlipayWechatActivit to its layout. The constructor looks up each annotated view by
 * id, checks its type and stores it in the activity's field. It attaches debounced listeners to
 * getcode, layout_code and push that all forward to the activity's onClick. It keeps those three
 * views so that unbind can detach their listeners and null every field, after which the binding
 * cannot be used again.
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

public class BindAlipayWechatActivit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private BindAlipayWechatActivit target;

  /**
   * Held only so that unbind can remove the click listeners attached here.
   */
  private View viewGetcode;
  private View viewLayoutCode;
  private View viewPush;

  @UiThread
  public BindAlipayWechatActivit_ViewBinding(BindAlipayWechatActivit target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayWechatActivit_ViewBinding(final BindAlipayWechatActivit target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time rather than as a later null field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ClearEditText.class);
    target.mLayoutCheckPassword = Utils.findRequiredViewAsType(source, R.id.layout_check_password, "field 'mLayoutCheckPassword'", LinearLayout.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_AccountType, "field 'mTvAccountType'", TextView.class);
    target.mCheckAccountNumber = Utils.findRequiredViewAsType(source, R.id.check_AccountNumber, "field 'mCheckAccountNumber'", ClearEditText.class);
    target.mLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.layout_confirm_password, "field 'mLayoutConfirmPassword'", LinearLayout.class);
    target.mTvTipsCode = Utils.findRequiredViewAsType(source, R.id.tvTipsCode, "field 'mTvTipsCode'", TextView.class);
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    // Each of the three clickable views is looked up once and serves both as the field and as the
    // listener target; the message names both members so a failure shows which one needed it.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    viewGetcode = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayWechatActivit target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvTips = null;
    target.mCheckPassword = null;
    target.mLayoutCheckPassword = null;
    target.mTvAccountType = null;
    target.mCheckAccountNumber = null;
    target.mLayoutConfirmPassword = null;
    target.mTvTipsCode = null;
    target.mInputcode = null;
    target.mGetcode = null;
    target.mViewDivider = null;
    target.mLayoutCode = null;
    target.mPush = null;

    // Removing the listeners drops each view's reference back to the activity, which was held
    // through the anonymous listener.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewLayoutCode.setOnClickListener(null);
    viewLayoutCode = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
  }
}
