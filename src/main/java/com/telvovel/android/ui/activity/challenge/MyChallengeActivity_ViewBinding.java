/*
 * Binds six views of MyChallengeActivity from the layout: the title bar, the add_challenge text,
 * the no-data title, the two hint texts and the add container. Clicks on add_challenge go to the
 * activity's onViewClicked. unbind clears all six fields, detaches that one listener, and can run
 * only once.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class MyChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MyChallengeActivity target;

  /**
   * Saved so unbind can detach the click listener after it has nulled the activity's addChallenge
   * field.
   */
  private View addChallengeView;

  @UiThread
  public MyChallengeActivity_ViewBinding(MyChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChallengeActivity_ViewBinding(final MyChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    // The view is looked up once, then cast, stored and given a listener, so the field and the
    // clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.add_challenge, "field 'addChallenge' and method 'onViewClicked'");
    target.addChallenge = Utils.castView(view, R.id.add_challenge, "field 'addChallenge'", TextView.class);
    addChallengeView = view;
    // Calls onViewClicked with no argument, matching its empty parameter list; quick repeated taps
    // are suppressed by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.challengeNodataTitle = Utils.findRequiredViewAsType(source, R.id.challenge_nodata_title, "field 'challengeNodataTitle'", TextView.class);
    target.challengeHint = Utils.findRequiredViewAsType(source, R.id.challenge_hint, "field 'challengeHint'", TextView.class);
    target.challengeHintTitle = Utils.findRequiredViewAsType(source, R.id.challenge_hint_title, "field 'challengeHintTitle'", TextView.class);
    target.ryAddChallenge = Utils.findRequiredViewAsType(source, R.id.ry_add_challenge, "field 'ryAddChallenge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChallengeActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.addChallenge = null;
    target.challengeNodataTitle = null;
    target.challengeHint = null;
    target.challengeHintTitle = null;
    target.ryAddChallenge = null;

    // Detaching the listener ends its hold on the activity through the captured target parameter.
    addChallengeView.setOnClickListener(null);
    addChallengeView = null;
  }
}
