/*
 * Connects a MyAddressListAdapter row holder to its layout. The constructor resolves the eight row
 * views by id, including the default RadioButton and the edit and delete buttons, and stores each
 * cast view in the holder's fields. unbind clears those fields. ButterKnife.bind in the holder's
 * constructor locates this class by the holder's binary class name with the _ViewBinding suffix.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class MyAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressListAdapter.ViewHolder target;

  @UiThread
  public MyAddressListAdapter$ViewHolder_ViewBinding(MyAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another type throws with the quoted
    // field name, so layout edits must keep these ids and classes.
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressIsDefault = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'addressIsDefault'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.btnSetDefault = Utils.findRequiredViewAsType(source, R.id.btn_set_default, "field 'btnSetDefault'", RadioButton.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressListAdapter.ViewHolder target = this.target;
    // Unbinding works once only; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressName = null;
    target.addressPhone = null;
    target.addressIsDefault = null;
    target.addressDetail = null;
    target.layoutAddress = null;
    target.btnSetDefault = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
