/*
 * Looks up each view of a step-ranking row by its id in the source view and stores it, cast to its
 * expected type, in the matching field of the holder. unbind later clears those fields again. The
 * constructor has to run before the holder reads any of its view fields. unbind may run only once
 * per binding, because a second call finds no target and throws.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StepRakingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private StepRakingAdapter.ViewHolder target;

  @UiThread
  public StepRakingAdapter$ViewHolder_ViewBinding(StepRakingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted description, if the id is
    // missing or the view has another type. A layout that drops or retypes one of these views
    // therefore fails as soon as a row is created.
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.rankingText = Utils.findRequiredViewAsType(source, R.id.rankingText, "field 'rankingText'", TextView.class);
    target.rankingImage = Utils.findRequiredViewAsType(source, R.id.rankingImage, "field 'rankingImage'", ImageView.class);
    target.imgAvater = Utils.findRequiredViewAsType(source, R.id.imgAvater, "field 'imgAvater'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tvStepCount, "field 'tvStepCount'", TextView.class);
    // The field named line is bound to the view with id ling. It is kept as a plain View, so any
    // view type with that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.ling, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StepRakingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second call hits the check above and throws
    // instead of clearing again.
    this.target = null;

    // Every field set by the constructor is reset here, so the holder keeps no references to the
    // row's views.
    target.likeImage = null;
    target.likeText = null;
    target.likeLayout = null;
    target.commentText = null;
    target.commentLayout = null;
    target.rankingText = null;
    target.rankingImage = null;
    target.imgAvater = null;
    target.tvUserName = null;
    target.tvStepCount = null;
    target.line = null;
  }
}
