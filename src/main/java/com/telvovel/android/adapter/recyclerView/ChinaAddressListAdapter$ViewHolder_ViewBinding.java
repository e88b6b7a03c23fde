/*
 * Fills the two view fields of a ChinaAddressListAdapter.ViewHolder from its item layout when
 * ButterKnife.bind runs in the holder's constructor, and clears them in unbind.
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

public class ChinaAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChinaAddressListAdapter.ViewHolder target;

  @UiThread
  public ChinaAddressListAdapter$ViewHolder_ViewBinding(ChinaAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // item is the clickable row container, and addressName shows the text.
    target.item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'item'", LinearLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaAddressListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first one drops the reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.addressName = null;
  }
}
