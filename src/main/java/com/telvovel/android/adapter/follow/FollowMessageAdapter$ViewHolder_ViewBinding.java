/*
 * Connects the FollowMessageAdapter.ViewHolder fields to views inside one inflated row. The
 * constructor looks up each id in the source view, casts it and stores it on the holder. unbind
 * sets those same six fields back to null. The target reference is cleared as well, so a second
 * unbind call throws IllegalStateException.
 */
package com.telvovel.android.adapter.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowMessageAdapter.ViewHolder target;

  @UiThread
  public FollowMessageAdapter$ViewHolder_ViewBinding(FollowMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avater = null;
    target.name = null;
    target.datetime = null;
    target.content = null;
    target.contentLayout = null;
    target.btnMore = null;
  }
}
