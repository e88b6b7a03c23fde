/*
 * Attaches the five views of a chat message row to a ChattingMessageAdapter.ViewHolder and
 * detaches them again. The constructor looks up each view by id in the inflated row and stores it,
 * cast to the expected type, in the matching holder field; ButterKnife's
 * Utils.findRequiredViewAsType throws when an id is absent or of another type. unbind forgets the
 * holder and then nulls the same fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ChattingMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChattingMessageAdapter.ViewHolder target;

    @UiThread
    public ChattingMessageAdapter$ViewHolder_ViewBinding(ChattingMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChattingMessageAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.time = null;
        target.avater = null;
        target.contentText = null;
        target.contentImage = null;
    }
}
