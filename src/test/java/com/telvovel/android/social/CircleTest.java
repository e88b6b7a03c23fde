/*
 * Drives the run-circle social screens the way a user does and checks both what the screens show
 * and what requests the backend received. Each test first seeds users, posts, likes, follows and
 * runs through `as` calls made for a chosen user. It then opens the timeline from the main
 * activity's circle tab and taps through, waiting with waitUntil for answers that arrive
 * asynchronously. Each new screen is taken from the activity that started it. Helpers cover the
 * share menu, the first post's profile, a phone contacts cursor set on the content resolver, and a
 * hand-written multipart icon upload.
 */
package com.telvovel.android.social;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.telvovel.android.R;
import com.telvovel.android.Views;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.backend.Backend;
import org.robolectric.RuntimeEnvironment;

import android.Manifest;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.widget.PopupWindow;

import com.google.gson.JsonParser;
import com.telvovel.android.ui.activity.follow.CircleDetailActivity;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.follow.NewMessageActivity;
import com.telvovel.android.ui.activity.follow.Share2CircleActivity;
import com.telvovel.android.widget.CommonItem;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleTest extends SocialTestCase {

    private FollowsTimelineActivity openTimeline() throws Exception {
        // The timeline is reached through the circle tab and its my_run_circle entry, the same
        // path a user takes.
        MainActivity main = openTab(R.id.tab_circle);
        tap(main.findViewById(R.id.my_run_circle));
        return follow(main, FollowsTimelineActivity.class);
    }

    /** 添加 in the title bar, then 我要分享 in its menu. */
    private Share2CircleActivity openShare(FollowsTimelineActivity timeline) {
        tap(timeline.getWindow().getDecorView(), "添加");
        // The menu is a PopupWindow, found as the latest popup the application showed, and its
        // entry is then tapped by its text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "我要分享");
        return follow(timeline, Share2CircleActivity.class);
    }

    /** The avatar of the timeline's first post opens its writer's profile. */
    private FollowUserInfoActivity profileOfFirstPost(FollowsTimelineActivity timeline) {
        // Child 0 of the ListView is the topmost row on screen, which the tests below treat as the
        // newest post.
        tap(posts(timeline).getChildAt(0).findViewById(R.id.headIv));
        return follow(timeline, FollowUserInfoActivity.class);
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
        // The friend posts after me, so the friend's post is newest and heads the list. Following
        // the friend is what puts that post on my timeline.
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + friend.id);

        FollowsTimelineActivity timeline = openTimeline();
        ListView list = posts(timeline);
        waitUntil(() -> list.getChildCount() == 2);
        View friendsPost = list.getChildAt(0);
        assertEquals("晨跑5公里", text(friendsPost, R.id.contentTv));
        assertEquals(friend.name, text(friendsPost, R.id.nameTv));
        // Another user's post keeps its delete button INVISIBLE, so it still holds its space,
        // while my own post shows it VISIBLE.
        assertEquals(View.INVISIBLE, friendsPost.findViewById(R.id.id_delete).getVisibility());

        // Like
        tap(friendsPost.findViewById(R.id.likeBtn));
        // The like is checked on the backend and in the redrawn row: like_text names me and the
        // button label turns to 取消. The row is looked up again with getChildAt(0) because the list
        // may rebuild its child views once the answer arrives.
        waitUntil(() -> backend.last(APIURL.CIRCLE_FAVORT) != null && me.name.equals(text(list.getChildAt(0), R.id.like_text))
                && "取消".equals(text(list.getChildAt(0), R.id.likeBtn)));

        // Comment
        tap(list.getChildAt(0).findViewById(R.id.commentBtn));
        ((EditText) timeline.findViewById(R.id.circleEt)).setText("一起跑");
        tap(timeline.findViewById(R.id.sendTv));
        waitUntil(() -> backend.last(APIURL.CIRCLE_COMMENT) != null);
        assertEquals("一起跑", backend.last(APIURL.CIRCLE_COMMENT).param("Content"));

        // Reading the stored list back through the API shows that the like and the comment were
        // saved with my id and name. A plain comment carries an empty ToUserName.
        String stored = as(me, APIURL.CIRCLE_LIST, "Index", "1");
        assertTrue(stored, stored.contains("\"LikeUsers\":[{\"Id\":" + me.id + ",\"UserId\":" + me.id)
                && stored.contains("\"UserName\":\"" + me.name + "\",\"ToUserName\":\"\",\"Content\":\"一起跑\""));

        // Delete my own post
        View mine = list.getChildAt(1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.id_delete).getVisibility());
        tap(mine.findViewById(R.id.id_delete));
        // Deleting first asks for confirmation in a dialog. Only after 确定 does the row go away and
        // the backend stop listing the post.
        tapDialog("确定");
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(!as(me, APIURL.CIRCLE_LIST, "Index", "1").contains("我的第一条动态"));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        Backend.User me = me("13912345678");
        as(me, APIURL.SHARE_CIRCLE, "Content", "今天休息");
        FollowsTimelineActivity timeline = openTimeline();
        ListView list = posts(timeline);
        waitUntil(() -> list.getChildCount() == 1);

        tap(list.getChildAt(0).findViewById(R.id.commentBtn));
        // No text is entered before tapping send. The refusal happens in the app: a toast, no
        // CIRCLE_COMMENT request, and the input bar stays shown.
        tap(timeline.findViewById(R.id.sendTv));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.last(APIURL.CIRCLE_COMMENT));
        assertTrue(timeline.findViewById(R.id.editTextBodyLl).isShown());
    }

    /** The id of the user's newest post, as the timeline lists it. */
    private String newestPostId(Backend.User user) throws Exception {
        // Index 1 with Size 10 asks for the first page, and this takes the first Data entry as the
        // user's newest post.
        return new JsonParser().parse(as(user, APIURL.CIRCLE_LIST, "Index", "1", "Size", "10")).getAsJsonObject()
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("Id").getAsString();
    }

    /** The phone's contacts: rows of name and number. */
    private void contacts(final String[]... rows) {
        // The content resolver hands this cursor back for phone-number queries. The cursor only
        // moves forward, and getString reads columns by position in each row array, so column 0 is
        // the name and column 1 is the number, as the rows are given.
        shadowOf(context.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            int row = -1;

            @Override
            public boolean moveToNext() {
                // row starts at -1, so with two rows moveToNext returns true, true, then false.
                return ++row < rows.length;
            }

            @Override
            public String getString(int column) {
                return rows[row][column];
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    public void phoneContactsWhoRunAreFoundAndFollowed() throws Exception {
        me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        as(friend, APIURL.SHARE_CIRCLE, "Content", "晨跑5公里");
        // Both contact permissions are granted up front, so reading contacts is not held back by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The first number is written with spaces and its digits match the friend's account. The
        // second matches no user, so exactly one match is expected. The request data checked below
        // holds the number without spaces.
        contacts(new String[]{"老王", "139 0000 0001"}, new String[]{"小李", "13700000000"});

        FollowsTimelineActivity timeline = openTimeline();
        // Waiting for the first list request keeps the contacts tap from racing the timeline's
        // initial load.
        waitUntil(() -> backend.last(APIURL.CIRCLE_LIST) != null);
        tap(timeline.findViewById(R.id.contact_button));
        waitUntil(() -> "为你找到1位好友".equals(text(timeline.getWindow().getDecorView(), R.id.match_count)));
        assertTrue(backend.last(APIURL.FIND_CONTACT_LIST).param("data").contains("13900000001"));

        tap(timeline.findViewById(R.id.follow_button));
        waitUntil(() -> ShadowToast.showedToast("你已成功关注1个好友"));
        assertTrue(backend.last(APIURL.CONTACT_FOLLOW).param("data").contains("\"UserId\":\"" + friend.id + "\""));
        // Following the matches brings the friend's post onto the open timeline without reopening
        // it.
        waitUntil(() -> posts(timeline).getChildCount() == 1);
        assertEquals("晨跑5公里", text(posts(timeline).getChildAt(0), R.id.contentTv));
    }

    @Test
    public void aPostWithAPhotoHeadsTheTimeline() throws Exception {
        Backend.User me = me("13912345678");
        as(me, APIURL.SHARE_CIRCLE, "Content", "昨天的动态");
        FollowsTimelineActivity timeline = openTimeline();
        ListView list = posts(timeline);
        waitUntil(() -> list.getChildCount() == 1);

        Share2CircleActivity share = openShare(timeline);
        // Each photo is put in the gallery just before its add tap, and 相册 in the dialog picks
        // from the gallery, so the photos are attached in the order run.jpg then rain.jpg.
        photoInGallery("run.jpg");
        tap(share.findViewById(R.id.btn_add));
        tapDialog("相册");
        photoInGallery("rain.jpg");
        tap(share.findViewById(R.id.btn_add));
        tapDialog("相册");
        ((EditText) share.findViewById(R.id.edittext)).setText("雨中跑步");
        tap(share.findViewById(R.id.push));
        waitUntil(share::isFinishing);
        // Photos reach the backend as file0, file1, and so on, in the order they were added.
        assertEquals("run.jpg", backend.last(APIURL.SHARE_CIRCLE).param("file0"));
        assertEquals("rain.jpg", backend.last(APIURL.SHARE_CIRCLE).param("file1"));

        // Refreshing directly reloads the list, which then shows the new post above yesterday's.
        timeline.onRefresh();
        waitUntil(() -> list.getChildCount() == 2 && text(list.getChildAt(0), R.id.contentTv).equals("雨中跑步"));
        assertNotNull(list.getChildAt(0).findViewById(R.id.multiImagView));
        assertEquals("昨天的动态", text(list.getChildAt(1), R.id.contentTv));
    }

    @Test
    public void anotherUsersLikeAndCommentAreUnreadNotificationsThatOpenThePost() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        as(me, APIURL.SHARE_CIRCLE, "Content", "周末长距离");
        // The friend's like and comment both target this post's id, and ToUserId 0 makes the
        // comment a plain comment rather than a reply.
        String post = newestPostId(me);
        as(friend, APIURL.CIRCLE_FAVORT, "DevelopmentId", post);
        as(friend, APIURL.CIRCLE_COMMENT, "DevelopmentId", post, "ToUserId", "0", "Content", "厉害");

        MainActivity main = openTab(R.id.tab_circle);
        // The main screen's Follows_count reaches 2, one for the like and one for the comment,
        // before the timeline is opened.
        waitUntil(() -> main.Follows_count == 2);
        tap(main.findViewById(R.id.my_run_circle));
        FollowsTimelineActivity timeline = follow(main, FollowsTimelineActivity.class);
        waitUntil(() -> timeline.findViewById(R.id.unread_msg_layout).isShown());
        assertEquals("2条新消息", text(timeline.getWindow().getDecorView(), R.id.unread_count));

        tap(timeline.findViewById(R.id.unread_msg_layout));
        NewMessageActivity messages = follow(timeline, NewMessageActivity.class);
        waitUntil(() -> find(messages.getWindow().getDecorView(), "评论了你：厉害") != null);
        assertNotNull(find(messages.getWindow().getDecorView(), "赞了你的动态"));
        tap(messages, "评论了你：厉害");

        CircleDetailActivity detail = follow(messages, CircleDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> "周末长距离".equals(text(page, R.id.contentTv)));
        assertEquals(friend.name, text(page, R.id.like_text));
        // A plain comment line reads "name: text", and a reply reads "me 回复 friend: text", as
        // checked below.
        assertNotNull(find(page, friend.name + ": 厉害"));
        // The box opens as a reply to the last commenter
        assertEquals("回复 @" + friend.name, ((EditText) detail.findViewById(R.id.circleEt)).getHint().toString());
        ((EditText) detail.findViewById(R.id.circleEt)).setText("谢谢");
        tap(detail.findViewById(R.id.sendTv));
        waitUntil(() -> backend.last(APIURL.CIRCLE_COMMENT) != null && "谢谢".equals(backend.last(APIURL.CIRCLE_COMMENT).param("Content")));
        // The reply is addressed to the friend, so the friend's id goes out as ToUserId.
        assertEquals("" + friend.id, backend.last(APIURL.CIRCLE_COMMENT).param("ToUserId"));
        assertNotNull(find(page, me.name + " 回复 " + friend.name + ": 谢谢"));
        // After the messages and the post have been opened, the backend reports no unread messages
        // for me.
        assertTrue(as(me, APIURL.CIRCLE_UNREAD_MSG_COUNT).contains("\"Count\":0"));
    }

    @Test
    public void theFirstCommentOnAPostShowsUnderIt() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        as(me, APIURL.SHARE_CIRCLE, "Content", "周末长距离");
        // The post has only a like and no comments, so the comment sent from the detail page is
        // the first line under it.
        as(friend, APIURL.CIRCLE_FAVORT, "DevelopmentId", newestPostId(me));

        MainActivity main = openTab(R.id.tab_circle);
        tap(main.findViewById(R.id.my_run_circle));
        FollowsTimelineActivity timeline = follow(main, FollowsTimelineActivity.class);
        waitUntil(() -> timeline.findViewById(R.id.unread_msg_layout).isShown());
        tap(timeline.findViewById(R.id.unread_msg_layout));
        NewMessageActivity messages = follow(timeline, NewMessageActivity.class);
        waitUntil(() -> find(messages.getWindow().getDecorView(), "赞了你的动态") != null);
        tap(messages, "赞了你的动态");

        CircleDetailActivity detail = follow(messages, CircleDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> "周末长距离".equals(text(page, R.id.contentTv)));
        // Here the comment box is opened with commentBtn before typing.
        tap(detail.findViewById(R.id.commentBtn));
        ((EditText) detail.findViewById(R.id.circleEt)).setText("第一条评论");
        tap(detail.findViewById(R.id.sendTv));
        waitUntil(() -> backend.last(APIURL.CIRCLE_COMMENT) != null);
        waitUntil(() -> find(page, me.name + ": 第一条评论") != null);
    }

    @Test
    public void aProfileShowsTheUsersPostsAndFollowsAndUnfollows() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        as(friend, APIURL.SHARE_CIRCLE, "Content", "晨跑5公里");
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + friend.id);
        FollowsTimelineActivity timeline = openTimeline();
        waitUntil(() -> posts(timeline).getChildCount() == 1);

        FollowUserInfoActivity profile = profileOfFirstPost(timeline);
        View page = profile.getWindow().getDecorView();
        waitUntil(() -> friend.name.equals(text(page, R.id.username)) && "1".equals(text(page, R.id.mine_total_follows)));
        waitUntil(() -> find(page, "晨跑5公里") != null);

        // Tapping 已关注 unfollows. My follow list becomes empty, and a reopened profile shows 0
        // before 关注 follows again.
        tap(page, "已关注");
        waitUntil(() -> backend.last(APIURL.FOLLOW_USER_CONCERN) != null && as(me, APIURL.FOLLOW, "Index", "1").contains("\"Data\":[]"));
        FollowUserInfoActivity again = profileOfFirstPost(timeline);
        waitUntil(() -> "0".equals(text(again.getWindow().getDecorView(), R.id.mine_total_follows)));

        tap(again.getWindow().getDecorView(), "关注");
        waitUntil(() -> as(me, APIURL.FOLLOW, "Index", "1").contains("\"UserId\":" + friend.id));
    }

    @Test
    public void aProfileShowsWhatTheUserFilledInAndTheDaysTheyRan() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        // Profile fields are filled in for the friend, and one free run of 1.2 km is logged, so
        // the profile's day count reads 1.
        as(friend, APIURL.EDIT_USER_INFO, "UserName", friend.name, "Enterprise", "教师", "Hobby", "跑步,骑行", "Description", "每天五公里");
        String icon = uploadIcon(friend);
        as(friend, APIURL.END_FREE_RUN, "SpeedData", "{\"Items\":[{\"Mileage\":1.2,\"Second\":400,\"Speed\":0.003,\"Step\":0}]}", "MapData", "[]");
        as(friend, APIURL.SHARE_CIRCLE, "Content", "晨跑5公里");
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + friend.id);
        FollowsTimelineActivity timeline = openTimeline();
        waitUntil(() -> posts(timeline).getChildCount() == 1);

        FollowUserInfoActivity profile = profileOfFirstPost(timeline);
        View page = profile.getWindow().getDecorView();
        waitUntil(() -> "每天五公里".equals(text(page, R.id.sig)));
        assertEquals("教师", text(page, R.id.text_career));
        assertEquals("跑步,骑行", text(page, R.id.text_hobby));
        assertEquals("1", text(page, R.id.mine_total_day));
        // The wait passes once the backend has seen a request for the uploaded icon's URL, which
        // means the profile loaded the friend's icon.
        waitUntil(() -> backend.last(icon) != null);
    }

    @Test
    public void aPostedPhotoOpensFromTheTimelineAsItWasTaken() throws Exception {
        me("13912345678");
        FollowsTimelineActivity timeline = openTimeline();
        Share2CircleActivity share = openShare(timeline);
        File photo = photoInGallery("run.jpg");
        tap(share.findViewById(R.id.btn_add));
        tapDialog("相册");
        tap(share.findViewById(R.id.push));
        waitUntil(share::isFinishing);

        timeline.onRefresh();
        ListView list = posts(timeline);
        // The wait covers both the reload and the photo grid being shown for the new post.
        waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.multiImagView).isShown());
        ViewGroup photos = (ViewGroup) list.getChildAt(0).findViewById(R.id.multiImagView);
        // The first image is the first child of the first child of multiImagView. Tapping it
        // starts the preview with an "images" list extra.
        tap(((ViewGroup) photos.getChildAt(0)).getChildAt(0));
        Intent preview = shadowOf(timeline).getNextStartedActivity();
        String url = preview.getStringArrayListExtra("images").get(0);
        // Fetching the preview URL returns the gallery file's exact bytes, so the photo was
        // uploaded and served back unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Views.bytes(url));
    }

    /** The user's app uploads a picture as their icon; returns the icon's URL the stand-in keeps. */
    private String uploadIcon(Backend.User user) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 bitmap is encoded as PNG. The quality of 100 has no effect, because PNG is
        // lossless.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The user's sign goes along as a query parameter on the upload URL.
        HttpURLConnection upload = (HttpURLConnection) new URL(APIURL.User_Upload_Icon + "?sign=" + user.sign).openConnection();
        upload.setDoOutput(true);
        // The body is one form-data part named file, framed by the boundary "b" and closed with
        // "--b--".
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = upload.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"icon.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response is what sends the request, and the icon's URL is found under
        // Data.Icon in the reply.
        return new JsonParser().parse(new InputStreamReader(upload.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("Data").get("Icon").getAsString();
    }
}
