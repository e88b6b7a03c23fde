/*
 * Sets the @BindView fields of CircleDetailActivity from views under a given root and clears them
 * again. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each lookup is required, so a missing id or a wrong view class throws, and the
 * quoted field name appears in the message. unbind nulls the target and every field it set, and a
 * second call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.telvovel.android.R;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.CircularImage;
import com.telvovel.android.widget.SimpleTitleBarView;

public class CircleDetailActivity_ViewBinding implements Unbinder {
    private CircleDetailActivity target;

    @UiThread
    public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
        this.target = target;

        // Only @BindView fields are set here. The stub views (link, urlBody, urlContentTv,
        // multiImageView) are looked up by the activity after inflation.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircularImage.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);

        target.btnLike = Utils.findRequiredViewAsType(source, R.id.likeBtn, "field 'btnLike'", TextView.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.commentBtn, "field 'btnComment'", TextView.class);
        target.textLike = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'textLike'", TextView.class);
        target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
        target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", AppNoScrollerListView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'commentLayout'", BubbleLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarView.class);

        target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", ImageView.class);
        target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
        target.sendTv = Utils.findRequiredViewAsType(source, R.id.sendTv, "field 'sendTv'", TextView.class);
        target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailActivity target = this.target;
        // Clearing target first makes any later unbind call fail instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.contentTv = null;

        target.btnLike = null;
        target.btnComment = null;
        target.textLike = null;
        target.likeLayout = null;
        target.commentList = null;
        target.commentLayout = null;
        target.titlebar = null;

        target.snsBtn = null;
        target.circleEt = null;
        target.sendTv = null;
        target.editTextBodyLl = null;
    }
}
