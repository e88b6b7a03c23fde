/*
 * Connects ChallengeCommentActivity's fields to the views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches the given source view. Each lookup is required, so an id missing from
 * the layout, or a view of the wrong type, fails during binding. unbind nulls every field it set,
 * and a second call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class ChallengeCommentActivity_ViewBinding implements Unbinder {
  private ChallengeCommentActivity target;

  @UiThread
  public ChallengeCommentActivity_ViewBinding(ChallengeCommentActivity target) {
    // Delegates with the decor view as the root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeCommentActivity_ViewBinding(ChallengeCommentActivity target, View source) {
    this.target = target;

    target.inputComment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'inputComment'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.titlebarLeftImg = Utils.findRequiredViewAsType(source, R.id.titlebar_left_img, "field 'titlebarLeftImg'", ImageView.class);
    target.titlebarLeftTxt = Utils.findRequiredViewAsType(source, R.id.titlebar_left_txt, "field 'titlebarLeftTxt'", TextView.class);
    target.titlebarRightTxt = Utils.findRequiredViewAsType(source, R.id.titlebar_right_txt, "field 'titlebarRightTxt'", TextView.class);
    target.titlebarBg = Utils.findRequiredViewAsType(source, R.id.titlebar_bg, "field 'titlebarBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeCommentActivity target = this.target;
    // this.target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputComment = null;
    target.commit = null;
    target.titlebarLeftImg = null;
    target.titlebarLeftTxt = null;
    target.titlebarRightTxt = null;
    target.titlebarBg = null;
  }
}
