/*
 * Wires the withdraw screen's views into a WithdrawActivity and routes clicks back to it. The
 * constructor looks up each view by id under the given root and stores it in an activity field.
 * The Alipay row, the money row and the push button each get a debouncing click listener that
 * forwards to target.onClick. Those three views are also kept here, so unbind, which may run only
 * once, can null the activity's fields and then detach each listener.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Holds the Alipay row so unbind can detach its listener; the next two view fields do the same
   * for the money row and the push button.
   */
  private View view2131296891;

  private View view2131296907;

  private View view2131297127;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so a layout mismatch fails here instead of
    // later with a null field.
    target.mIvAlipayIcon = Utils.findRequiredViewAsType(source, R.id.iv_alipay_icon, "field 'mIvAlipayIcon'", ImageView.class);
    target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    target.mImgalipayImg = Utils.findRequiredViewAsType(source, R.id.imgalipay_img, "field 'mImgalipayImg'", ImageView.class);
    // Clickable views are fetched untyped first, so the same reference serves the cast field, the
    // saved field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'", LinearLayout.class);
    view2131296891 = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_money, "field 'mLayoutMoney' and method 'onClick'");
    target.mLayoutMoney = Utils.castView(view, R.id.layout_money, "field 'mLayoutMoney'", LinearLayout.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'mPush' and method 'onClick'");
    target.mPush = Utils.castView(view, R.id.push, "field 'mPush'", Button.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvTipsWithdrawWay = Utils.findRequiredViewAsType(source, R.id.tv_tips_Withdraw_way, "field 'mTvTipsWithdrawWay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDefaluct = Utils.findRequiredViewAsType(source, R.id.tv_defaluct, "field 'tvDefaluct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind is rejected: target is nulled right after this check, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAlipayIcon = null;
    target.mTvAlipay = null;
    target.mImgalipayImg = null;
    target.mLayoutAlipay = null;
    target.mEditMoney = null;
    target.mLayoutMoney = null;
    target.mPush = null;
    target.mTitlebar = null;
    target.mTvTipsWithdrawWay = null;
    target.tvType = null;
    target.tvDefaluct = null;

    // Detaching the listeners drops each view's reference to the activity through the captured
    // target.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
