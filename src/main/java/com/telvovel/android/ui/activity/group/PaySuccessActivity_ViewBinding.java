/*
 * Binds PaySuccessActivity's views to its fields and sends taps on the share and detail views to
 * its onClick. unbind undoes all of this. The constructors look up each view by id in the given
 * root and fail at once if a view is missing. The share and detail views are kept here so their
 * listeners can be removed later, and unbind must run exactly once, after the views are no longer
 * needed.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

/**
 * Binds PaySuccessActivity's views and routes detail and share clicks to onClick.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View detailView;
    private View shareView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Binding against the window's decor view means the activity's content view must already
        // be set, or every lookup fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extraInfo, "field 'extraInfo'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        // The share view is both stored on the target and clickable, so it is found once and then
        // cast; the detail view below only gets a click listener and is never stored on the
        // target.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail, "method 'onClick'");
        detailView = view;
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
        PaySuccessActivity target = this.target;
        // A second unbind fails here rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mTime = null;
        target.extraInfo = null;
        target.titleText = null;
        target.share = null;
        target.tvCall = null;

        // Removing the listeners drops the anonymous listener classes, which hold a reference to
        // the target.
        detailView.setOnClickListener(null);
        detailView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
