/*
 * Fills the single tv_city text field of a CityDetailAdapter.ViewHolder when ButterKnife.bind runs
 * in the holder's constructor. unbind sets it back to null and fails if called a second time.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class CityDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityDetailAdapter.ViewHolder target;

  @UiThread
  public CityDetailAdapter$ViewHolder_ViewBinding(CityDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view id and the field share the name tv_city.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
  }
}
