/*
 * Binds the seven views of a group-history row to the holder's fields by resource id, from the
 * avatar and texts to the outer data container. Unbind nulls them again. The holder's constructor
 * triggers this through ButterKnife.bind with the inflated row, and the adapter uses every field
 * without null checks afterwards.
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

public class GroupHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupHistoryAdapter.ViewHolder target;

  @UiThread
  public GroupHistoryAdapter$ViewHolder_ViewBinding(GroupHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws with the quoted field name in the message.
    // Each id listed here must therefore exist in the row layout with a compatible type.
    target.groupAvater = Utils.findRequiredViewAsType(source, R.id.group_avater, "field 'groupAvater'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupPeople = Utils.findRequiredViewAsType(source, R.id.group_people, "field 'groupPeople'", TextView.class);
    target.groupKilometre = Utils.findRequiredViewAsType(source, R.id.group_kilometre, "field 'groupKilometre'", TextView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
    // viewHaveData is the container the adapter makes visible and attaches its click handler to,
    // and it is also passed to GroupDetailActivity.start.
    target.viewHaveData = Utils.findRequiredViewAsType(source, R.id.view_have_data, "field 'viewHaveData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHistoryAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvater = null;
    target.groupName = null;
    target.groupPeople = null;
    target.groupKilometre = null;
    target.groupDay = null;
    target.groupMoney = null;
    target.viewHaveData = null;
  }
}
