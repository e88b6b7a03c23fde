/*
 * Connects the five view fields of a GroupRunningRecordAdapter.ViewHolder to the children of a
 * running-record row, and releases them again. Binding happens once, in the constructor. unbind
 * clears the target first, so a second call throws.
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

public class GroupRunningRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupRunningRecordAdapter.ViewHolder target;

    @UiThread
    public GroupRunningRecordAdapter$ViewHolder_ViewBinding(GroupRunningRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails here with the quoted field name in the
        // error.
        target.mMileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'mMileage'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.StartTime, "field 'mStartTime'", TextView.class);
        target.tvStickyHeader = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeader'", TextView.class);
        target.mDuration = Utils.findRequiredViewAsType(source, R.id.Duration, "field 'mDuration'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentview, "field 'mContentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes unbind one-shot, because the null check rejects
        // any later call.
        GroupRunningRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMileage = null;
        target.mStartTime = null;
        target.tvStickyHeader = null;
        target.mDuration = null;
        target.mContentView = null;
    }
}
