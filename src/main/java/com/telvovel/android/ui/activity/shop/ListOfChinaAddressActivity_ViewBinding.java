/*
 * Butter Knife binding for ListOfChinaAddressActivity. The constructor finds view_list_address
 * under the given view and assigns it to the activity's field, and unbind clears that field again.
 */
package com.telvovel.android.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;

public class ListOfChinaAddressActivity_ViewBinding implements Unbinder {
    private ListOfChinaAddressActivity target;

    @UiThread
    public ListOfChinaAddressActivity_ViewBinding(ListOfChinaAddressActivity target) {
        // With no source given, views are searched under the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListOfChinaAddressActivity_ViewBinding(ListOfChinaAddressActivity target,
                                                  View source
    ) {
        this.target = target;

        // Throws if the view is missing or is not an XRecyclerView, naming the field in the
        // message.
        target.viewListAddress = Utils.findRequiredViewAsType(source, R.id.view_list_address, "field 'viewListAddress'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListOfChinaAddressActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind call hit the IllegalStateException above.
        this.target = null;

        target.viewListAddress = null;
    }
}
