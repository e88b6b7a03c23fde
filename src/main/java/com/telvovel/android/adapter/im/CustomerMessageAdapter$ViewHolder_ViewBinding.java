/*
 * Wires a CustomerMessageAdapter.ViewHolder to the five views of its row and clears them again.
 * Each view is found by id in the row and cast to its field's type, here a plain ImageView for the
 * avatar; ButterKnife's Utils.findRequiredViewAsType throws if a view is missing. unbind forgets
 * the holder and nulls every field.
 */
package com.telvovel.android.adapter.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class CustomerMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerMessageAdapter.ViewHolder target;

    @UiThread
    public CustomerMessageAdapter$ViewHolder_ViewBinding(CustomerMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", ImageView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerMessageAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.time = null;
        target.avater = null;
        target.contentText = null;
        target.contentImage = null;
    }
}
