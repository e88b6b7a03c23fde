/*
 * Connects the fields of a RewardCircuseeChallengeAdapter row holder to the views of its row and
 * later releases them. The constructor finds each id under source and assigns it to the matching
 * field. unbind clears the stored target before nulling every field, so each instance serves one
 * bind followed by one unbind.
 */
package com.telvovel.android.adapter.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.rounded.RoundedImageView;

public class RewardCircuseeChallengeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run.
   */
  private RewardCircuseeChallengeAdapter.ViewHolder target;

  /**
   * Every lookup is required and typed: a missing id, or a view of another class, throws with the
   * quoted field name in the message. icon must be a RoundedImageView.
   */
  @UiThread
  public RewardCircuseeChallengeAdapter$ViewHolder_ViewBinding(RewardCircuseeChallengeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMilesDay = Utils.findRequiredViewAsType(source, R.id.tv_miles_day, "field 'tvMilesDay'", TextView.class);
    target.tvMilesTotal = Utils.findRequiredViewAsType(source, R.id.tv_miles_total, "field 'tvMilesTotal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardCircuseeChallengeAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views, so later reads see null.
    target.btnReward = null;
    target.icon = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMilesDay = null;
    target.tvMilesTotal = null;
    target.tvMoney = null;
    target.ProgressBar = null;
    target.tvProgress = null;
    target.parent = null;
  }
}
