/*
 * Connects a ShoppingPayActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. Clicks on the address row, the add row and the commit
 * text all go to the activity's single onClick method. unbind reverses this and may run only once;
 * after it, the activity's view fields are null.
 */
package com.telvovel.android.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarView;

public class ShoppingPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ShoppingPayActivity target;

  /**
   * The three clickable views are also kept here, apart from the activity's fields, so unbind can
   * still detach their listeners after those fields are cleared.
   */
  private View layoutAddressView;
  private View layoutAddView;
  private View tvCommitView;

  @UiThread
  public ShoppingPayActivity_ViewBinding(ShoppingPayActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity must have set
    // its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingPayActivity_ViewBinding(final ShoppingPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted description
    // names the field in that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressIsDefault = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'addressIsDefault'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    // Clickable views are first found untyped, so the same View can receive both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    // All three listeners call the same target.onClick, so the activity must tell them apart by
    // view id. The debouncing base ignores a further click, on any debounced view, until the main
    // thread has run its reset after the earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onClick'");
    target.layoutAdd = Utils.castView(view, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTelvovelMoney = Utils.findRequiredViewAsType(source, R.id.tv_telvovel_money, "field 'tvTelvovelMoney'", TextView.class);
    target.tvPenaltyMoney = Utils.findRequiredViewAsType(source, R.id.tv_penalty_money, "field 'tvPenaltyMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    ShoppingPayActivity target = this.target;
    // A second call fails here, before it reaches the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressIsDefault = null;
    target.addressDetail = null;
    target.layoutAddress = null;
    target.layoutAdd = null;
    target.tvBalance = null;
    target.tvTelvovelMoney = null;
    target.tvPenaltyMoney = null;
    target.tvTotalMoney = null;
    target.tvCommit = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
