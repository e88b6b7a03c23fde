/*
 * Connects a DefaultSelectDialogAdapter.ViewHolder to its item layout. ButterKnife.bind in the
 * holder's constructor calls this constructor, which fills the five view fields by id. unbind sets
 * them to null again and fails on a second call.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class DefaultSelectDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DefaultSelectDialogAdapter.ViewHolder target;

  @UiThread
  public DefaultSelectDialogAdapter$ViewHolder_ViewBinding(DefaultSelectDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // logos shows the account-type icon, and is_default marks the default account.
    target.logos = Utils.findRequiredViewAsType(source, R.id.logos, "field 'logos'", ImageView.class);
    target.is_default = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'is_default'", ImageView.class);
    // btnWeixin is the row container that receives the tap in the adapter, whatever the account
    // type.
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultSelectDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first is what makes the next unbind throw.
    this.target = null;

    target.logos = null;
    target.is_default = null;
    target.btnWeixin = null;
    target.tvTypeName = null;
    target.tv_account = null;
  }
}
