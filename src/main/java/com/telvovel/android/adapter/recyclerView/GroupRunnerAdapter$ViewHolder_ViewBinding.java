/*
 * Connects each view field of a GroupRunnerAdapter.ViewHolder to its child view in an inflated
 * row, and later releases those references. The constructor fills every field once, when the
 * holder is bound. unbind may run only once after that, because a second call finds no target and
 * throws.
 */
package com.telvovel.android.adapter.recyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.RatingBar;

public class GroupRunnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set by the constructor and cleared by unbind, and its null state is
     * what marks the bindings as released.
     */
    private GroupRunnerAdapter.ViewHolder target;

    @UiThread
    public GroupRunnerAdapter$ViewHolder_ViewBinding(GroupRunnerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source hierarchy by id and casts the view to the given class.
        // The quoted text names the field in the error raised when the view is missing or of
        // another type, so a layout without one of these ids fails here rather than later through
        // a null field.
        target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", ImageView.class);
        target.rankingImage = Utils.findRequiredViewAsType(source, R.id.rankingImage, "field 'rankingImage'", ImageView.class);
        target.rankingText = Utils.findRequiredViewAsType(source, R.id.rankingText, "field 'rankingText'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.likeImage = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'likeImage'", ImageView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", LinearLayout.class);
        target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
        target.kilometre = Utils.findRequiredViewAsType(source, R.id.kilometre, "field 'kilometre'", TextView.class);
        // ling is bound as a plain View because the adapter only changes its visibility.
        target.ling = Utils.findRequiredView(source, R.id.ling, "field 'ling'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared before the views are released, so a repeated
        // call hits the null check and throws instead of doing nothing.
        GroupRunnerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.avater = null;
        target.rankingImage = null;
        target.rankingText = null;
        target.name = null;
        target.ratingbar = null;
        target.likeImage = null;
        target.like = null;
        target.comment = null;
        target.likeText = null;
        target.commentText = null;
        target.kilometre = null;
        target.ling = null;
    }
}
