/*
 * Assigns CircuseeChallengeActivityV2's three view fields from views found by id, and sets them
 * back to null in unbind. Binding happens once, in the constructor, and unbind may run only once
 * after that.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

public class CircuseeChallengeActivityV2_ViewBinding implements Unbinder {
    private CircuseeChallengeActivityV2 target;

    @UiThread
    public CircuseeChallengeActivityV2_ViewBinding(CircuseeChallengeActivityV2 target) {
        // With no root given, the views are searched for under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircuseeChallengeActivityV2_ViewBinding(CircuseeChallengeActivityV2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type, and
        // the quoted field name goes into that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.emptyTipsRecyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircuseeChallengeActivityV2 target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the binder no longer holds the activity.
        this.target = null;

        target.mTitlebar = null;
        target.recyclerView = null;
        target.btnAdd = null;
    }
}
