/*
 * Wires the fragment's pager and arrow fields to views found by id under the given root view, and
 * clears them again on unbind.
 */
package com.telvovel.android.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.VerticalViewPager;

public class RunResultTipsFragment_ViewBinding implements Unbinder {
  private RunResultTipsFragment target;

  @UiThread
  public RunResultTipsFragment_ViewBinding(RunResultTipsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // field name goes into the message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", VerticalViewPager.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunResultTipsFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.imgArrow = null;
  }
}
