/*
 * Connects a CareerAdapter.ViewHolder to its item layout. ButterKnife.bind in the holder's
 * constructor calls this constructor, which fills the holder's three view fields by id, and unbind
 * later empties them again.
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

public class CareerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CareerAdapter.ViewHolder target;

  @UiThread
  public CareerAdapter$ViewHolder_ViewBinding(CareerAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field tag takes the view with id tv_des. The quoted text names the field in the error
    // raised if that view is missing.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tag'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.state = null;
    target.parent = null;
  }
}
