/*
 * Binds the fragment's view fields to views looked up by id in the given layout and routes clicks
 * on the commit and shade views to the fragment's onClick. Each lookup fails with an exception if
 * the id is missing or the view is of the wrong type. unbind nulls every field, removes both click
 * listeners and throws if called a second time.
 */
package com.telvovel.android.ui.activity.envelopes.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class RecordRedPackgeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private RecordRedPackgeFragment target;

    /**
     * The two views that received click listeners, kept so unbind can detach those listeners.
     */
    private View view2131296570;
    private View view2131297250;

    @UiThread
    public RecordRedPackgeFragment_ViewBinding(final RecordRedPackgeFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTouserMoney = Utils.findRequiredViewAsType(source, R.id.tv_touser_money, "field 'mTvTouserMoney'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.Edit, "field 'mEdit'", EditText.class);
        // Commit is both a field and a click target, so it is fetched as a plain View, given a
        // listener, and cast separately for the field.
        view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onClick'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
        view2131296570 = view;
        // A debouncing listener drops rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shade, "field 'shade' and method 'onClick'");
        target.shade = view;
        view2131297250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
        target.tvnum = Utils.findRequiredViewAsType(source, R.id.tvnum, "field 'tvnum'", TextView.class);
        // iv and tv are bound as fields only, with no click listener here; the fragment wires them
        // itself.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.tvUnfrozeNum = Utils.findRequiredViewAsType(source, R.id.tv_unfroze_num, "field 'tvUnfrozeNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecordRedPackgeFragment target = this.target;
        // Clearing target first means any later unbind call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTouserMoney = null;
        target.mRecyclerview = null;
        target.mEdit = null;
        target.mCommit = null;
        target.shade = null;
        target.input = null;
        target.mainContent = null;
        target.tvnum = null;
        target.iv = null;
        target.tv = null;
        target.noData = null;
        target.tvUnfrozeNum = null;

        // Removing the listeners drops their references to the fragment held through these views.
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131297250.setOnClickListener(null);
        view2131297250 = null;
    }
}
