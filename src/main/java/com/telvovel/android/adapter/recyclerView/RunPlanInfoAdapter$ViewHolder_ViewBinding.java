/*
 * Binds the icon, title and description views of a RunPlanInfoAdapter row to its holder and
 * releases them on unbind, which is allowed once.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.rounded.RoundedImageView;

public class RunPlanInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RunPlanInfoAdapter.ViewHolder target;

  @UiThread
  public RunPlanInfoAdapter$ViewHolder_ViewBinding(RunPlanInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks that id or the view found has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunPlanInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw.
    this.target = null;

    target.icon = null;
    target.tvTitle = null;
    target.tvDes = null;
  }
}
