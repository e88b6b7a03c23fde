/*
 * Wires the settings screen's views into a SettingActivity and later releases them. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the activity. Eleven of those views also get a click listener that forwards to the
 * activity's single onClick, and this object keeps a reference to each of those eleven. unbind may
 * run once, after construction: it clears the activity's view fields and then detaches the eleven
 * listeners through the kept references.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it back to null, which is
   * how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * This and the ten View fields below each hold one view that was given a click listener, kept
   * only so unbind can remove that listener; views bound without a listener need no such
   * reference.
   */
  private View view2131296685;

  private View view2131297092;

  private View view2131297093;

  private View view2131296279;

  private View view2131297244;

  private View view2131297245;

  private View view2131297182;

  private View view2131297181;

  private View view2131297246;

  private View view2131296889;

  private View view2131297179;

  /**
   * Uses the activity window's decor view as the lookup root, so every id must exist somewhere in
   * the activity's current window content.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the Utils helpers throw, and the description
   * string names the field and method in that error. If a lookup throws, the fields assigned
   * before it stay set on the activity.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    // Each clickable view is first fetched untyped so the same View can be cast into the field and
    // also kept here for removing its listener later. The local view is reused for every clickable
    // row.
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExit' and method 'onClick'");
    target.mExit = Utils.castView(view, R.id.exit, "field 'mExit'", Button.class);
    view2131296685 = view;
    // DebouncingOnClickListener passes one click and ignores more until the main thread re-enables
    // it, so a fast double tap reaches onClick once. Every clickable row routes to the same
    // onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the activity stays reachable from
        // this view until unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.mBtnRigth = Utils.findRequiredViewAsType(source, R.id.btn_rigth, "field 'mBtnRigth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'mPassword' and method 'onClick'");
    target.mPassword = Utils.castView(view, R.id.password, "field 'mPassword'", RelativeLayout.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRigthico = Utils.findRequiredViewAsType(source, R.id.tv_healthy_red_rigthico, "field 'mRigthico'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", RelativeLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGotorelate = Utils.findRequiredViewAsType(source, R.id.gotorelate, "field 'mGotorelate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CommunityAssociationAccount, "field 'mCommunityAssociationAccount' and method 'onClick'");
    target.mCommunityAssociationAccount = Utils.castView(view, R.id.CommunityAssociationAccount, "field 'mCommunityAssociationAccount'", RelativeLayout.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mQqimg = Utils.findRequiredViewAsType(source, R.id.qqimg, "field 'mQqimg'", ImageView.class);
    target.mWeiboimg = Utils.findRequiredViewAsType(source, R.id.weiboimg, "field 'mWeiboimg'", ImageView.class);
    target.mWeixinimg = Utils.findRequiredViewAsType(source, R.id.weixinimg, "field 'mWeixinimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'settingAbout' and method 'onClick'");
    target.settingAbout = Utils.castView(view, R.id.setting_about, "field 'settingAbout'", RelativeLayout.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_agreement, "field 'settingAgreement' and method 'onClick'");
    target.settingAgreement = Utils.castView(view, R.id.setting_agreement, "field 'settingAgreement'", RelativeLayout.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three SwitchButtons get no listener here. Only the rows bound after them, rlVoiceAlert,
    // rlNotification and rlCity, receive clicks.
    target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'mSwitchVoice'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_voice_alert, "field 'rlVoiceAlert' and method 'onClick'");
    target.rlVoiceAlert = Utils.castView(view, R.id.rl_voice_alert, "field 'rlVoiceAlert'", RelativeLayout.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'switchNotify'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rlNotification' and method 'onClick'");
    target.rlNotification = Utils.castView(view, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_select_time, "field 'settingSelectTime' and method 'onClick'");
    target.settingSelectTime = Utils.castView(view, R.id.setting_select_time, "field 'settingSelectTime'", LinearLayout.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressDefault = Utils.findRequiredViewAsType(source, R.id.address_default, "field 'addressDefault'", TextView.class);
    target.as = Utils.findRequiredViewAsType(source, R.id.as, "field 'as'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchCity = Utils.findRequiredViewAsType(source, R.id.switch_city, "field 'switchCity'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131297179 = view;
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
    SettingActivity target = this.target;
    // A second call finds target already null and throws. this.target is cleared before any other
    // clearing, so the binding counts as released even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's 25 view fields drops its references to the view tree. Any activity
    // code that reads these fields after unbind sees null.
    target.mTitlebar = null;
    target.mExit = null;
    target.mBtnRigth = null;
    target.mPassword = null;
    target.mRigthico = null;
    target.mPhone = null;
    target.mGotorelate = null;
    target.mCommunityAssociationAccount = null;
    target.mTvPhone = null;
    target.mQqimg = null;
    target.mWeiboimg = null;
    target.mWeixinimg = null;
    target.settingAbout = null;
    target.settingAgreement = null;
    target.mSwitchVoice = null;
    target.rlVoiceAlert = null;
    target.switchNotify = null;
    target.rlNotification = null;
    target.textStartTime = null;
    target.settingSelectTime = null;
    target.addressDefault = null;
    target.as = null;
    target.layoutAddress = null;
    target.switchCity = null;
    target.rlCity = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds. These fields are never null here, because the constructor either sets all
    // eleven or throws before a binding object exists.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
