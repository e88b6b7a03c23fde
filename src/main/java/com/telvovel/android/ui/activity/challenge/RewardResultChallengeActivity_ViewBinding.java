/*
 * Wires the views of the reward-result challenge screen to RewardResultChallengeActivity and
 * undoes that wiring later. The constructor looks up each view by id under a root view and stores
 * it in the activity's field. The share and start-challenge views both send their clicks to the
 * same target.onClick(View), so that method has to branch on the view id. unbind() must come after
 * the constructor and only once: it clears every field and both listeners, and a second call
 * throws.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

/**
 * ButterKnife binding: finds each required view in the layout and attaches the debounced click
 * listeners of the share and start-challenge buttons.
 */
public class RewardResultChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null first, so it also marks whether unbind has
   * already run.
   */
  private RewardResultChallengeActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the share view; the start-challenge
   * view below is kept for the same reason.
   */
  private View shareView;

  private View startChallengeView;

  @UiThread
  public RewardResultChallengeActivity_ViewBinding(RewardResultChallengeActivity target) {
    // Searching from the window's decor view covers the whole window, so the activity's content
    // view has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardResultChallengeActivity_ViewBinding(final RewardResultChallengeActivity target, View source) {
    this.target = target;

    // One local is reused for both clickable views: each is looked up once, cast into the field,
    // remembered for unbind, and then given its listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.code_icon, "field 'codeIcon'", ImageView.class);
    target.tvTelvovelHint = Utils.findRequiredViewAsType(source, R.id.tv_telvovel_hint, "field 'tvTelvovelHint'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // Utils.findRequiredView throws if the id is missing under source, and the quoted text names
    // the field and method for that error; a layout without R.id.share fails here rather than at
    // the first click.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    // ButterKnife's debouncing listener lets only one of several clicks in quick succession
    // through, so a double tap on share calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyBtn = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'lyBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_challenge, "field 'tvStartChallenge' and method 'onClick'");
    target.tvStartChallenge = Utils.castView(view, R.id.tv_start_challenge, "field 'tvStartChallenge'", TextView.class);
    startChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ryShare = Utils.findRequiredViewAsType(source, R.id.ry_share, "field 'ryShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardResultChallengeActivity target = this.target;
    // A second unbind() throws here instead of failing later on the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.tvInfo = null;
    target.codeIcon = null;
    target.tvTelvovelHint = null;
    target.headIcon = null;
    target.parent = null;
    target.share = null;
    target.lyBtn = null;
    target.tvStartChallenge = null;
    target.ryShare = null;

    // The anonymous listeners capture target, so they are removed to stop the views holding a
    // reference to the activity after unbind.
    shareView.setOnClickListener(null);
    shareView = null;
    startChallengeView.setOnClickListener(null);
    startChallengeView = null;
  }
}
