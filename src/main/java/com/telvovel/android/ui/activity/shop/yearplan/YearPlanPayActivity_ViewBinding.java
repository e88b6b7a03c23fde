/*
 * Binds the pay screen's views from a root view into the activity's fields and wires clicks on the
 * commit view to the activity's onClick. unbind clears the fields and detaches that listener. The
 * constructor needs the layout already inflated, and unbind may run only once.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class YearPlanPayActivity_ViewBinding implements Unbinder {
  private YearPlanPayActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View commitView;

  @UiThread
  public YearPlanPayActivity_ViewBinding(YearPlanPayActivity target) {
    // Searches from the window's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearPlanPayActivity_ViewBinding(final YearPlanPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", TextView.class);
    target.tv_mMileage = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_mMileage'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tvPayMoey, "field 'tv_money'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvHints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tvHints'", TextView.class);
    target.ivWeixinIcon = Utils.findRequiredViewAsType(source, R.id.iv_weixin_icon, "field 'ivWeixinIcon'", ImageView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvWeixinExplain = Utils.findRequiredViewAsType(source, R.id.tv_weixin_explain, "field 'tvWeixinExplain'", TextView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    // The commit view is looked up once and used twice: it is cast into the commit field and given
    // the click listener. That is why the error text for a missing id names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled on the main thread
    // after the first one, so a quick double tap does not send a payment twice. It calls onClick
    // with the clicked view, whose id onClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearPlanPayActivity target = this.target;
    // A binding that is already unbound has a null target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvBalance = null;
    target.tv_mMileage = null;
    target.tv_money = null;
    target.icon = null;
    target.tvMoney = null;
    target.tvHints = null;
    target.ivWeixinIcon = null;
    target.tvWeixin = null;
    target.tvWeixinExplain = null;
    target.layoutBalance = null;
    target.commit = null;
    target.tvHint = null;

    // The anonymous listener holds the activity, so it is removed from the view before the
    // reference is dropped. Otherwise the view would keep the activity reachable.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
