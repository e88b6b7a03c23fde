/*
 * Only the user is readable; id has no getter.
 */
package com.telvovel.android.entity.follow;

/**
 * A like on a post and the user who gave it.
 */
public class FavortItem {
    private String id;
    private User user;

    public User getUser() {
        return user;
    }
}
