/*
 * Binds the list row's fifteen child views into the fields of a GroupListAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id in the given source view and assigns
 * it to the holder. unbind later nulls every one of those fields and drops the holder reference,
 * and it can run only once per binding.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private GroupListAdapter.ViewHolder target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view is not of the named
    // class, ButterKnife throws with the quoted field name in the message, so the row layout must
    // contain all these ids.
    target.groupAvater = Utils.findRequiredViewAsType(source, R.id.group_avater, "field 'groupAvater'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupPeople = Utils.findRequiredViewAsType(source, R.id.group_people, "field 'groupPeople'", TextView.class);
    target.groupKilometre = Utils.findRequiredViewAsType(source, R.id.group_kilometre, "field 'groupKilometre'", TextView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", TextView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.viewHaveData = Utils.findRequiredViewAsType(source, R.id.view_have_data, "field 'viewHaveData'", RelativeLayout.class);
    target.groupStateImage = Utils.findRequiredViewAsType(source, R.id.group_state_img, "field 'groupStateImage'", ImageView.class);
    target.groupStateText = Utils.findRequiredViewAsType(source, R.id.group_state_text, "field 'groupStateText'", TextView.class);
    target.iconPrivate = Utils.findRequiredViewAsType(source, R.id.iconPrivate, "field 'iconPrivate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the exception above instead of
    // nulling the holder's fields twice.
    this.target = null;

    // Nulling the holder's view fields lets the inflated views be released even while the holder
    // object itself stays referenced.
    target.groupAvater = null;
    target.groupName = null;
    target.groupPeople = null;
    target.groupKilometre = null;
    target.groupDay = null;
    target.groupMoney = null;
    target.header = null;
    target.title = null;
    target.his = null;
    target.noDataText = null;
    target.viewNoData = null;
    target.viewHaveData = null;
    target.groupStateImage = null;
    target.groupStateText = null;
    target.iconPrivate = null;
  }
}
