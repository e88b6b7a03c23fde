/*
 * Connects the six views of a chat room list row to a ChattingRoomListAdapter.ViewHolder and
 * releases them. The constructor fetches each view by id from the row, typed as the field expects,
 * and writes it into the holder; a missing or mistyped view makes ButterKnife's lookup throw.
 * unbind drops the holder reference first and then nulls each field, so the holder no longer keeps
 * the row's views.
 */
package com.telvovel.android.adapter.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChattingRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChattingRoomListAdapter.ViewHolder target;

    @UiThread
    public ChattingRoomListAdapter$ViewHolder_ViewBinding(ChattingRoomListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
        target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
        target.usernick = Utils.findRequiredViewAsType(source, R.id.usernick, "field 'usernick'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChattingRoomListAdapter.ViewHolder target = this.target;
        // Calling unbind twice reaches this check with a null target and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.avater = null;
        target.usernick = null;
        target.time = null;
        target.message = null;
        target.unreadCount = null;
    }
}
