/*
 * Connects StepPedometerActivity to its layout by looking up the step ring and the three text
 * views by id and storing them in the activity's fields. None of them gets a listener, so unbind
 * only has to null those fields and the stored target. A second unbind throws.
 */
package com.telvovel.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.StepArcView;

public class StepPedometerActivity_ViewBinding implements Unbinder {
    private StepPedometerActivity target;

    @UiThread
    public StepPedometerActivity_ViewBinding(StepPedometerActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepPedometerActivity_ViewBinding(StepPedometerActivity target, View source) {
        this.target = target;

        target.cc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'cc'", StepArcView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepPedometerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cc = null;
        target.info = null;
        target.tvMileage = null;
        target.tvDes = null;
    }
}
