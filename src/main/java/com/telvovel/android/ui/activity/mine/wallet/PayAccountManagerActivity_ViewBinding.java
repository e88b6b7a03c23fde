/*
 * ButterKnife binding for PayAccountManagerActivity. It finds each view annotated with @BindView
 * by id under a root view and stores it in the activity's field, and unbind sets those fields back
 * to null. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the content view has been set.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class PayAccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private PayAccountManagerActivity target;

  @UiThread
  public PayAccountManagerActivity_ViewBinding(PayAccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountManagerActivity_ViewBinding(PayAccountManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", RelativeLayout.class);
    target.titlebarLeftTxt = Utils.findRequiredViewAsType(source, R.id.titlebar_left_txt, "field 'titlebarLeftTxt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivAddAccount = Utils.findRequiredViewAsType(source, R.id.iv_add_account, "field 'ivAddAccount'", ImageView.class);
    target.ryAddAccount = Utils.findRequiredViewAsType(source, R.id.ry_add_account, "field 'ryAddAccount'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountManagerActivity target = this.target;
    // A second unbind call fails here instead of running the field clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even this call marks the binding
    // as used up.
    this.target = null;

    target.data = null;
    target.tvHint = null;
    target.hint = null;
    target.titlebarLeftTxt = null;
    target.title = null;
    target.ivAddAccount = null;
    target.ryAddAccount = null;
    target.titlebar = null;
  }
}
