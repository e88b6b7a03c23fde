/*
 * Binds the LRecyclerView with id emptyTipsRecyclerView to ChallengeHistoryActivity's recyclerView
 * field. When no root view is given, it searches the window's decor view. unbind nulls the field,
 * and a second call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;

public class ChallengeHistoryActivity_ViewBinding implements Unbinder {
  private ChallengeHistoryActivity target;

  @UiThread
  public ChallengeHistoryActivity_ViewBinding(ChallengeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeHistoryActivity_ViewBinding(ChallengeHistoryActivity target, View source) {
    this.target = target;

    // The field is named recyclerView but is bound from the id emptyTipsRecyclerView. The lookup
    // fails if that id is missing or its view is not an LRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.emptyTipsRecyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
