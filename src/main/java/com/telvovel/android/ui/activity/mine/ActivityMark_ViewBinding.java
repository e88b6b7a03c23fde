/*
 * Connects ActivityMark to its layout. The constructor looks up the three buttons and the counter
 * text by id, stores them in the activity's fields, and routes each button's clicks to
 * ActivityMark.onClick through a debouncing listener. The button views are also kept here so that
 * unbind can remove their listeners later. unbind clears every field it set and may be called only
 * once.
 */
package com.telvovel.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class ActivityMark_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ActivityMark target;

    private View view2131297371;
    private View view2131297370;
    private View view2131297369;

    @UiThread
    public ActivityMark_ViewBinding(ActivityMark target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMark_ViewBinding(final ActivityMark target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method that needed the id if the layout does
        // not contain it.
        view = Utils.findRequiredView(source, R.id.to_like, "field 'toLike' and method 'onClick'");
        target.toLike = Utils.castView(view, R.id.to_like, "field 'toLike'", TextView.class);
        view2131297371 = view;
        // The debouncing listener drops further clicks until the previous one has been processed
        // on the main thread, so a quick double tap on the counter button counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_hate, "field 'toHate' and method 'onClick'");
        target.toHate = Utils.castView(view, R.id.to_hate, "field 'toHate'", TextView.class);
        view2131297370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_feedback, "field 'toFeedback' and method 'onClick'");
        target.toFeedback = Utils.castView(view, R.id.to_feedback, "field 'toFeedback'", TextView.class);
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The counter text has no click handler, so only its field is set here.
        target.hitCount = Utils.findRequiredViewAsType(source, R.id.hit_count, "field 'hitCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityMark target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toLike = null;
        target.toHate = null;
        target.toFeedback = null;
        target.hitCount = null;

        // Removing the listeners drops their reference to target, so the views no longer keep the
        // activity reachable through them.
        view2131297371.setOnClickListener(null);
        view2131297371 = null;
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
    }
}
