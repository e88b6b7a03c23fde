/*
 * Connects a FreeFragment to its inflated layout. The constructor puts the titlebar view into the
 * fragment's field and attaches debounced listeners to both buttons, which forward clicks to
 * onClick. unbind undoes all of this, so it may run only once per binding.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class FreeFragment_ViewBinding implements Unbinder {
    /**
     * This is cleared by unbind, and a null value marks the binding as already released.
     */
    private FreeFragment target;

    /**
     * The two button views are kept so that unbind can detach their listeners.
     */
    private View view2131296447;
    private View view2131296452;

    @UiThread
    public FreeFragment_ViewBinding(final FreeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.btn_free, "method 'onClick'");
        view2131296447 = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so rapid taps cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plan, "method 'onClick'");
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeFragment target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the views are cleared, so any later call hits the check
        // above.
        this.target = null;

        target.titlebar = null;

        // Removing the listener drops its reference to the fragment.
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
    }
}
