/*
 * Wires AllMineTakeFragment to its layout. The constructor looks up the required views ry and
 * no_data into the fragment's fields, and puts click listeners on iv and tv that forward to the
 * fragment's onClick. unbind undoes both by nulling the fields and listeners, and it may run only
 * once.
 */
package com.telvovel.android.ui.activity.shop.take.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class AllMineTakeFragment_ViewBinding implements Unbinder {
  private AllMineTakeFragment target;

  private View ivView;
  private View tvView;

  @UiThread
  public AllMineTakeFragment_ViewBinding(final AllMineTakeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here instead of later.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.ry, "field 'mRecyclerview'", XRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv, "method 'onClick'");
    ivView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv, "method 'onClick'");
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMineTakeFragment target = this.target;
    // target is set to null just below, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.no_data = null;

    // Removing the listeners keeps a tap from reaching a fragment whose bound fields are already
    // null.
    ivView.setOnClickListener(null);
    ivView = null;
    tvView.setOnClickListener(null);
    tvView = null;
  }
}
