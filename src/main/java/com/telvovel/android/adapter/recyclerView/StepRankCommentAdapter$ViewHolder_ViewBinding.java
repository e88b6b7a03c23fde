/*
 * Finds the six views of a ranking-comment row by id in the source view and assigns each, cast to
 * its type, to the matching holder field. unbind nulls those fields again. unbind works only once,
 * because the target is cleared first and a second call throws.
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

public class StepRankCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StepRankCommentAdapter.ViewHolder target;

  @UiThread
  public StepRankCommentAdapter$ViewHolder_ViewBinding(StepRankCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view has another type, so a
    // layout mismatch fails as soon as the row is created.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepRankCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw instead of running again.
    this.target = null;

    target.item = null;
    target.avater = null;
    target.name = null;
    target.time = null;
    target.reply = null;
    target.comment = null;
  }
}
