/*
 * Binds each view field of a MyChallengeAdapter row holder to its view in a row layout and later
 * clears those fields. The constructor looks up every id under the given source view and stores
 * each result in the matching holder field. unbind first drops the held target and then nulls each
 * field. The constructor and unbind are meant to run in that order, once each.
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

public class MyChallengeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder that was filled so unbind can reach the same fields; null after unbind marks
   * this binding as spent.
   */
  private MyChallengeAdapter.ViewHolder target;

  /**
   * Each lookup is required: if an id is missing under source, or the view is not of the stated
   * class, the lookup throws, and the quoted description names the field in the message.
   */
  @UiThread
  public MyChallengeAdapter$ViewHolder_ViewBinding(MyChallengeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMilesDay = Utils.findRequiredViewAsType(source, R.id.tv_miles_day, "field 'tvMilesDay'", TextView.class);
    target.tvMilesTotal = Utils.findRequiredViewAsType(source, R.id.tv_miles_total, "field 'tvMilesTotal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.llyParent = Utils.findRequiredViewAsType(source, R.id.lly_parent, "field 'llyParent'", LinearLayout.class);
    // line is looked up without a type check because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChallengeAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops referring to the holder and any
    // later call hits the check above.
    this.target = null;

    // Nulling every field stops the holder from holding the row's views; any access after this
    // sees null.
    target.btnStart = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMilesDay = null;
    target.tvMilesTotal = null;
    target.tvMoney = null;
    target.ProgressBar = null;
    target.tvProgress = null;
    target.parent = null;
    target.stateIcon = null;
    target.llyParent = null;
    target.line = null;
  }
}
