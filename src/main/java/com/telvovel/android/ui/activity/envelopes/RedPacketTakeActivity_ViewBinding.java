/*
 * Binds the pager, title bar and root layout of RedPacketTakeActivity to its fields by id, and
 * unbind sets them back to null; no listeners are attached here.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarButtomView;

public class RedPacketTakeActivity_ViewBinding implements Unbinder {
  private RedPacketTakeActivity target;

  @UiThread
  public RedPacketTakeActivity_ViewBinding(RedPacketTakeActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketTakeActivity_ViewBinding(RedPacketTakeActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarButtomView.class);
    target.activityRedPacketThke = Utils.findRequiredViewAsType(source, R.id.activity_red_packet_thke, "field 'activityRedPacketThke'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketTakeActivity target = this.target;
    // Only one unbind is allowed; the target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.titlebar = null;
    target.activityRedPacketThke = null;
  }
}
