package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

/**
 * Answer to deleting a post (DETLTE_FOLLOW_TIMELINE); only the Base status is read.
 */
public class DeleteFollowTimelineEntity extends Base {
}
