/*
 * Wires RunPlanSuccesActivity's ten view fields to their layout ids and sends clicks on the share
 * view to the activity's onClick with the clicked view. unbind clears every field and the
 * listener, and it throws if called twice.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RunPlanSuccesActivity_ViewBinding implements Unbinder {
  private RunPlanSuccesActivity target;

  /**
   * Held so unbind can detach the listener from the share view after the target's share field is
   * nulled.
   */
  private View shareView;

  @UiThread
  public RunPlanSuccesActivity_ViewBinding(RunPlanSuccesActivity target) {
    // Without an explicit source, lookups run over the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunPlanSuccesActivity_ViewBinding(final RunPlanSuccesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so binding fails at once.
    target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
    target.logos = Utils.findRequiredViewAsType(source, R.id.logos, "field 'logos'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", RelativeLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.ryShare = Utils.findRequiredViewAsType(source, R.id.ry_share, "field 'ryShare'", RelativeLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunPlanSuccesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mileage = null;
    target.logos = null;
    target.tvHint = null;
    target.tvName = null;
    target.des = null;
    target.code = null;
    target.share = null;
    target.icon = null;
    target.ryShare = null;
    target.mTitlebar = null;

    // The listener is detached through the stored reference, which stays valid after target.share
    // has been set to null above.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
