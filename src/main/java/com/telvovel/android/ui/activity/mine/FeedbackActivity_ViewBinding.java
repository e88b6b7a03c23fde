/*
 * Connects FeedbackActivity to its layout by finding the title bar, the two text fields and the
 * send button by id and storing them in the activity's fields. Clicks on the send button go
 * through a debouncing listener to the activity's no-argument onClick. The button is kept here so
 * unbind can detach that listener. After unbind every bound field is null, and a second call
 * throws.
 */
package com.telvovel.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarView;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131297127;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field if the id is absent or the view is not of the given
        // class, for example if R.id.phone were not an EditText.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", SimpleTitleBarView.class);
        target.contactText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'contactText'", EditText.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.push, "field 'pushButton' and method 'onClick'");
        target.pushButton = Utils.castView(view, R.id.push, "field 'pushButton'", Button.class);
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A null target means unbind has already run, so a repeat call fails instead of
        // dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.contactText = null;
        target.contentText = null;
        target.pushButton = null;

        view2131297127.setOnClickListener(null);
        view2131297127 = null;
    }
}
