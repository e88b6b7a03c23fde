/*
 * Wires an AfterSAaleActivity to its layout. The constructor finds each required view, stores it
 * in the activity's fields and sends clicks on the commit view to the activity's onClick. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.telvovel.android.ui.activity.shop.take;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class AfterSAaleActivity_ViewBinding implements Unbinder {
  private AfterSAaleActivity target;

  private View commitView;

  @UiThread
  public AfterSAaleActivity_ViewBinding(AfterSAaleActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSAaleActivity_ViewBinding(final AfterSAaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the message
    // names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    // line is typed as plain View, so no cast check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", RelativeLayout.class);
    target.inputInfo = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'inputInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    // Kept separately so unbind can still reach the view after target.commit has been nulled.
    commitView = view;
    // The debouncing listener ignores a click that arrives before the main thread has reset it
    // after the previous click.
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
    AfterSAaleActivity target = this.target;
    // A repeated unbind fails fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.logo = null;
    target.tvTitle = null;
    target.tvGoodsInfo = null;
    target.line = null;
    target.tvCode = null;
    target.info = null;
    target.inputInfo = null;
    target.commit = null;

    // Detaching the listener means the view stops referencing the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
