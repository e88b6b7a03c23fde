/*
 * Binds thirteen views of SendRedEnvelopesDetailActivity's layout to its fields by id and clears
 * them again in unbind. No click listeners are attached here; the activity sets its own listener
 * on tvShare. Construction must follow setting the layout, and unbind may run only once.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class SendRedEnvelopesDetailActivity_ViewBinding implements Unbinder {
  private SendRedEnvelopesDetailActivity target;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  @UiThread
  public SendRedEnvelopesDetailActivity_ViewBinding(SendRedEnvelopesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws on the first missing id or wrong view class. ling is taken as a plain View,
   * so it gets no type check.
   */
  @UiThread
  public SendRedEnvelopesDetailActivity_ViewBinding(SendRedEnvelopesDetailActivity target,
      View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.redMoney = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'redMoney'", TextView.class);
    target.redPermoney = Utils.findRequiredViewAsType(source, R.id.red_permoney, "field 'redPermoney'", TextView.class);
    target.redDatetime = Utils.findRequiredViewAsType(source, R.id.red_datetime, "field 'redDatetime'", TextView.class);
    target.redMsg = Utils.findRequiredViewAsType(source, R.id.red_msg, "field 'redMsg'", TextView.class);
    target.finishInfo = Utils.findRequiredViewAsType(source, R.id.finish_info, "field 'finishInfo'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", XRecyclerView.class);
    target.receivedInfo = Utils.findRequiredViewAsType(source, R.id.received_info, "field 'receivedInfo'", LinearLayout.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", LinearLayout.class);
    target.ling = Utils.findRequiredView(source, R.id.ling, "field 'ling'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'sendCode'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  /**
   * The activity's onResume and network callback check listview and parent for null, and that is
   * how they stop touching views after this runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendRedEnvelopesDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.redMoney = null;
    target.redPermoney = null;
    target.redDatetime = null;
    target.redMsg = null;
    target.finishInfo = null;
    target.listview = null;
    target.receivedInfo = null;
    target.send = null;
    target.ling = null;
    target.parent = null;
    target.sendCode = null;
    target.tvShare = null;
  }
}
