/*
 * ButterKnife binding for TelvoVelMoneyActivity. The constructor looks up the five @BindView
 * fields and the three views named in @OnClick under a root view, the decor view by default. Each
 * clickable view gets a listener that forwards to target.onClick. Those three views are kept in
 * fields so unbind can remove their listeners after clearing the activity's fields. tv_shopping is
 * both a bound field and a click source, and a second unbind throws.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class TelvoVelMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and refuses to run once it is null.
   */
  private TelvoVelMoneyActivity target;

  /**
   * The tv_shopping view, kept so unbind can detach its listener.
   */
  private View view2131297505;

  /**
   * The view with id iv, kept for the same reason.
   */
  private View view2131296839;

  /**
   * The view with id tv, kept for the same reason.
   */
  private View view2131297389;

  @UiThread
  public TelvoVelMoneyActivity_ViewBinding(TelvoVelMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelvoVelMoneyActivity_ViewBinding(final TelvoVelMoneyActivity target, View source) {
    this.target = target;

    // Reused for each click target in turn.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Looked up once and used twice: it is cast into the tvShopping field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onClick'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    view2131297505 = view;
    // DebouncingOnClickListener ignores a click that comes right on the heels of a previous one,
    // so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    // iv and tv have no field, only the onClick method, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.iv, "method 'onClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv, "method 'onClick'");
    view2131297389 = view;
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
    TelvoVelMoneyActivity target = this.target;
    // A second unbind fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerview = null;
    target.tvNum = null;
    target.tvShopping = null;
    target.no_data = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
  }
}
