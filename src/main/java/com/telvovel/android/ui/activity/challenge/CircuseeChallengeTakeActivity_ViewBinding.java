/*
 * Fills the title bar and list fields of CircuseeChallengeTakeActivity from the layout and clears
 * them again on unbind; neither view gets a click listener here.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

public class CircuseeChallengeTakeActivity_ViewBinding implements Unbinder {
  private CircuseeChallengeTakeActivity target;

  @UiThread
  public CircuseeChallengeTakeActivity_ViewBinding(CircuseeChallengeTakeActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircuseeChallengeTakeActivity_ViewBinding(CircuseeChallengeTakeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.emptyTipsRecyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircuseeChallengeTakeActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.recyclerView = null;
  }
}
