/*
 * Connects SendRedPackgeFragment's annotated fields to views found by id in an inflated layout,
 * and later clears them. The constructor looks up each required view in source. It sets the commit
 * field and attaches a click listener that passes clicks to the fragment's onClick. unbind undoes
 * this: it nulls every bound field and removes the commit listener. It throws if it is called
 * after the bindings are already gone.
 */
package com.telvovel.android.ui.activity.envelopes.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class SendRedPackgeFragment_ViewBinding implements Unbinder{

  /** 绑定 目标 对象 */
  private com.telvovel.android.ui.activity.envelopes.fragment.SendRedPackgeFragment target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View commitView;

  @UiThread
    public SendRedPackgeFragment_ViewBinding(final com.telvovel.android.ui.activity.envelopes.fragment.SendRedPackgeFragment target, View source) {
        this. target = target;

    target.mTvTouserMoney  = Utils.findRequiredViewAsType(source, R.id.tv_touser_money, "field 'mTvTouserMoney'", TextView.class);
    target.mRecyclerview  = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
    View view;
    // The message names both the field and the method, because the commit view serves both.
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onClick'");
      target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
      commitView = view;
      // ButterKnife's debouncing listener ignores a click that follows too quickly after the last
      // one, and passes the rest to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClick(v);
            }
        });
    target.mainContent  = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    target.tvNum  = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.iv  = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv  = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.noData  = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      com.telvovel.android.ui.activity.envelopes.fragment.SendRedPackgeFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails at the check above.
    this.target = null;

    target.mTvTouserMoney = null;
    target.mRecyclerview = null;
    target.mCommit = null;
    target.mainContent = null;
    target.tvNum = null;
    target.iv = null;
    target.tv = null;
    target.noData = null;

    // Detaching the listener stops clicks from reaching a fragment whose fields are now null.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
