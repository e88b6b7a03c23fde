/*
 * Connects a GroupFragment to its inflated layout. The constructor fills seven view fields, and
 * the search and error views also get debounced listeners that forward to onClick. unbind nulls
 * every field and detaches both listeners, and a second call throws.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.FilteGroupView;
import com.telvovel.android.widget.TitleBarView;

public class GroupFragment_ViewBinding implements Unbinder {
    private GroupFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297216;
    private View view2131296899;

    @UiThread
    public GroupFragment_ViewBinding(final GroupFragment target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        // The message names both a field and a method because this view feeds both, and it appears
        // in the exception thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        // castView checks that the view found is a LinearLayout before it is assigned.
        target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.FilteGroupView = Utils.findRequiredViewAsType(source, R.id.filte_view, "field 'FilteGroupView'", FilteGroupView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'xRecyclerView'", XRecyclerView.class);
        target.prentLy = Utils.findRequiredViewAsType(source, R.id.prent_ly, "field 'prentLy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError' and method 'onClick'");
        // mLayoutError is declared as a plain View, so it is assigned without a cast.
        target.mLayoutError = view;
        view2131296899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFragment target = this.target;
        // Guards against unbinding twice, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.search = null;
        target.FilteGroupView = null;
        target.xRecyclerView = null;
        target.prentLy = null;
        target.mLayoutError = null;
        target.groupParent = null;

        // Removing the listeners drops their references to the fragment.
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
    }
}
