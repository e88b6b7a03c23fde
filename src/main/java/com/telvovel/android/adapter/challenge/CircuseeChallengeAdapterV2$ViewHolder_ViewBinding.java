/*
 * Wires each view field of CircuseeChallengeAdapterV2.ViewHolder to its view inside one inflated
 * row, and later releases those references. ButterKnife.bind, called from the holder's
 * constructor, finds this class by name and runs its constructor. The constructor resolves every
 * field by resource id under the row's root view. unbind clears the same fields once the row is
 * done with. The holder's field names and types must match the ids and view classes in the row
 * layout, or binding fails as soon as the holder is created.
 */
package com.telvovel.android.adapter.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.rounded.RoundedImageView;

/**
 * Each instance serves exactly one holder. Its lifecycle is construct, then use, then at most one
 * unbind.
 */
public class CircuseeChallengeAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holds the holder whose fields get set. It becomes null after unbind, and that null is how
   * a second unbind call is detected.
   */
  private CircuseeChallengeAdapterV2.ViewHolder target;

  /**
   * This runs on the UI thread during the holder's construction. Each lookup searches under source
   * for the id and casts the result to the field's declared type. A missing id or a view of the
   * wrong class throws right here, and the message names the field. A broken layout therefore
   * fails on the first row bind rather than later in onBindViewHolder.
   */
  @UiThread
  public CircuseeChallengeAdapterV2$ViewHolder_ViewBinding(CircuseeChallengeAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    // The order of these lookups does not matter. They only need to cover every field annotated
    // with @BindView in the holder.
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
    target.Top_reward = Utils.findRequiredViewAsType(source, R.id.Top_reward, "field 'Top_reward'", TextView.class);
    target.ry_create = Utils.findRequiredViewAsType(source, R.id.ry_create, "field 'ry_create'", RelativeLayout.class);
    target.top_parent = Utils.findRequiredViewAsType(source, R.id.top_parent, "field 'top_parent'", RelativeLayout.class);
    target.my_challenge_empty = Utils.findRequiredViewAsType(source, R.id.my_challenge_empty, "field 'my_challenge_empty'", RelativeLayout.class);
    target.top_icon = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'top_icon'", ImageView.class);
    target.myBtnStart = Utils.findRequiredViewAsType(source, R.id.my_btn_start, "field 'myBtnStart'", TextView.class);
    target.myStateIcon = Utils.findRequiredViewAsType(source, R.id.my_state_icon, "field 'myStateIcon'", ImageView.class);
    target.myTvTitle = Utils.findRequiredViewAsType(source, R.id.my_tv_title, "field 'myTvTitle'", TextView.class);
    target.myTvDate = Utils.findRequiredViewAsType(source, R.id.my_tv_date, "field 'myTvDate'", TextView.class);
    target.myTvMilesDay = Utils.findRequiredViewAsType(source, R.id.my_tv_miles_day, "field 'myTvMilesDay'", TextView.class);
    target.myTvMilesTotal = Utils.findRequiredViewAsType(source, R.id.my_tv_miles_total, "field 'myTvMilesTotal'", TextView.class);
    target.myTvMoney = Utils.findRequiredViewAsType(source, R.id.my_tv_money, "field 'myTvMoney'", TextView.class);
    target.myLlyParent = Utils.findRequiredViewAsType(source, R.id.my_lly_parent, "field 'myLlyParent'", LinearLayout.class);
    target.myRyParent = Utils.findRequiredViewAsType(source, R.id.my_ry_parent, "field 'myRyParent'", RelativeLayout.class);
    // The myLine field is declared as a plain View, so no cast to a narrower class is requested.
    target.myLine = Utils.findRequiredView(source, R.id.my_line, "field 'myLine'");
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_ProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.myTvProgress = Utils.findRequiredViewAsType(source, R.id.my_tv_progress, "field 'myTvProgress'", TextView.class);
    target.myParent = Utils.findRequiredViewAsType(source, R.id.my_parent, "field 'myParent'", RelativeLayout.class);
  }

  /**
   * The holder is detached from this binding first and its views are nulled afterwards. The holder
   * then no longer keeps references to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircuseeChallengeAdapterV2.ViewHolder target = this.target;
    // Calling unbind twice is treated as a usage error rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor needs a
    // matching line in this list.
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
    target.Top_reward = null;
    target.ry_create = null;
    target.top_parent = null;
    target.my_challenge_empty = null;
    target.top_icon = null;
    target.myBtnStart = null;
    target.myStateIcon = null;
    target.myTvTitle = null;
    target.myTvDate = null;
    target.myTvMilesDay = null;
    target.myTvMilesTotal = null;
    target.myTvMoney = null;
    target.myLlyParent = null;
    target.myRyParent = null;
    target.myLine = null;
    target.myProgressBar = null;
    target.myTvProgress = null;
    target.myParent = null;
  }
}
