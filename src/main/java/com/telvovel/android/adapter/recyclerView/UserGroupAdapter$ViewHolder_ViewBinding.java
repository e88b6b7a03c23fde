/*
 * Fills each view field of a UserGroupAdapter.ViewHolder from the inflated group row by id, and
 * clears those fields on unbind. All seven lookups run in the constructor. Any missing id or
 * mismatched view type throws at that point, so a layout change that drops one of these ids fails
 * as soon as a holder is created.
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

public class UserGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the marker for
   * bindings that are already cleared.
   */
  private UserGroupAdapter.ViewHolder target;

  @UiThread
  public UserGroupAdapter$ViewHolder_ViewBinding(UserGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.groupAvater = Utils.findRequiredViewAsType(source, R.id.group_avater, "field 'groupAvater'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupPeople = Utils.findRequiredViewAsType(source, R.id.group_people, "field 'groupPeople'", TextView.class);
    target.groupKilometre = Utils.findRequiredViewAsType(source, R.id.group_kilometre, "field 'groupKilometre'", TextView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
    // viewHaveData is the row's container, which the adapter makes clickable and animates.
    target.viewHaveData = Utils.findRequiredViewAsType(source, R.id.view_have_data, "field 'viewHaveData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGroupAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing fields that are already null.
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
