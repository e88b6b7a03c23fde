/*
 * Connects ChallengeDetailActivity's fields to the views in its layout. It also gives five
 * clickable views (reward, start_run, reward_title, comment_title and tv_challenge_hint) a
 * DebouncingOnClickListener, and each listener forwards to target.onClick. Every one of those five
 * views is also kept in its own view… field, so unbind can remove its listener later. The
 * constructor must run before the activity uses any of the fields. unbind reverses the work in two
 * steps: it nulls every bound field, then detaches and drops the kept click views. A second unbind
 * throws.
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
import com.telvovel.android.widget.SimpleTitleBarView;
import com.telvovel.android.widget.TagCleandar.CleandarTagView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChallengeDetailActivity_ViewBinding implements Unbinder {
  private ChallengeDetailActivity target;

  /**
   * Holds the reward view once it is bound, so unbind can take its click listener off.
   */
  private View view2131297171;

  /**
   * Holds the start_run view for the same reason: its listener is removed in unbind.
   */
  private View view2131297284;

  /**
   * Holds the reward_title view so its listener can be removed in unbind.
   */
  private View view2131297172;

  /**
   * Holds the comment_title view so its listener can be removed in unbind.
   */
  private View view2131296568;

  /**
   * Holds the tv_challenge_hint view so its listener can be removed in unbind.
   */
  private View view2131297438;

  @UiThread
  public ChallengeDetailActivity_ViewBinding(ChallengeDetailActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeDetailActivity_ViewBinding(final ChallengeDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is found as a plain View, cast
    // into its field, stored in its view… field, and then given a listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMMileage = Utils.findRequiredViewAsType(source, R.id.tv_mMileage, "field 'tvMMileage'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The message names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onClick'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", TextView.class);
    view2131297171 = view;
    // The ButterKnife debouncing listener ignores clicks that arrive too quickly after a previous
    // one. All five listeners call the same onClick and pass the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // This field is bound as a TextView, while the ProgressBar field on the next line holds the
    // actual ProgressBar widget.
    target.currentProgressBar = Utils.findRequiredViewAsType(source, R.id.current_ProgressBar, "field 'currentProgressBar'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.challengeProgress = Utils.findRequiredViewAsType(source, R.id.challenge_progress, "field 'challengeProgress'", RelativeLayout.class);
    target.tvDateHint = Utils.findRequiredViewAsType(source, R.id.tv_date_hint, "field 'tvDateHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_run, "field 'startRun' and method 'onClick'");
    target.startRun = Utils.castView(view, R.id.start_run, "field 'startRun'", TextView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ryDateHint = Utils.findRequiredViewAsType(source, R.id.ry_date_hint, "field 'ryDateHint'", RelativeLayout.class);
    target.challengeCleandarTitle = Utils.findRequiredViewAsType(source, R.id.challenge_cleandar_title, "field 'challengeCleandarTitle'", TextView.class);
    target.cleandar = Utils.findRequiredViewAsType(source, R.id.cleandar, "field 'cleandar'", CleandarTagView.class);
    // The field vp is bound from the id vps, so the field name and the id differ here.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vps, "field 'vp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.reward_title, "field 'rewardTitle' and method 'onClick'");
    target.rewardTitle = Utils.castView(view, R.id.reward_title, "field 'rewardTitle'", TextView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_title, "field 'commentTitle' and method 'onClick'");
    target.commentTitle = Utils.castView(view, R.id.comment_title, "field 'commentTitle'", TextView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    // rewardTitleLine and commentTitleLine are found with findRequiredView and never cast, so they
    // are bound as plain View.
    target.rewardTitleLine = Utils.findRequiredView(source, R.id.reward_title_line, "field 'rewardTitleLine'");
    target.commentTitleLine = Utils.findRequiredView(source, R.id.comment_title_line, "field 'commentTitleLine'");
    target.lyTitleLine = Utils.findRequiredViewAsType(source, R.id.ly_title_line, "field 'lyTitleLine'", LinearLayout.class);
    target.ryParent = Utils.findRequiredViewAsType(source, R.id.ry_parent, "field 'ryParent'", RelativeLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.userIcons = Utils.findRequiredViewAsType(source, R.id.user_icons, "field 'userIcons'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNameHint = Utils.findRequiredViewAsType(source, R.id.tv_user_name_hint, "field 'tvUserNameHint'", TextView.class);
    target.desIcon = Utils.findRequiredViewAsType(source, R.id.des_icon, "field 'desIcon'", ImageView.class);
    target.tvTelvovelHint = Utils.findRequiredViewAsType(source, R.id.tv_telvovel_hint, "field 'tvTelvovelHint'", TextView.class);
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.code_icon, "field 'codeIcon'", ImageView.class);
    // Like scrollView below, ry_qrcode is bound as a ScrollView.
    target.ry_qrcode = Utils.findRequiredViewAsType(source, R.id.ry_qrcode, "field 'ry_qrcode'", ScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvUserNameDesDay = Utils.findRequiredViewAsType(source, R.id.tv_user_name_des_day, "field 'tvUserNameDesDay'", TextView.class);
    target.tvUserNameDesMileage = Utils.findRequiredViewAsType(source, R.id.tv_user_name_des_mileage, "field 'tvUserNameDesMileage'", TextView.class);
    target.tvUserNameDesMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_name_des_money, "field 'tvUserNameDesMoney'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.llyDes = Utils.findRequiredViewAsType(source, R.id.lly_des, "field 'llyDes'", LinearLayout.class);
    // This is the last of the five clickable views. Its wiring follows the same pattern as reward
    // above.
    view = Utils.findRequiredView(source, R.id.tv_challenge_hint, "field 'tvChallengeHint' and method 'onClick'");
    target.tvChallengeHint = Utils.castView(view, R.id.tv_challenge_hint, "field 'tvChallengeHint'", TextView.class);
    view2131297438 = view;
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
    ChallengeDetailActivity target = this.target;
    // The guard comes before any clearing, so a repeated call throws here and never reaches the
    // view… fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the field references that the constructor set on the activity.
    target.titlebar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMMileage = null;
    target.tvMoney = null;
    target.reward = null;
    target.tv = null;
    target.currentProgressBar = null;
    target.ProgressBar = null;
    target.challengeProgress = null;
    target.tvDateHint = null;
    target.startRun = null;
    target.ryDateHint = null;
    target.challengeCleandarTitle = null;
    target.cleandar = null;
    target.vp = null;
    target.rewardTitle = null;
    target.commentTitle = null;
    target.lyTitle = null;
    target.rewardTitleLine = null;
    target.commentTitleLine = null;
    target.lyTitleLine = null;
    target.ryParent = null;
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

    // The listeners are detached before the stored views are dropped, so these views stop
    // forwarding clicks to the unbound activity.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
  }
}
