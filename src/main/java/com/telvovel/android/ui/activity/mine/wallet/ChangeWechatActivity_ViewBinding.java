/*
 * Binds the ChangeWechatActivity's views into its fields by resource id and sends clicks from the
 * get-code button, the code row and the push button to the activity's single onClick method. The
 * constructor does every lookup and listener setup in one pass. unbind undoes that work and may
 * run only once, since the target field doubles as the "still bound" marker. The three clickable
 * views are kept in their own fields so their listeners can be removed later without another
 * lookup.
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

public class ChangeWechatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is detected
   * and rejected.
   */
  private ChangeWechatActivity target;

  /**
   * Views with listeners are held here so unbind can detach the listener after the activity fields
   * are already cleared.
   */
  private View getcodeView;

  private View layoutCodeView;

  private View pushView;

  @UiThread
  public ChangeWechatActivity_ViewBinding(ChangeWechatActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWechatActivity_ViewBinding(final ChangeWechatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that includes the quoted description if the
    // id is absent or the view is not of the given class, so a layout change that drops one of
    // these ids breaks the screen at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.check_password, "field 'mCheckPassword'", ClearEditText.class);
    target.mLayoutCheckPassword = Utils.findRequiredViewAsType(source, R.id.layout_check_password, "field 'mLayoutCheckPassword'", LinearLayout.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_AccountType, "field 'mTvAccountType'", TextView.class);
    target.mCheckAccountNumber = Utils.findRequiredViewAsType(source, R.id.check_AccountNumber, "field 'mCheckAccountNumber'", ClearEditText.class);
    target.mLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.layout_confirm_password, "field 'mLayoutConfirmPassword'", LinearLayout.class);
    target.mTvTipsCode = Utils.findRequiredViewAsType(source, R.id.tvTipsCode, "field 'mTvTipsCode'", TextView.class);
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    // Looked up as a plain View first because the same instance is needed both for the typed field
    // and for the click listener stored in getcodeView.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    getcodeView = view;
    // The debouncing listener collapses rapid repeated taps, and the activity's onClick tells the
    // three clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ChangeWechatActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once the bindings
    // are released.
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

    // Each listener captures target, so clearing them stops the views from holding the activity
    // after unbind.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
