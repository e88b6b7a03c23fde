/*
 * Connects DefaultAccountSelectDialog's annotated fields to views in the inflated layout and
 * routes three buttons to its onClick. The constructor looks up each id in source and casts it to
 * the field's type. For btn_Close, btn_ali and btn_weixin it also keeps the view, so that a click
 * listener can be attached now and removed later. unbind clears every field and listener and can
 * run only once; a second call throws IllegalStateException.
 */
package com.telvovel.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class DefaultAccountSelectDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its one-time guard.
   */
  private DefaultAccountSelectDialog target;

  /**
   * These view references are kept only so that unbind can detach their click listeners.
   */
  private View btnCloseView;
    private View btnAliView;
    private View btnWeixinView;

    @UiThread
  public DefaultAccountSelectDialog_ViewBinding(final DefaultAccountSelectDialog target,
                                                View source) {
    this.target = target;

      View view;
      // findRequiredView throws if the id is absent, so the layout must contain every bound id.
      view = Utils.findRequiredView(source, R.id.btn_Close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_Close, "field 'btnClose'", TextView.class);
    btnCloseView = view;
    // DebouncingOnClickListener suppresses taps that arrive in quick succession, so a double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", RecyclerView.class);
      target.datas = Utils.findRequiredViewAsType(source, R.id.datas, "field 'datas'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
      view = Utils.findRequiredView(source, R.id.btn_ali, "field 'btnAli' and method 'onClick'");
    target.btnAli = Utils.castView(view, R.id.btn_ali, "field 'btnAli'", RelativeLayout.class);
    btnAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logos = Utils.findRequiredViewAsType(source, R.id.logos, "field 'logos'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onClick'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", RelativeLayout.class);
    btnWeixinView = view;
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
    DefaultAccountSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the exception above
    // instead of touching nulled views.
    this.target = null;

    target.btnClose = null;
    target.data = null;
      target.datas = null;
    target.logo = null;
      target.tvTypeName = null;
      target.btnAli = null;
      target.logos=null;
      target.btnWeixin=null;

      btnCloseView.setOnClickListener(null);
      btnCloseView = null;
      btnAliView.setOnClickListener(null);
      btnAliView = null;
      btnWeixinView.setOnClickListener(null);
      btnWeixinView = null;

  }
}
