/*
 * Binds MyWalletActivity's views into its fields by resource id and routes clicks from six of them
 * to the activity's onClick. That single onClick uses the view id to pick the action. The views
 * that receive listeners are also stored in fields of this class, so unbind can remove their
 * listeners after the activity's own fields have been nulled. Binding happens once, in the
 * constructor. unbind may be called once; a second call throws because the target reference is
 * already null.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind checks and clears it first.
   */
  private MyWalletActivity target;

  /**
   * One field per clickable view (withdraw, penalty row, Alipay row, WeChat row, transaction
   * record row, gold row) so each listener can be detached in unbind.
   */
  private View btnWithdrawView;

  private View layoutPunishMoneyView;

  private View layoutAlipayView;

  private View layoutWeixinView;

  private View layoutTransactionRecordView;

  private View telvovelMoneyView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binding against the decor view searches the whole window, so the activity's content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or has a
    // different type, so the layout must contain every id bound here.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
    // Clickable views are looked up once as a plain View, then cast for the field and given a
    // listener using the same instance.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onClick'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", TextView.class);
    btnWithdrawView = view;
    // Debounced so a burst of taps produces one onClick call; the activity's switch on view id
    // decides what the tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field and no listener, so they need no entry in unbind's listener
    // section.
    target.mFreezeMoney = Utils.findRequiredViewAsType(source, R.id.FreezeMoney, "field 'mFreezeMoney'", TextView.class);
    target.mTvTipsPenalty = Utils.findRequiredViewAsType(source, R.id.tv_tips_penalty, "field 'mTvTipsPenalty'", TextView.class);
    target.mPunishMoney = Utils.findRequiredViewAsType(source, R.id.PunishMoney, "field 'mPunishMoney'", TextView.class);
    target.mTvHealthyRed = Utils.findRequiredViewAsType(source, R.id.tv_healthy_red, "field 'mTvHealthyRed'", TextView.class);
    target.mTvHealthyRedRigthico = Utils.findRequiredViewAsType(source, R.id.tv_healthy_red_rigthico, "field 'mTvHealthyRedRigthico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutPunishMoney, "field 'mLayoutPunishMoney' and method 'onClick'");
    target.mLayoutPunishMoney = Utils.castView(view, R.id.layoutPunishMoney, "field 'mLayoutPunishMoney'", RelativeLayout.class);
    layoutPunishMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTipsWithdrawWay = Utils.findRequiredViewAsType(source, R.id.tv_tips_Withdraw_way, "field 'mTvTipsWithdrawWay'", TextView.class);
    target.mImgalipay = Utils.findRequiredViewAsType(source, R.id.imgalipay, "field 'mImgalipay'", ImageView.class);
    target.mTvalipay = Utils.findRequiredViewAsType(source, R.id.tvalipay, "field 'mTvalipay'", TextView.class);
    target.mImgalipayImg = Utils.findRequiredViewAsType(source, R.id.imgalipay_img, "field 'mImgalipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'", RelativeLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgweixi = Utils.findRequiredViewAsType(source, R.id.imgweixi, "field 'mImgweixi'", ImageView.class);
    target.mTvweixin = Utils.findRequiredViewAsType(source, R.id.tvweixin, "field 'mTvweixin'", TextView.class);
    target.mWeixirightImg = Utils.findRequiredViewAsType(source, R.id.weixiright_img, "field 'mWeixirightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'mLayoutWeixin' and method 'onClick'");
    target.mLayoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'mLayoutWeixin'", RelativeLayout.class);
    layoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty layout is bound like any other view; the activity uses it to show loading, error
    // and content states for the account request.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.EmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutTransactionRecord, "field 'layoutTransactionRecord' and method 'onClick'");
    target.layoutTransactionRecord = Utils.castView(view, R.id.layoutTransactionRecord, "field 'layoutTransactionRecord'", RelativeLayout.class);
    layoutTransactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; the activity exposes it through getCooperateView.
    target.cooperate = Utils.findRequiredViewAsType(source, R.id.cooperate, "field 'cooperate'", ImageView.class);
    target.telvovelMoneyNum = Utils.findRequiredViewAsType(source, R.id.telvovel_money_num, "field 'telvovelMoneyNum'", TextView.class);
    // The gold row is the sixth click target; its count text is bound just above as a separate
    // non-clickable field.
    view = Utils.findRequiredView(source, R.id.telvovel_money, "field 'telvovelMoney' and method 'onClick'");
    target.telvovelMoney = Utils.castView(view, R.id.telvovel_money, "field 'telvovelMoney'", RelativeLayout.class);
    telvovelMoneyView = view;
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
    MyWalletActivity target = this.target;
    // Calling unbind again after bindings were cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the ones without listeners, so
    // the activity no longer references the view tree.
    target.mTitlebar = null;
    target.mMoney = null;
    target.mBtnWithdraw = null;
    target.mFreezeMoney = null;
    target.mTvTipsPenalty = null;
    target.mPunishMoney = null;
    target.mTvHealthyRed = null;
    target.mTvHealthyRedRigthico = null;
    target.mLayoutPunishMoney = null;
    target.mTvTipsWithdrawWay = null;
    target.mImgalipay = null;
    target.mTvalipay = null;
    target.mImgalipayImg = null;
    target.mLayoutAlipay = null;
    target.mImgweixi = null;
    target.mTvweixin = null;
    target.mWeixirightImg = null;
    target.mLayoutWeixin = null;
    target.mEmptyLayout = null;
    target.layoutTransactionRecord = null;
    target.cooperate = null;
    target.telvovelMoneyNum = null;
    target.telvovelMoney = null;

    // Removing listeners breaks the reference from each view back to the activity through the
    // anonymous listener, then the stored view reference itself is dropped.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    layoutPunishMoneyView.setOnClickListener(null);
    layoutPunishMoneyView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    layoutTransactionRecordView.setOnClickListener(null);
    layoutTransactionRecordView = null;
    telvovelMoneyView.setOnClickListener(null);
    telvovelMoneyView = null;
  }
}
