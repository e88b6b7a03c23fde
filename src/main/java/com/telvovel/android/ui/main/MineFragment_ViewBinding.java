/*
 * Binds MineFragment's header, counters and menu rows from an inflated layout and sends every
 * clickable one to the fragment's single onClick. Each clickable view is looked up once, cast into
 * its field, stored in a matching view field and given a DebouncingOnClickListener. Views that are
 * only shown get no listener. unbind reverses this: it clears the target, nulls all thirty-four
 * fields and detaches the twenty-six listeners through the stored views. A lookup throws when its
 * id is missing from the layout, naming the field.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.telvovel.android.widget.CommonItem;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared at the start of unbind,
   * which is how a repeated unbind is caught.
   */
  private MineFragment target;

  /**
   * One field per clickable view, twenty-six in all, kept only so unbind can remove its listener.
   * Each must be paired with a detach line in unbind.
   */
  private View viewTvInfo;
  private View viewTvSig;
  private View viewCircle;
  private View viewIvBg;
  private View viewLike;
  private View viewStudent;
  private View viewMineCoach;
  private View viewBgimage;
  private View viewToeditpersondata;
  private View viewTvNickname;
  private View viewRunningRecord;
  private View viewShopping;
  private View viewSettings;
  private View viewFeedback;
  private View viewHate;
  private View viewGroupRunningRecord;
  private View viewTake;
  private View viewFollowTimeline;
  private View viewSystemMessage;
  private View viewSendHealthy;
  private View viewReceivedHealthy;
  private View viewWelfare;
  private View viewYearPlan;
  private View viewMyWallet;
  private View viewMyRunCircle;
  private View viewMyFollowsList;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;
    // tv_info goes to tvInfo as a TextView; the description string is used only in the error
    // message when the id is absent.
    View view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    viewTvInfo = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the main thread has
    // re-enabled clicks after the previous one, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls this one method, so onClick must branch on the
        // view's id.
        target.onClick(p0);
      }
    });
    // tv_sig goes through the same steps as tv_info: find it, cast it to TextView, keep the view,
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_sig, "field 'tvSig' and method 'onClick'");
    target.tvSig = Utils.castView(view, R.id.tv_sig, "field 'tvSig'", TextView.class);
    viewTvSig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle, "field 'circle' and method 'onClick'");
    target.circle = Utils.castView(view, R.id.circle, "field 'circle'", CommonItem.class);
    viewCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both counters are TextViews bound by findRequiredViewAsType, which finds and casts in one
    // call and keeps no view for unbind.
    target.circleUnreadCount = Utils.findRequiredViewAsType(source, R.id.circle_unread_count, "field 'circleUnreadCount'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    // The id iv_bg is bound to mIvBg, not to a field named after the id.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'mIvBg' and method 'onClick'");
    target.mIvBg = Utils.castView(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    viewIvBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // like goes to likeText; hate, further down, goes to hateText in the same way.
    view = Utils.findRequiredView(source, R.id.like, "field 'likeText' and method 'onClick'");
    target.likeText = Utils.castView(view, R.id.like, "field 'likeText'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // student and mineCoach are both CommonItem rows that share onClick.
    view = Utils.findRequiredView(source, R.id.student, "field 'student' and method 'onClick'");
    target.student = Utils.castView(view, R.id.student, "field 'student'", CommonItem.class);
    viewStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coach, "field 'mineCoach' and method 'onClick'");
    target.mineCoach = Utils.castView(view, R.id.mine_coach, "field 'mineCoach'", CommonItem.class);
    viewMineCoach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arrow and mineParent are bound only for display; a tap on them reaches no handler from this
    // class.
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.mineParent = Utils.findRequiredViewAsType(source, R.id.mine_parent, "field 'mineParent'", LinearLayout.class);
    // bgimage is a LinearLayout held in mBgimage; if the layout had another type under this id,
    // the cast would throw here.
    view = Utils.findRequiredView(source, R.id.bgimage, "field 'mBgimage' and method 'onClick'");
    target.mBgimage = Utils.castView(view, R.id.bgimage, "field 'mBgimage'", LinearLayout.class);
    viewBgimage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toeditpersondata is a CircleImageView held in mToeditpersondata, and its taps also land in
    // onClick.
    view = Utils.findRequiredView(source, R.id.toeditpersondata, "field 'mToeditpersondata' and method 'onClick'");
    target.mToeditpersondata = Utils.castView(view, R.id.toeditpersondata, "field 'mToeditpersondata'", CircleImageView.class);
    viewToeditpersondata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_nickname fills mTvNickname and, like toeditpersondata just above, sends taps to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onClick'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id RunningRecord starts with a capital letter, and the field adds an m prefix.
    // GroupRunningRecord below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.RunningRecord, "field 'mRunningRecord' and method 'onClick'");
    target.mRunningRecord = Utils.castView(view, R.id.RunningRecord, "field 'mRunningRecord'", CommonItem.class);
    viewRunningRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shopping keeps the id's name without a prefix, unlike mSettings just below.
    view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'onClick'");
    target.shopping = Utils.castView(view, R.id.shopping, "field 'shopping'", CommonItem.class);
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // settings becomes mSettings; the four fields after it get no click handling.
    view = Utils.findRequiredView(source, R.id.settings, "field 'mSettings' and method 'onClick'");
    target.mSettings = Utils.castView(view, R.id.settings, "field 'mSettings'", CommonItem.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mMileage, mGetMoney, mBreakMoney and mWxgzh take no listener. mWxgzh is a CommonItem like
    // the clickable rows but gets no listener here.
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'mMileage'", TextView.class);
    target.mGetMoney = Utils.findRequiredViewAsType(source, R.id.GetMoney, "field 'mGetMoney'", TextView.class);
    target.mBreakMoney = Utils.findRequiredViewAsType(source, R.id.BreakMoney, "field 'mBreakMoney'", TextView.class);
    target.mWxgzh = Utils.findRequiredViewAsType(source, R.id.wxgzh, "field 'mWxgzh'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.feedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.feedback, "field 'mFeedback'", CommonItem.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hate, "field 'hateText' and method 'onClick'");
    target.hateText = Utils.castView(view, R.id.hate, "field 'hateText'", TextView.class);
    viewHate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // GroupRunningRecord binds to mGroupRunningRecord as a CommonItem, and its click goes to
    // onClick like RunningRecord's.
    view = Utils.findRequiredView(source, R.id.GroupRunningRecord, "field 'mGroupRunningRecord' and method 'onClick'");
    target.mGroupRunningRecord = Utils.castView(view, R.id.GroupRunningRecord, "field 'mGroupRunningRecord'", CommonItem.class);
    viewGroupRunningRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // take is a CommonItem row bound under its id's own name.
    view = Utils.findRequiredView(source, R.id.take, "field 'take' and method 'onClick'");
    target.take = Utils.castView(view, R.id.take, "field 'take'", CommonItem.class);
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // followTimeline and systemMessage are RelativeLayouts rather than CommonItem rows, but they
    // use the same onClick path.
    view = Utils.findRequiredView(source, R.id.follow_timeline, "field 'followTimeline' and method 'onClick'");
    target.followTimeline = Utils.castView(view, R.id.follow_timeline, "field 'followTimeline'", RelativeLayout.class);
    viewFollowTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_message, "field 'systemMessage' and method 'onClick'");
    target.systemMessage = Utils.castView(view, R.id.system_message, "field 'systemMessage'", RelativeLayout.class);
    viewSystemMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // send_healthy and received_healthy map to mSendHealthy and mReceivedHealthy, both CommonItem
    // rows.
    view = Utils.findRequiredView(source, R.id.send_healthy, "field 'mSendHealthy' and method 'onClick'");
    target.mSendHealthy = Utils.castView(view, R.id.send_healthy, "field 'mSendHealthy'", CommonItem.class);
    viewSendHealthy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.received_healthy, "field 'mReceivedHealthy' and method 'onClick'");
    target.mReceivedHealthy = Utils.castView(view, R.id.received_healthy, "field 'mReceivedHealthy'", CommonItem.class);
    viewReceivedHealthy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // welfare, like shopping and take, uses the id's name for its field.
    view = Utils.findRequiredView(source, R.id.welfare, "field 'welfare' and method 'onClick'");
    target.welfare = Utils.castView(view, R.id.welfare, "field 'welfare'", CommonItem.class);
    viewWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // year_plan, my_wallet, my_run_circle and my_follows_list become yearPlan, mMyWallet,
    // myRunCircle and myFollowsList; only mMyWallet carries the m prefix.
    view = Utils.findRequiredView(source, R.id.year_plan, "field 'yearPlan' and method 'onClick'");
    target.yearPlan = Utils.castView(view, R.id.year_plan, "field 'yearPlan'", CommonItem.class);
    viewYearPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "field 'mMyWallet' and method 'onClick'");
    target.mMyWallet = Utils.castView(view, R.id.my_wallet, "field 'mMyWallet'", CommonItem.class);
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_run_circle, "field 'myRunCircle' and method 'onClick'");
    target.myRunCircle = Utils.castView(view, R.id.my_run_circle, "field 'myRunCircle'", CommonItem.class);
    viewMyRunCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view. A view added to the layout needs its own block here, a view field,
    // a null line and a detach line in unbind.
    view = Utils.findRequiredView(source, R.id.my_follows_list, "field 'myFollowsList' and method 'onClick'");
    target.myFollowsList = Utils.castView(view, R.id.my_follows_list, "field 'myFollowsList'", CommonItem.class);
    viewMyFollowsList = view;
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
    MineFragment target = this.target;
    // target is read into a local and cleared before the fields are touched, so a second call
    // finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the eight display-only ones, so the
    // fragment no longer holds these views.
    target.tvInfo = null;
    target.tvSig = null;
    target.circle = null;
    target.circleUnreadCount = null;
    target.unreadCount = null;
    target.mIvBg = null;
    target.likeText = null;
    target.student = null;
    target.mineCoach = null;
    target.arrow = null;
    target.mineParent = null;
    target.mBgimage = null;
    target.mToeditpersondata = null;
    target.mTvNickname = null;
    target.mRunningRecord = null;
    target.shopping = null;
    target.mSettings = null;
    target.mMileage = null;
    target.mGetMoney = null;
    target.mBreakMoney = null;
    target.mWxgzh = null;
    target.mFeedback = null;
    target.hateText = null;
    target.mGroupRunningRecord = null;
    target.take = null;
    target.followTimeline = null;
    target.systemMessage = null;
    target.mSendHealthy = null;
    target.mReceivedHealthy = null;
    target.welfare = null;
    target.yearPlan = null;
    target.mMyWallet = null;
    target.myRunCircle = null;
    target.myFollowsList = null;

    // Detaches each listener through its stored view, since the target's fields were nulled above,
    // then drops the stored reference.
    viewTvInfo.setOnClickListener(null);
    viewTvInfo = null;
    viewTvSig.setOnClickListener(null);
    viewTvSig = null;
    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewIvBg.setOnClickListener(null);
    viewIvBg = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewStudent.setOnClickListener(null);
    viewStudent = null;
    viewMineCoach.setOnClickListener(null);
    viewMineCoach = null;
    viewBgimage.setOnClickListener(null);
    viewBgimage = null;
    viewToeditpersondata.setOnClickListener(null);
    viewToeditpersondata = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewRunningRecord.setOnClickListener(null);
    viewRunningRecord = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewHate.setOnClickListener(null);
    viewHate = null;
    viewGroupRunningRecord.setOnClickListener(null);
    viewGroupRunningRecord = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
    viewFollowTimeline.setOnClickListener(null);
    viewFollowTimeline = null;
    viewSystemMessage.setOnClickListener(null);
    viewSystemMessage = null;
    viewSendHealthy.setOnClickListener(null);
    viewSendHealthy = null;
    viewReceivedHealthy.setOnClickListener(null);
    viewReceivedHealthy = null;
    viewWelfare.setOnClickListener(null);
    viewWelfare = null;
    viewYearPlan.setOnClickListener(null);
    viewYearPlan = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewMyRunCircle.setOnClickListener(null);
    viewMyRunCircle = null;
    viewMyFollowsList.setOnClickListener(null);
    viewMyFollowsList = null;
  }
}
