package com.telvovel.android.social;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CircleTest extends SocialTestCase {

    private FollowsTimelineActivity openTimeline() throws Exception {
        MainActivity main = openTab(R.id.tab_circle);
        main.findViewById(R.id.my_run_circle).performClick();
        return follow(main, FollowsTimelineActivity.class);
    }

    private ListView posts(FollowsTimelineActivity timeline) {
        return (ListView) timeline.findViewById(R.id.circleLv);
    }

    @Test
    public void theTimelineShowsFollowedPostsNewestFirstWithLikesCommentsAndDelete() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        as(me, APIURL.SHARE_CIRCLE, "Content", "我的第一条动态");
        as(friend, APIURL.SHARE_CIRCLE, "Content", "晨跑5公里");
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + friend.id);

        FollowsTimelineActivity timeline = openTimeline();
        ListView list = posts(timeline);
        waitUntil(() -> list.getChildCount() == 2);
        View friendsPost = list.getChildAt(0);
        assertEquals("晨跑5公里", text(friendsPost, R.id.contentTv));
        assertEquals(friend.name, text(friendsPost, R.id.nameTv));
        assertEquals(View.INVISIBLE, friendsPost.findViewById(R.id.id_delete).getVisibility());

        // Like
        friendsPost.findViewById(R.id.likeBtn).performClick();
        idle();
        waitUntil(() -> backend.last(APIURL.CIRCLE_FAVORT) != null);
        assertEquals(me.name, text(list.getChildAt(0), R.id.like_text));
        assertEquals("取消", text(list.getChildAt(0), R.id.likeBtn));

        // Comment
        list.getChildAt(0).findViewById(R.id.commentBtn).performClick();
        idle();
        ((EditText) timeline.findViewById(R.id.circleEt)).setText("一起跑");
        timeline.findViewById(R.id.sendTv).performClick();
        waitUntil(() -> backend.last(APIURL.CIRCLE_COMMENT) != null);
        assertEquals("一起跑", backend.last(APIURL.CIRCLE_COMMENT).param("Content"));

        // The server kept both: a fresh load shows them
        timeline.onRefresh();
        waitUntil(() -> backend.last(APIURL.CIRCLE_LIST) != null && list.getChildCount() == 2
                && find(list.getChildAt(0), me.name + ": 一起跑") != null);
        assertEquals(me.name, text(list.getChildAt(0), R.id.like_text));

        // Delete my own post
        View mine = list.getChildAt(1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.id_delete).getVisibility());
        mine.findViewById(R.id.id_delete).performClick();
        idle();
        tapDialog("确定");
        waitUntil(() -> list.getChildCount() == 1);
        timeline.onRefresh();
        waitUntil(() -> backend.received.stream().filter(r -> r.path.endsWith(java.net.URI.create(APIURL.CIRCLE_LIST).getPath())).count() >= 3);
        waitUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        Backend.User me = me("13912345678");
        as(me, APIURL.SHARE_CIRCLE, "Content", "今天休息");
        FollowsTimelineActivity timeline = openTimeline();
        ListView list = posts(timeline);
        waitUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.commentBtn).performClick();
        idle();
        timeline.findViewById(R.id.sendTv).performClick();
        idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.last(APIURL.CIRCLE_COMMENT));
        assertTrue(timeline.findViewById(R.id.editTextBodyLl).isShown());
    }
}
