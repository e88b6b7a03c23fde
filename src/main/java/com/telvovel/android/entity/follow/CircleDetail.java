/*
 * Reuses the post shape from CircleListItem, but Data holds a single post rather than a list.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

/**
 * One post with its likes and comments (CIRCLE_DETAIL).
 */
public class CircleDetail extends Base {

    private CircleListItem.DataBean Data;

    public CircleListItem.DataBean getData() {
        return Data;
    }
}
