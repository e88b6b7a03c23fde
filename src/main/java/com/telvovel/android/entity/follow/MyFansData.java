/*
 * Reuses MyFollowsData.DataBean, so any change to that class also changes how fans parse.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

import java.util.List;

/**
 * One page of the users who follow me (FANS); rows have the shape of the follows list.
 */
public class MyFansData extends Base {

    private List<MyFollowsData.DataBean> Data;

    public List<MyFollowsData.DataBean> getData() {
        return Data;
    }
}
