/*
 * Fills ChallengeResultActivity's view fields with views found under a source view and sends
 * clicks on the share view to the activity's onClick. Every lookup is required, so a missing id or
 * wrong view type fails when binding rather than later. unbind clears the fields and the share
 * listener, and it may run only once.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class ChallengeResultActivity_ViewBinding implements Unbinder {
  private ChallengeResultActivity target;

  private View shareView;

  @UiThread
  public ChallengeResultActivity_ViewBinding(ChallengeResultActivity target) {
    // Searches the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeResultActivity_ViewBinding(final ChallengeResultActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The share view is found once and used three ways: cast into target.share, kept in shareView,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    // Kept separately so unbind can still remove the listener after target.share has been set to
    // null.
    shareView = view;
    // The debouncing listener ignores a click that follows another before the first is handled, so
    // a fast double tap opens only one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.code_icon, "field 'codeIcon'", ImageView.class);
    target.tvTelvovelHint = Utils.findRequiredViewAsType(source, R.id.tv_telvovel_hint, "field 'tvTelvovelHint'", TextView.class);
    target.ryShare = Utils.findRequiredViewAsType(source, R.id.ry_share, "field 'ryShare'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeResultActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.headIcon = null;
    target.tvInfo = null;
    target.tvDes = null;
    target.share = null;
    target.codeIcon = null;
    target.tvTelvovelHint = null;
    target.ryShare = null;
    target.parent = null;

    // Removing the listener drops the anonymous class's hold on target through the view.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
