/*
 * Looks up the six child views of a follow-timeline row by resource id and stores them in the row
 * holder's fields, and unbind clears those fields again. The constructor runs when the holder
 * calls ButterKnife.bind with the inflated row as source. The target reference also records
 * whether the binding is still live, so unbind works only once.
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

public class FollowTimelineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowTimelineAdapter.ViewHolder target;

  @UiThread
  public FollowTimelineAdapter$ViewHolder_ViewBinding(FollowTimelineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view is not
    // of the given class. A layout change that drops or retypes one of these ids therefore fails
    // at row creation instead of leaving a null field.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTimelineAdapter.ViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.avater = null;
    target.name = null;
    target.datetime = null;
    target.content = null;
    target.link = null;
  }
}
