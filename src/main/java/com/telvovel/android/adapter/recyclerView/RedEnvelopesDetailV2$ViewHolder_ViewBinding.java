/*
 * Fills the five view fields of a RedEnvelopesDetailV2 row holder from an inflated row, and clears
 * them again on unbind. The constructor runs once per holder through ButterKnife.bind. unbind may
 * run only once, since it nulls the target and a repeat call throws.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedEnvelopesDetailV2$ViewHolder_ViewBinding implements Unbinder {
  private RedEnvelopesDetailV2.ViewHolder target;

  @UiThread
  public RedEnvelopesDetailV2$ViewHolder_ViewBinding(RedEnvelopesDetailV2.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row lacks that id or holds a different view type there,
    // naming the field in the message.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.UserIcon, "field 'mUserIcon'", CircleImageView.class);
    target.mToUserName = Utils.findRequiredViewAsType(source, R.id.ToUserName, "field 'mToUserName'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesDetailV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a repeat call hits the guard above.
    this.target = null;

    target.mUserIcon = null;
    target.mToUserName = null;
    target.mStartTime = null;
    target.mMileage = null;
    target.mSingleMoney = null;
  }
}
