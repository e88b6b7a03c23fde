/*
 * Looks up each view field of RecordEnvelopesDetailActivityV2 by resource id and assigns it, and
 * clears them again on unbind. The constructor must run before the activity touches any bound
 * field. Once unbind has run, every field it assigned is null, and the activity's detail callback
 * relies on that by checking parent.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class RecordEnvelopesDetailActivityV2_ViewBinding implements Unbinder {
  private RecordEnvelopesDetailActivityV2 target;

  @UiThread
  public RecordEnvelopesDetailActivityV2_ViewBinding(RecordEnvelopesDetailActivityV2 target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordEnvelopesDetailActivityV2_ViewBinding(RecordEnvelopesDetailActivityV2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.redMoney = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'redMoney'", TextView.class);
    target.redPermiles = Utils.findRequiredViewAsType(source, R.id.red_permiles, "field 'redPermiles'", TextView.class);
    target.redPermoney = Utils.findRequiredViewAsType(source, R.id.red_permoney, "field 'redPermoney'", TextView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.red_button_detail, "field 'mCommit'", Button.class);
    target.redPermoneyTitle = Utils.findRequiredViewAsType(source, R.id.red_permoney_title, "field 'redPermoneyTitle'", TextView.class);
    target.receivedInfo = Utils.findRequiredViewAsType(source, R.id.received_info, "field 'receivedInfo'", RelativeLayout.class);
    target.currentProgressBar = Utils.findRequiredViewAsType(source, R.id.current_ProgressBar, "field 'currentProgressBar'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.tvCountKm = Utils.findRequiredViewAsType(source, R.id.tv_count_km, "field 'tvCountKm'", TextView.class);
    target.tvFinishRedPackge = Utils.findRequiredViewAsType(source, R.id.tv_finish_red_packge, "field 'tvFinishRedPackge'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordEnvelopesDetailActivityV2 target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity once this call
    // returns.
    this.target = null;

    target.mTitlebar = null;
    target.redMoney = null;
    target.redPermiles = null;
    target.redPermoney = null;
    target.mCommit = null;
    target.redPermoneyTitle = null;
    target.receivedInfo = null;
    target.currentProgressBar = null;
    target.ProgressBar = null;
    target.tvCountKm = null;
    target.tvFinishRedPackge = null;
    target.tvInfo = null;
    target.tvHint = null;
    target.parent = null;
  }
}
