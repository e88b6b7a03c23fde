/*
 * Looks up the ry list, the no_data layout and the tv view in a fragment's inflated view tree and
 * stores them in its fields. It also routes clicks on tv and iv to the fragment's onClick. unbind
 * reverses all of this and may run only once per binding.
 */
package com.telvovel.android.ui.activity.shop.take.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class ObligationFragment_ViewBinding implements Unbinder {
    private ObligationFragment target;

    private View titleView;
    private View ivView;

    @UiThread
    public ObligationFragment_ViewBinding(final ObligationFragment target, View source) {
        this.target = target;

        // A required lookup throws an IllegalStateException naming the field when the id is
        // missing or the view has the wrong class, so a mismatched layout fails here at bind time.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.ry, "field 'mRecyclerview'", XRecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv, "field 'title' and method 'onClick'");
        target.title = Utils.castView(view, R.id.tv, "field 'title'", TextView.class);
        titleView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv, "method 'onClick'");
        ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ObligationFragment target = this.target;
        // Clearing target first turns a second unbind call into this exception instead of a
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.no_data = null;
        target.title = null;

        // Removing the listeners stops tv and iv from calling into the fragment after unbind.
        titleView.setOnClickListener(null);
        titleView = null;
        ivView.setOnClickListener(null);
        ivView = null;
    }
}
