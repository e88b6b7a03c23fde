/*
 * Wires a GroupSearchAdapter row holder to its layout. The constructor looks up each of the seven
 * row views by resource id and stores it, cast, in the holder's package-private fields, and unbind
 * later clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary class name plus the _ViewBinding suffix, so renaming either side breaks that lookup.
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

public class GroupSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupSearchAdapter.ViewHolder target;

  @UiThread
  public GroupSearchAdapter$ViewHolder_ViewBinding(GroupSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.groupAvater = Utils.findRequiredViewAsType(source, R.id.group_avater, "field 'groupAvater'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupPeople = Utils.findRequiredViewAsType(source, R.id.group_people, "field 'groupPeople'", TextView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", TextView.class);
    target.groupKilometre = Utils.findRequiredViewAsType(source, R.id.group_kilometre, "field 'groupKilometre'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSearchAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvater = null;
    target.groupName = null;
    target.groupPeople = null;
    target.groupDay = null;
    target.groupKilometre = null;
    target.groupMoney = null;
    target.item = null;
  }
}
