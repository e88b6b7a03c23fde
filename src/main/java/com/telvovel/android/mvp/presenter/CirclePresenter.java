/*
 * Turns timeline like and comment actions into calls on the view given at construction. Each
 * public method wraps its arguments in a listener and hands it to request. request reports success
 * at once, so the view's update2* method runs synchronously on the caller's thread before the
 * presenter method returns.
 */
package com.telvovel.android.mvp.presenter;

import com.telvovel.android.entity.follow.User;
import com.telvovel.android.mvp.modle.IDataRequestListener;
import com.telvovel.android.mvp.view.ICircleViewUpdateListener;

/**
 * Passes like and comment actions to the timeline view. The views send the requests themselves in
 * their update2* callbacks, so the model step answers at once.
 */
public class CirclePresenter {

    private ICircleViewUpdateListener view;

    public CirclePresenter(ICircleViewUpdateListener view) {
        this.view = view;
    }

    public void addFavort(final int circlePosition, final int favortId, final long developmentId) {
        request(object -> view.update2AddFavorite(circlePosition, favortId, developmentId));
    }

    public void deleteFavort(final int circlePosition, final int favortId, final long developmentId) {
        request(object -> view.update2DeleteFavort(circlePosition, favortId, developmentId));
    }

    /**
     * type is ICircleViewUpdateListener.TYPE_PUBLIC_COMMENT or TYPE_REPLY_COMMENT; replyUser is
     * null for a public comment.
     */
    public void addComment(final int circlePosition, final int type, final User replyUser, final long developmentId) {
        request(object -> view.update2AddComment(circlePosition, type, replyUser, developmentId));
    }

    /**
     * Calls loadSuccess immediately with null, so listeners must not read the result object.
     */
    private void request(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }
}
