/*
 * Connects CircuseeChallengeDetailActivity to its layout. The constructor looks up each view by
 * id, stores it in the matching field of the activity, and attaches debounced click listeners to
 * five views, all of which forward to the activity's single onClick(View). unbind reverses this by
 * clearing every field and detaching the five listeners. It may run only once per binding, because
 * the first call nulls the target and a second call then throws.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.NoScrollViewPager;
import com.telvovel.android.widget.TagCleandar.CleandarTagView;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.android.widget.rounded.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircuseeChallengeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind treats null
   * as its already-cleared marker.
   */
  private CircuseeChallengeDetailActivity target;

  /**
   * The five clickable views are kept here as well as in the activity's fields, so unbind can
   * still remove their listeners after it has nulled those fields.
   */
  private View shareView;
  private View rewardMoneyView;
  private View rewardTitleView;
  private View commentTitleView;
  private View challengeHintView;

  @UiThread
  public CircuseeChallengeDetailActivity_ViewBinding(CircuseeChallengeDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing under source or the view has a different
   * type. A layout change that drops or retypes a view therefore fails here rather than leaving a
   * null field.
   */
  @UiThread
  public CircuseeChallengeDetailActivity_ViewBinding(final CircuseeChallengeDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so the same instance can be
    // cast into the field, saved for unbind and given a listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMMileage = Utils.findRequiredViewAsType(source, R.id.tv_mMileage, "field 'tvMMileage'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession. doClick passes on
    // the clicked view, so the activity's one onClick can tell the five views apart by the view it
    // receives; the same pattern repeats for the other four below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The view under current_ProgressBar is bound as a TextView, while the one under ProgressBar
    // on the next line is an actual ProgressBar.
    target.currentProgressBar = Utils.findRequiredViewAsType(source, R.id.current_ProgressBar, "field 'currentProgressBar'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.challengeProgress = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgress'", RelativeLayout.class);
    target.tvDateHint = Utils.findRequiredViewAsType(source, R.id.tv_date_hint, "field 'tvDateHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reward_money, "field 'tv_reward_money' and method 'onClick'");
    target.tv_reward_money = Utils.castView(view, R.id.tv_reward_money, "field 'tv_reward_money'", TextView.class);
    rewardMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ryDateHint = Utils.findRequiredViewAsType(source, R.id.ry_date_hint, "field 'ryDateHint'", RelativeLayout.class);
    target.challengeCleandarTitle = Utils.findRequiredViewAsType(source, R.id.challenge_cleandar_title, "field 'challengeCleandarTitle'", TextView.class);
    target.cleandar = Utils.findRequiredViewAsType(source, R.id.cleandar, "field 'cleandar'", CleandarTagView.class);
    // The field vp is filled from the id vps, so the field name and the id differ here.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vps, "field 'vp'", NoScrollViewPager.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_title, "field 'rewardTitle' and method 'onClick'");
    target.rewardTitle = Utils.castView(view, R.id.reward_title, "field 'rewardTitle'", TextView.class);
    rewardTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_title, "field 'commentTitle' and method 'onClick'");
    target.commentTitle = Utils.castView(view, R.id.comment_title, "field 'commentTitle'", TextView.class);
    commentTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    // The two title-line views are bound as plain View with no type check, so only View methods
    // are available through these fields.
    target.rewardTitleLine = Utils.findRequiredView(source, R.id.reward_title_line, "field 'rewardTitleLine'");
    target.commentTitleLine = Utils.findRequiredView(source, R.id.comment_title_line, "field 'commentTitleLine'");
    target.lyTitleLine = Utils.findRequiredViewAsType(source, R.id.ly_title_line, "field 'lyTitleLine'", LinearLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.userIcons = Utils.findRequiredViewAsType(source, R.id.user_icons, "field 'userIcons'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNameHint = Utils.findRequiredViewAsType(source, R.id.tv_user_name_hint, "field 'tvUserNameHint'", TextView.class);
    target.desIcon = Utils.findRequiredViewAsType(source, R.id.des_icon, "field 'desIcon'", ImageView.class);
    target.tvTelvovelHint = Utils.findRequiredViewAsType(source, R.id.tv_telvovel_hint, "field 'tvTelvovelHint'", TextView.class);
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.code_icon, "field 'codeIcon'", ImageView.class);
    // ry_qrcode is bound as a ScrollView, as is scrollView on the next line, but the two come from
    // separate ids.
    target.ry_qrcode = Utils.findRequiredViewAsType(source, R.id.ry_qrcode, "field 'ry_qrcode'", ScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvUserNameDesDay = Utils.findRequiredViewAsType(source, R.id.tv_user_name_des_day, "field 'tvUserNameDesDay'", TextView.class);
    target.tvUserNameDesMileage = Utils.findRequiredViewAsType(source, R.id.tv_user_name_des_mileage, "field 'tvUserNameDesMileage'", TextView.class);
    target.tvUserNameDesMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_name_des_money, "field 'tvUserNameDesMoney'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.llyDes = Utils.findRequiredViewAsType(source, R.id.lly_des, "field 'llyDes'", LinearLayout.class);
    // Last of the five clickable views; unbind removes its listener together with the other four.
    view = Utils.findRequiredView(source, R.id.tv_challenge_hint, "field 'tvChallengeHint' and method 'onClick'");
    target.tvChallengeHint = Utils.castView(view, R.id.tv_challenge_hint, "field 'tvChallengeHint'", TextView.class);
    challengeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these lookups does not affect the result, since each one searches source
    // independently.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the field can be nulled before the activity's
    // fields are cleared through the local.
    CircuseeChallengeDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of touching an activity
    // that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so later code sees
    // null rather than views from this binding.
    target.titlebar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMMileage = null;
    target.tvMoney = null;
    target.share = null;
    target.tv = null;
    target.currentProgressBar = null;
    target.ProgressBar = null;
    target.challengeProgress = null;
    target.tvDateHint = null;
    target.tv_reward_money = null;
    target.ryDateHint = null;
    target.challengeCleandarTitle = null;
    target.cleandar = null;
    target.vp = null;
    target.icon = null;
    target.tvPlanTitle = null;
    target.rewardTitle = null;
    target.commentTitle = null;
    target.lyTitle = null;
    target.rewardTitleLine = null;
    target.commentTitleLine = null;
    target.lyTitleLine = null;
    target.headIcon = null;
    target.userIcons = null;
    target.tvUserName = null;
    target.tvUserNameHint = null;
    target.desIcon = null;
    target.tvTelvovelHint = null;
    target.codeIcon = null;
    target.ry_qrcode = null;
    target.scrollView = null;
    target.tvUserNameDesDay = null;
    target.tvUserNameDesMileage = null;
    target.tvUserNameDesMoney = null;
    target.tv2 = null;
    target.llyDes = null;
    target.tvChallengeHint = null;
    target.parent = null;

    // Listeners are removed through the saved views rather than the activity's fields, because
    // those fields were nulled above; each saved view is then dropped.
    shareView.setOnClickListener(null);
    shareView = null;
    rewardMoneyView.setOnClickListener(null);
    rewardMoneyView = null;
    rewardTitleView.setOnClickListener(null);
    rewardTitleView = null;
    commentTitleView.setOnClickListener(null);
    commentTitleView = null;
    challengeHintView.setOnClickListener(null);
    challengeHintView = null;
  }
}
