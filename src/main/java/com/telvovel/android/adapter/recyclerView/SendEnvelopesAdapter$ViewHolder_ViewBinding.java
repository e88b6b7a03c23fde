/*
 * Fills the view fields of a SendEnvelopesAdapter row holder from an inflated row, and clears them
 * again. The constructor looks up six ids, one of them as a CircleImageView. unbind nulls the
 * holder reference before the fields, so calling unbind twice throws IllegalStateException.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendEnvelopesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendEnvelopesAdapter.ViewHolder target;

  @UiThread
  public SendEnvelopesAdapter$ViewHolder_ViewBinding(SendEnvelopesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type makes this lookup throw while the row is being
    // created. The row layout must therefore keep every id listed here, with the type given.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.UserIcon, "field 'mUserIcon'", CircleImageView.class);
    target.mToUserName = Utils.findRequiredViewAsType(source, R.id.ToUserName, "field 'mToUserName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvnum'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEnvelopesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mToUserName = null;
    target.ll = null;
    target.tvnum = null;
    target.mSingleMoney = null;
    target.mStartTime = null;
  }
}
