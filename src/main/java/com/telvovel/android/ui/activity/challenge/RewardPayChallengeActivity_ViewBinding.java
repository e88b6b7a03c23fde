/*
 * Binds the layout's views into RewardPayChallengeActivity's fields, routes taps on the commit
 * view to its onClick, and clears all of these on unbind. The one-argument constructor uses the
 * activity window's decor view as the root for the lookups. unbind works once; a second call
 * throws because target has already been set to null.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class RewardPayChallengeActivity_ViewBinding implements Unbinder {
  private RewardPayChallengeActivity target;

  private View commitView;

  @UiThread
  public RewardPayChallengeActivity_ViewBinding(RewardPayChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardPayChallengeActivity_ViewBinding(final RewardPayChallengeActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not of the given type, so layout changes must keep these ids and types.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", TextView.class);
    target.mTvPayMoeyNumber = Utils.findRequiredViewAsType(source, R.id.tvPayMoeyNumber, "field 'mTvPayMoeyNumber'", TextView.class);
    target.cooperate = Utils.findRequiredViewAsType(source, R.id.cooperate, "field 'cooperate'", ImageView.class);
    target.ivWeixinIcon = Utils.findRequiredViewAsType(source, R.id.iv_weixin_icon, "field 'ivWeixinIcon'", ImageView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvWeixinExplain = Utils.findRequiredViewAsType(source, R.id.tv_weixin_explain, "field 'tvWeixinExplain'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.inputRewardMomey = Utils.findRequiredViewAsType(source, R.id.input_reward_momey, "field 'inputRewardMomey'", EditText.class);
    // The commit view is both a field and the click source, so the raw view is kept in commitView
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // ButterKnife's debouncing listener ignores taps that arrive while an earlier click is still
    // being dispatched, which limits double submission of a payment.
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
    RewardPayChallengeActivity target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvBalance = null;
    target.mTvPayMoeyNumber = null;
    target.cooperate = null;
    target.ivWeixinIcon = null;
    target.tvWeixin = null;
    target.tvWeixinExplain = null;
    target.tv = null;
    target.inputRewardMomey = null;
    target.commit = null;

    // Detaching the listener stops later taps from calling into an activity whose fields are now
    // null.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
