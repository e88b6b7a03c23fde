/*
 * Binds the payment-method dialog's widgets to fields on the target dialog and sends clicks from
 * five views to its single onClick handler. The constructor finds each view in the inflated source
 * and writes it into the target. It keeps a private reference to every clickable view so that
 * unbind can later detach that view's listener. Calls must come in order: the constructor first,
 * then at most one unbind.
 */
package com.telvovel.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class PayMentMethodDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private PayMentMethodDialog target;

  private View viewPunishMoneyLayout;

  /**
   * Holds the close button, which the target has no field for, so this is the only reference to it
   * here.
   */
  private View view;

  private View viewWeixinLayout;

  private View viewAliLayout;

  private View viewBalanceLayout;

  @UiThread
  public PayMentMethodDialog_ViewBinding(final PayMentMethodDialog target, View source) {
    this.target = target;

    // This local shadows the field of the same name, which is why the close button is stored
    // through this.view.
    View view;
    target.mTvPunishMoneyExplain = Utils.findRequiredViewAsType(source, R.id.tv_PunishMoney_explain, "field 'mTvPunishMoneyExplain'", TextView.class);
    target.mBtnPunishMoney = Utils.findRequiredViewAsType(source, R.id.btn_PunishMoney, "field 'mBtnPunishMoney'", RadioButton.class);
    // Throws if the source layout lacks this id, so every id looked up here must exist in the
    // dialog's layout.
    view = Utils.findRequiredView(source, R.id.layout_PunishMoney, "field 'mLayoutPunishMoney' and method 'onClick'");
    target.mLayoutPunishMoney = Utils.castView(view, R.id.layout_PunishMoney, "field 'mLayoutPunishMoney'", LinearLayout.class);
    viewPunishMoneyLayout = view;
    // Each debouncing listener drops clicks that arrive in quick succession and forwards the
    // tapped view. target.onClick must therefore tell the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'mBtnWeixin'", RadioButton.class);
    target.mBtnAli = Utils.findRequiredViewAsType(source, R.id.btn_ali, "field 'mBtnAli'", RadioButton.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", TextView.class);
    target.mBtnBalance = Utils.findRequiredViewAsType(source, R.id.btn_balance, "field 'mBtnBalance'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onClick'");
    viewWeixinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali, "method 'onClick'");
    viewAliLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'onClick'");
    viewBalanceLayout = view;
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
    PayMentMethodDialog target = this.target;
    // A second unbind call stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPunishMoneyExplain = null;
    target.mBtnPunishMoney = null;
    target.mLayoutPunishMoney = null;
    target.mBtnWeixin = null;
    target.mBtnAli = null;
    target.mTvBalance = null;
    target.mBtnBalance = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that capture the
    // target dialog. No local named view exists in this method, so view here means the
    // close-button field.
    viewPunishMoneyLayout.setOnClickListener(null);
    viewPunishMoneyLayout = null;
    view.setOnClickListener(null);
    view = null;
    viewWeixinLayout.setOnClickListener(null);
    viewWeixinLayout = null;
    viewAliLayout.setOnClickListener(null);
    viewAliLayout = null;
    viewBalanceLayout.setOnClickListener(null);
    viewBalanceLayout = null;
  }
}
