/*
 * Connects the row holder of SelectAddressListAdapter to the views of an address row, and later
 * releases them. The constructor copies seven views, found by id in the inflated row, into the
 * holder's fields, one of them a SmoothCheckBox. unbind clears the stored holder first and then
 * every field.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.telvovel.android.R;

public class SelectAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAddressListAdapter.ViewHolder target;

  @UiThread
  public SelectAddressListAdapter$ViewHolder_ViewBinding(SelectAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when its id is missing from the row layout or the view has another type.
    // Renaming an id or changing a view's class in the layout therefore requires changing the
    // field here too.
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressIsDefault = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'addressIsDefault'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.smoothCheckBox = Utils.findRequiredViewAsType(source, R.id.smoothCheckBox, "field 'smoothCheckBox'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressListAdapter.ViewHolder target = this.target;
    // The holder reference is nulled before the fields, so a second unbind finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressIsDefault = null;
    target.addressDetail = null;
    target.layoutAddress = null;
    target.smoothCheckBox = null;
  }
}
