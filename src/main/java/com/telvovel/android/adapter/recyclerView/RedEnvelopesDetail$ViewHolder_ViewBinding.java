/*
 * Wires the RedEnvelopesDetail row holder's fields to the views of an inflated row, and later
 * releases them. ButterKnife.bind in the holder's constructor creates this binder with the row
 * view as the source. The constructor fills all eight fields by id, and unbind reverses that, so a
 * binder can be unbound only once.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedEnvelopesDetail$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private RedEnvelopesDetail.ViewHolder target;

  @UiThread
  public RedEnvelopesDetail$ViewHolder_ViewBinding(RedEnvelopesDetail.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id under source, of the given type. Otherwise ButterKnife
    // throws, naming the field from the quoted string.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.UserIcon, "field 'mUserIcon'", CircleImageView.class);
    target.mToUserName = Utils.findRequiredViewAsType(source, R.id.ToUserName, "field 'mToUserName'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.State, "field 'mState'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.mView_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'mView_divider'");
    target.mIvEnvelopes_end = Utils.findRequiredViewAsType(source, R.id.ivEnvelopes_end, "field 'mIvEnvelopes_end'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesDetail.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.mUserIcon = null;
    target.mToUserName = null;
    target.mState = null;
    target.mStartTime = null;
    target.mMileage = null;
    target.mSingleMoney = null;
    target.mView_divider = null;
    target.mIvEnvelopes_end = null;
  }
}
