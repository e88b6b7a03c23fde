/*
 * Looks up the views of a red-envelope detail screen inside a root view, stores them in the
 * activity's fields, and routes clicks on two of them to the activity's onClick. The two-argument
 * constructor does every lookup, and the one-argument form feeds it the window's decor view. The
 * two clickable views are kept here so unbind can detach their listeners, and only one unbind is
 * allowed.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class RedEnvelopesDetailActivity_ViewBinding implements Unbinder {
  private RedEnvelopesDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the next field serves the
   * same purpose for the second clickable view.
   */
  private View view2131297156;

  private View view2131297230;

  @UiThread
  public RedEnvelopesDetailActivity_ViewBinding(RedEnvelopesDetailActivity target) {
    // Searching from the decor view covers the whole window, so the layout must already be set; a
    // required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopesDetailActivity_ViewBinding(final RedEnvelopesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.redMoney = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'redMoney'", TextView.class);
    target.redPermiles = Utils.findRequiredViewAsType(source, R.id.red_permiles, "field 'redPermiles'", TextView.class);
    target.redPermoney = Utils.findRequiredViewAsType(source, R.id.red_permoney, "field 'redPermoney'", TextView.class);
    target.redDatetime = Utils.findRequiredViewAsType(source, R.id.red_datetime, "field 'redDatetime'", TextView.class);
    target.redMsg = Utils.findRequiredViewAsType(source, R.id.red_msg, "field 'redMsg'", TextView.class);
    // One lookup serves both the field and the listener, which is why the description names both;
    // the cast that follows reports a wrong view type with the field name.
    view = Utils.findRequiredView(source, R.id.red_button_detail, "field 'mCommit' and method 'onClick'");
    target.mCommit = Utils.castView(view, R.id.red_button_detail, "field 'mCommit'", Button.class);
    view2131297156 = view;
    // The debouncing listener filters rapid repeat clicks, then hands the clicked view to the
    // activity's shared onClick so it can tell the two views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redPermoneyTitle = Utils.findRequiredViewAsType(source, R.id.red_permoney_title, "field 'redPermoneyTitle'", TextView.class);
    target.finishInfo = Utils.findRequiredViewAsType(source, R.id.finish_info, "field 'finishInfo'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", XRecyclerView.class);
    target.receivedInfo = Utils.findRequiredViewAsType(source, R.id.received_info, "field 'receivedInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", LinearLayout.class);
    view2131297230 = view;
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
    RedEnvelopesDetailActivity target = this.target;
    // The target is cleared right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.redMoney = null;
    target.redPermiles = null;
    target.redPermoney = null;
    target.redDatetime = null;
    target.redMsg = null;
    target.mCommit = null;
    target.redPermoneyTitle = null;
    target.finishInfo = null;
    target.listview = null;
    target.receivedInfo = null;
    target.send = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
  }
}
