/*
 * Fills each view field of a TransactionRecordAdapter.ViewHolder by looking up its view by id in
 * the inflated row, and later clears those fields. The constructor does all six lookups at once.
 * Each lookup throws if the id is missing or the view has a different type, so a layout mismatch
 * fails when the holder is created. unbind may run only once per binding.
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

public class TransactionRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private TransactionRecordAdapter.ViewHolder target;

  @UiThread
  public TransactionRecordAdapter$ViewHolder_ViewBinding(TransactionRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentview, "field 'mContentView'", RelativeLayout.class);
    target.tvStickyHeader = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeader'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.Icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'mTitle'", TextView.class);
    target.mCreated = Utils.findRequiredViewAsType(source, R.id.Created, "field 'mCreated'", TextView.class);
    // The money text view is found under the Mileage id, so the layout must use that id for the
    // amount.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.tvStickyHeader = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mCreated = null;
    target.mMoney = null;
  }
}
