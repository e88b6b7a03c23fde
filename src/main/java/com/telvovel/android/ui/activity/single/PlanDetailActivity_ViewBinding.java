/*
 * Looks up the plan detail screen's six views by id under a root view, casts each to its expected
 * type and stores it in the activity's fields. The content view is stored as a plain View with no
 * cast. No listeners are set here, so unbind only has to null the six fields. A second unbind
 * throws, because the stored target is cleared on the first call.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

import me.relex.circleindicator.CircleIndicator;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Uses the window's decor view as root; the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.mContentview = Utils.findRequiredView(source, R.id.contentview, "field 'mContentview'");
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.EmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCircleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mViewPager = null;
    target.mRecyclerview = null;
    target.mContentview = null;
    target.mEmptyLayout = null;
    target.mCircleIndicator = null;
  }
}
