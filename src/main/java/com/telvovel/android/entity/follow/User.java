/*
 * Immutable holder of the id, name and head image URL of the user being replied to, all set once
 * through the constructor.
 */
package com.telvovel.android.entity.follow;

/**
 * The user a comment replies to.
 */
public class User {
    private String userId;
    private String name;
    private String headUrl;

    public User(String userId, String name, String headUrl) {
        this.userId = userId;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
