/*
 * Connects a RecordEnvelopes.ViewHolder to the eight views of one sent-envelope row and later
 * disconnects it. ButterKnife.bind in the holder's constructor leads here: each field is looked up
 * by id, with a type check for every field except the divider. unbind clears all of them and may
 * be called only once.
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

/**
 * Keeps the filled holder so that unbind can reset the same fields.
 */
public class RecordEnvelopes$ViewHolder_ViewBinding implements Unbinder {
  private RecordEnvelopes.ViewHolder target;

  @UiThread
  public RecordEnvelopes$ViewHolder_ViewBinding(RecordEnvelopes.ViewHolder target, View source) {
    this.target = target;

    // When an id is missing or has the wrong view type, the error names the quoted field, so a
    // layout mismatch shows up as soon as a row is bound.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.UserIcon, "field 'mUserIcon'", CircleImageView.class);
    target.mToUserName = Utils.findRequiredViewAsType(source, R.id.ToUserName, "field 'mToUserName'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.State, "field 'mState'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
    // The divider is stored as a plain View, so it needs no type check, only a view with that id.
    target.mView_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'mView_divider'");
    target.mIvEnvelopes_end = Utils.findRequiredViewAsType(source, R.id.ivEnvelopes_end, "field 'mIvEnvelopes_end'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordEnvelopes.ViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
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
