/*
 * Wires FinishTodoFragment to its layout. The constructor fills mRecyclerview, no_data and title
 * from required views, and gives tv and iv debounced click listeners that call the fragment's
 * onClick. unbind clears those fields and listeners, and it throws if the bindings were already
 * cleared.
 */
package com.telvovel.android.ui.activity.shop.take.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class FinishTodoFragment_ViewBinding implements Unbinder {
  private FinishTodoFragment target;

  private View tvView;
  private View ivView;

  @UiThread
  public FinishTodoFragment_ViewBinding(final FinishTodoFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, so a mismatched
    // layout fails during binding.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.ry, "field 'mRecyclerview'", XRecyclerView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    View view;
    // tv is looked up once and serves two bindings. castView checks that it is a TextView for the
    // title field, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.tv, "field 'title'", TextView.class);
    tvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "method 'onClick'");
    ivView = view;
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
    FinishTodoFragment target = this.target;
    // target is nulled just below, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.no_data = null;
    target.title = null;

    // Removing the listeners stops taps from reaching a fragment whose fields are now null.
    tvView.setOnClickListener(null);
    tvView = null;
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
