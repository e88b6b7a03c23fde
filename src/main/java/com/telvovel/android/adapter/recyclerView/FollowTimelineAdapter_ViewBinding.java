/*
 * Finds the content_layout view under source and sets a debounced click listener on it that calls
 * the adapter's onClick; unbind removes the listener again. The view is kept in a field so unbind
 * can detach the listener from that same view.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class FollowTimelineAdapter_ViewBinding implements Unbinder {
  private FollowTimelineAdapter target;

  private View view2131296582;

  @UiThread
  public FollowTimelineAdapter_ViewBinding(final FollowTimelineAdapter target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id, with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works only once; the cleared target marks the binding as finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
