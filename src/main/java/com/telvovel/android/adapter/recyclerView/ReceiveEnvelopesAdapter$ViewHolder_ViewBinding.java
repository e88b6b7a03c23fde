/*
 * Connects a ReceiveEnvelopesAdapter.ViewHolder to the views of one inflated row and later
 * disconnects it. ButterKnife.bind in the holder's constructor leads here: the constructor looks
 * up each view by id and stores it in the matching holder field. unbind clears those fields and
 * may run only once per binding.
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
 * Keeps the holder it filled so that unbind can find the same fields again.
 */
public class ReceiveEnvelopesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceiveEnvelopesAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. The source view has to be the row that contains every id looked up
   * below.
   */
  @UiThread
  public ReceiveEnvelopesAdapter$ViewHolder_ViewBinding(ReceiveEnvelopesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing from the layout or
    // the view has another type, so a layout edit fails at bind time rather than later.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.UserIcon, "field 'mUserIcon'", CircleImageView.class);
    target.mToUserName = Utils.findRequiredViewAsType(source, R.id.ToUserName, "field 'mToUserName'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.State, "field 'mState'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
    target.mSingleMoney = Utils.findRequiredViewAsType(source, R.id.SingleMoney, "field 'mSingleMoney'", TextView.class);
    target.ivEnvelopesEnd = Utils.findRequiredViewAsType(source, R.id.ivEnvelopes_end, "field 'ivEnvelopesEnd'", ImageView.class);
  }

  /**
   * Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceiveEnvelopesAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips on any
    // later call.
    this.target = null;

    // Nulling every field lets the holder stop holding on to the row's view tree.
    target.mUserIcon = null;
    target.mToUserName = null;
    target.mState = null;
    target.mStartTime = null;
    target.mMileage = null;
    target.mSingleMoney = null;
    target.ivEnvelopesEnd = null;
  }
}
