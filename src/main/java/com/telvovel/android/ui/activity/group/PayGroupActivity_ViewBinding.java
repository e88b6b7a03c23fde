/*
 * Binds PayGroupActivity's views and its commit click. The constructor fills every bound field
 * from the source view and attaches a listener to the commit button that forwards taps to onClick,
 * and unbind undoes both. Each lookup is required, so a layout that lacks one of these ids, or
 * holds a different view type there, fails at bind time.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class PayGroupActivity_ViewBinding implements Unbinder {
    private PayGroupActivity target;

    private View commitView;

    @UiThread
    public PayGroupActivity_ViewBinding(PayGroupActivity target) {
        // The activity window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayGroupActivity_ViewBinding(final PayGroupActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", TextView.class);
        target.mTvPayMoeyNumber = Utils.findRequiredViewAsType(source, R.id.tvPayMoeyNumber, "field 'mTvPayMoeyNumber'", TextView.class);
        target.cooperate = Utils.findRequiredViewAsType(source, R.id.cooperate, "field 'cooperate'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_mMileage = Utils.findRequiredViewAsType(source, R.id.tv_mMileage, "field 'tv_mMileage'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.blanceHint = Utils.findRequiredViewAsType(source, R.id.blance_hint, "field 'blanceHint'", TextView.class);
        // commitView is kept so that unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        commitView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // on commit runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayGroupActivity target = this.target;
        // Only one unbind is allowed: target is nulled before the fields, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mTvBalance = null;
        target.mTvPayMoeyNumber = null;
        target.cooperate = null;
        target.tv_date = null;
        target.tv_mMileage = null;
        target.tv_money = null;
        target.blanceHint = null;

        // Removes the listener, which holds target, so the button no longer reaches the activity.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
