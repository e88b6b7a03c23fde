/*
 * Callback set for updating a post list after delete, favourite and comment actions. Positions
 * index that list, and the two constants, passed as commentType, tell a public comment from a
 * reply.
 */
package com.telvovel.android.mvp.view;

import com.telvovel.android.entity.follow.User;

public interface ICircleViewUpdateListener {
    public static final int TYPE_PUBLIC_COMMENT = 0;
    public static final int TYPE_REPLY_COMMENT = 1;

    void update2DeleteCircle(String circleId);

    void update2AddFavorite(int circlePosition, int favortId, long developmentId);

    void update2DeleteFavort(int circlePosition, int favortId, long developmentId);

    void update2AddComment(int circlePosition, int commentType, User replyUser, long developmentId);

    void update2DeleteComment(int circlePosition, String commentId);
}
