/*
 * Wires AssociatedSocialAccountActivity's title bar, three status labels and three clickable rows
 * to their layout views, and routes clicks on the rows to the activity's onClick. The row views
 * are also kept here so unbind can detach their listeners after nulling the activity's fields.
 * Unbind may run only once.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class AssociatedSocialAccountActivity_ViewBinding implements Unbinder {
  private AssociatedSocialAccountActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View layoutWeixinView;
  private View layoutQqView;
  private View layoutWeiboView;

  @UiThread
  public AssociatedSocialAccountActivity_ViewBinding(AssociatedSocialAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociatedSocialAccountActivity_ViewBinding(final AssociatedSocialAccountActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvweixin = Utils.findRequiredViewAsType(source, R.id.tvweixin, "field 'mTvweixin'", TextView.class);
    View view;
    // Looked up as a plain View first so the same reference can receive the listener and be
    // stored, then cast to RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'mLayoutWeixin' and method 'onClick'");
    target.mLayoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'mLayoutWeixin'", RelativeLayout.class);
    layoutWeixinView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a double tap does not open two dialogs or start two authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvqq = Utils.findRequiredViewAsType(source, R.id.tvqq, "field 'mTvqq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'mLayoutQq' and method 'onClick'");
    target.mLayoutQq = Utils.castView(view, R.id.layout_qq, "field 'mLayoutQq'", RelativeLayout.class);
    layoutQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvweibo = Utils.findRequiredViewAsType(source, R.id.tvweibo, "field 'mTvweibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_weibo, "field 'mLayoutWeibo' and method 'onClick'");
    target.mLayoutWeibo = Utils.castView(view, R.id.layout_weibo, "field 'mLayoutWeibo'", RelativeLayout.class);
    layoutWeiboView = view;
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
    AssociatedSocialAccountActivity target = this.target;
    // Throws on a second call because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvweixin = null;
    target.mLayoutWeixin = null;
    target.mTvqq = null;
    target.mLayoutQq = null;
    target.mTvweibo = null;
    target.mLayoutWeibo = null;

    // Detaching the listeners stops later clicks from reaching the activity after its fields are
    // cleared.
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    layoutQqView.setOnClickListener(null);
    layoutQqView = null;
    layoutWeiboView.setOnClickListener(null);
    layoutWeiboView = null;
  }
}
