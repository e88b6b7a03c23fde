/*
 * Binds the template row's eight child views into a GroupModelAdapter.ViewHolder and releases
 * them. The constructor resolves each id in the source view and assigns it to the matching holder
 * field, while unbind nulls those fields and the holder reference and throws if run a second time.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class GroupModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupModelAdapter.ViewHolder target;

  @UiThread
  public GroupModelAdapter$ViewHolder_ViewBinding(GroupModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw with the quoted field name, so the
    // row layout must provide all eight ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", TextView.class);
    target.groupKilometre = Utils.findRequiredViewAsType(source, R.id.group_kilometre, "field 'groupKilometre'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupModelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeat call fail the null check above.
    this.target = null;

    target.title = null;
    target.introduce = null;
    target.groupDay = null;
    target.groupKilometre = null;
    target.groupMoney = null;
    target.item = null;
    target.linData = null;
    target.header = null;
  }
}
