/*
 * Connects BingWechatActivity to the shared bind layout. The constructor finds each annotated view
 * by id, checks its type and assigns it to the activity. It wires debounced click listeners on
 * getcode, layout_code and push to the activity's onClick. The three clickable views are kept so
 * that unbind can detach their listeners, and unbind also nulls every field; once it has run, the
 * binding is spent.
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

public class BingWechatActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind call is recognized.
   */
  private BingWechatActivity target;

  /**
   * Kept only so that unbind can detach the listeners set in the constructor.
   */
  private View viewGetcode;
  private View viewLayoutCode;
  private View viewPush;

  @UiThread
  public BingWechatActivity_ViewBinding(BingWechatActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingWechatActivity_ViewBinding(final BingWechatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view's class does not match, so layout mismatches show up
    // when binding rather than later.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ClearEditText.class);
    target.mLayoutCheckPassword = Utils.findRequiredViewAsType(source, R.id.layout_check_password, "field 'mLayoutCheckPassword'", LinearLayout.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_AccountType, "field 'mTvAccountType'", TextView.class);
    target.mCheckAccountNumber = Utils.findRequiredViewAsType(source, R.id.check_AccountNumber, "field 'mCheckAccountNumber'", ClearEditText.class);
    target.mLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.layout_confirm_password, "field 'mLayoutConfirmPassword'", LinearLayout.class);
    target.mTvTipsCode = Utils.findRequiredViewAsType(source, R.id.tvTipsCode, "field 'mTvTipsCode'", TextView.class);
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    // One lookup serves both the field and the click method, and the message names both so a
    // failure identifies which member required it.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    viewGetcode = view;
    // The debouncing listener ignores a click that comes too soon after the last one, then hands
    // the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no cast step is needed.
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
    BingWechatActivity target = this.target;
    // A second unbind throws rather than passing silently.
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

    // Detaching the listeners drops each view's reference to the activity held by its anonymous
    // listener.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewLayoutCode.setOnClickListener(null);
    viewLayoutCode = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
  }
}
