/*
 * Fills the view fields of a PlanAdapterV2.State1ViewHolder from an inflated item layout and
 * clears them again later. The constructor looks up each required child by id and stores it in the
 * holder. unbind then nulls every field and drops the holder reference, so a binding can be
 * released only once.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.DateProgressView;

public class PlanAdapterV2$State1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null after that marks the binding as cleared.
   */
  private PlanAdapterV2.State1ViewHolder target;

  @UiThread
  public PlanAdapterV2$State1ViewHolder_ViewBinding(PlanAdapterV2.State1ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so the item layout must define all seven ids.
    target.rlyParent = Utils.findRequiredViewAsType(source, R.id.rly_parent, "field 'rlyParent'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", TextView.class);
    target.groupDay = Utils.findRequiredViewAsType(source, R.id.group_day, "field 'groupDay'", TextView.class);
    target.groupKilometre = Utils.findRequiredViewAsType(source, R.id.group_kilometre, "field 'groupKilometre'", TextView.class);
    target.groupMoney = Utils.findRequiredViewAsType(source, R.id.group_money, "field 'groupMoney'", TextView.class);
    target.dateProgress = Utils.findRequiredViewAsType(source, R.id.dateProgress, "field 'dateProgress'", DateProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAdapterV2.State1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind fails the check above instead of repeating
    // the work.
    this.target = null;

    target.rlyParent = null;
    target.title = null;
    target.btnClick = null;
    target.groupDay = null;
    target.groupKilometre = null;
    target.groupMoney = null;
    target.dateProgress = null;
  }
}
