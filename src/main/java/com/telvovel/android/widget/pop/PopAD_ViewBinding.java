/*
 * Connects PopAD's views to its fields and its click handler. The constructor finds iv_ad,
 * NotPrompt and ad_close in the inflated layout and stores the first two in PopAD's fields. It
 * routes clicks from all three to PopAD.onClick through debouncing listeners. unbind reverses this
 * once, clearing the fields and listeners; a second call throws.
 */
package com.telvovel.android.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class PopAD_ViewBinding implements Unbinder {
  private PopAD target;

  /**
   * Kept so unbind can detach the listeners later.
   */
  private View imageAdView;
  private View notPromptView;
  private View adCloseView;

  @UiThread
  public PopAD_ViewBinding(final PopAD target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // all three ids.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'imageAd' and method 'onClick'");
    target.imageAd = Utils.castView(view, R.id.iv_ad, "field 'imageAd'", ImageView.class);
    imageAdView = view;
    // DebouncingOnClickListener ignores clicks until a runnable it posts re-enables them, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NotPrompt, "field 'NotPrompt' and method 'onClick'");
    target.NotPrompt = Utils.castView(view, R.id.NotPrompt, "field 'NotPrompt'", Button.class);
    notPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ad_close has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.ad_close, "method 'onClick'");
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.imageAd = null;
    target.NotPrompt = null;

    imageAdView.setOnClickListener(null);
    imageAdView = null;
    notPromptView.setOnClickListener(null);
    notPromptView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
  }
}
