/*
 * Wires the six child views of a pay-account row into the fields of
 * PayAccountManagerAdapter.ViewHolder and later releases them. The constructor fills every field
 * from the row view once, and unbind clears them and can run only once per binding.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class PayAccountManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAccountManagerAdapter.ViewHolder target;

  @UiThread
  public PayAccountManagerAdapter$ViewHolder_ViewBinding(PayAccountManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is absent from the inflated row or,
    // for the typed calls, if the view has another class, so layout ids and field types must
    // change together.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountManagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.logo = null;
    target.tvAccount = null;
    target.tv_name = null;
    target.ivEdit = null;
    target.tv_hint = null;
  }
}
