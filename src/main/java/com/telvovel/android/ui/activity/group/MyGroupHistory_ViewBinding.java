/*
 * Fills MyGroupHistory's list and empty-layout fields from the activity's views and nulls them
 * again on unbind. A missing view or a view of the wrong type makes binding throw.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class MyGroupHistory_ViewBinding implements Unbinder {
    private MyGroupHistory target;

    @UiThread
    public MyGroupHistory_ViewBinding(MyGroupHistory target) {
        // With no explicit root given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGroupHistory_ViewBinding(MyGroupHistory target, View source) {
        this.target = target;

        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'xRecyclerView'", XRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupHistory target = this.target;
        // Only one unbind is allowed: target is nulled first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
        target.emptyLayout = null;
    }
}
