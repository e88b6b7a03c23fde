/*
 * Finds the six views of a group-comment row by id and assigns them to the row holder's fields.
 * Unbind nulls those fields and may be called only once, because the cleared target marks the
 * binding as finished.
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

public class GroupCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupCommentAdapter.ViewHolder target;

  @UiThread
  public GroupCommentAdapter$ViewHolder_ViewBinding(GroupCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view's class is
    // wrong. The class given here must match the holder's field type, so the layout and holder
    // have to change together.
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
    GroupCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.item = null;
    target.avater = null;
    target.name = null;
    target.time = null;
    target.reply = null;
    target.comment = null;
  }
}
