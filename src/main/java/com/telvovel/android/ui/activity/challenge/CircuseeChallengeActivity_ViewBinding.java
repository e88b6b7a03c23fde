/*
 * Assigns CircuseeChallengeActivity's four view fields from views found by id, and nulls them
 * again in unbind. The constructor binds once; unbind may be called only once afterwards, and a
 * second call fails.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

public class CircuseeChallengeActivity_ViewBinding implements Unbinder {
    private CircuseeChallengeActivity target;

    @UiThread
    public CircuseeChallengeActivity_ViewBinding(CircuseeChallengeActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircuseeChallengeActivity_ViewBinding(CircuseeChallengeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the
        // requested class; the quoted field name appears in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.emptyTipsRecyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
        target.ryParent = Utils.findRequiredViewAsType(source, R.id.ry_parent, "field 'ryParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircuseeChallengeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this binder stops holding the activity even before
        // the fields are nulled.
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the activity's loaders
        // check recyclerView for null for this reason.
        target.mTitlebar = null;
        target.recyclerView = null;
        target.btnAdd = null;
        target.ryParent = null;
    }
}
