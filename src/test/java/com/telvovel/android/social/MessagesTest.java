/*
 * Drives the messages area: one-to-one chats started from a profile, the customer service chat
 * with text and pictures, system messages and notifications with their links, and the unread
 * counts on the Mine tab. Other users act through as() or MessageRoutes, and become() switches the
 * device to another user mid-test. The helpers openMessages, bubbles and send reach the message
 * list, read chat rows, and type and send a message. Checks use on-screen text, started intents,
 * the backend's recorded requests and the bytes behind a full-size image.
 */
package com.telvovel.android.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telvovel.android.R;
import com.telvovel.android.Views;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.follow.MyFollowsListActivity;
import com.telvovel.android.ui.activity.im.BigImageActivity;
import com.telvovel.android.ui.activity.im.ChattingActivity;
import com.telvovel.android.ui.activity.im.MessageListActivity;
import com.telvovel.android.ui.activity.im.NotificationActivity;
import com.telvovel.android.ui.activity.im.SystemMessageActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.backend.Backend;
import com.telvovel.backend.MessageRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends SocialTestCase {

    /** Mine tab, then its 跑友消息 row. */
    private MessageListActivity openMessages() throws Exception {
        MainActivity main = openTab(R.id.tab_mine);
        tap(main.findViewById(R.id.system_message));
        return follow(main, MessageListActivity.class);
    }

    /** The texts of the chat bubbles, oldest first. */
    private static List<String> bubbles(ChattingActivity chat) {
        // Reads content_text from each laid-out row; text() throws if a row lacks that TextView.
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), R.id.content_text));
        }
        return texts;
    }

    private void send(ChattingActivity chat, String text) throws Exception {
        // The request count is taken before typing, so the wait below demands at least two new
        // requests for this send plus the visible bubble. The next step then never starts against
        // a half-finished send.
        int before = backend.received.size();
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        tap(chat.findViewById(R.id.btn_send));
        waitUntil(() -> backend.received.size() >= before + 2 && bubbles(chat).contains(text));
    }

    @Test
    public void aChatFromAProfileReachesTheOtherUserUnreadAndInOrder() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        // me follows friend so the friend appears in me's follows list, which is the path into the
        // profile.
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + friend.id);

        MainActivity main = openTab(R.id.tab_circle);
        tap(main.findViewById(R.id.my_follows));
        MyFollowsListActivity friends = follow(main, MyFollowsListActivity.class);
        waitUntil(() -> find(friends.getWindow().getDecorView(), friend.name) != null);
        tap(friends, friend.name);
        FollowUserInfoActivity profile = follow(friends, FollowUserInfoActivity.class);
        waitUntil(() -> profile.findViewById(R.id.img_chatting).isShown());
        tap(profile.findViewById(R.id.img_chatting));
        // The chat does not start at the moment of the tap, so the test waits for the started
        // intent before following it.
        waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        ChattingActivity chat = follow(profile, ChattingActivity.class);
        send(chat, "晚上一起跑？");
        send(chat, "七点操场见");
        // The bubbles stay in the order they were sent.
        assertEquals("[晚上一起跑？, 七点操场见]", bubbles(chat).toString());

        // An empty message is not sent
        int before = backend.received.size();
        // The count taken just before this tap lets the assertion prove the empty send made no
        // request; only the toast is shown.
        tap(chat.findViewById(R.id.btn_send));
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.received.size());

        // The friend's app: the badge of Mine, the room with its unread count, the messages
        become(friend);
        // become has switched the stored sign, id and name to the friend, so this newly opened
        // MainActivity runs as the friend.
        MainActivity friendsMain = openTab(R.id.tab_mine);
        waitUntil(() -> friendsMain.findViewById(R.id.unread_count).getVisibility() == View.VISIBLE);
        // The badge shows 2 unread, one for each send; the empty attempt added none.
        assertEquals("2", text(friendsMain.getWindow().getDecorView(), R.id.unread_count));
        tap(friendsMain.findViewById(R.id.system_message));
        MessageListActivity rooms = follow(friendsMain, MessageListActivity.class);
        View page = rooms.getWindow().getDecorView();
        waitUntil(() -> find(page, me.name) != null);
        // The room row previews the latest message and counts both unread.
        assertEquals("七点操场见", text(page, R.id.message));
        assertEquals("2", text(page, R.id.unread_count));
        tap(page.findViewById(R.id.item));
        waitUntil(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        ChattingActivity friendsChat = follow(rooms, ChattingActivity.class);
        waitUntil(() -> bubbles(friendsChat).size() == 2);
        assertEquals("[晚上一起跑？, 七点操场见]", bubbles(friendsChat).toString());
        // After the friend opened the room, CHATTING_LIST reports ReadCount 0, so opening the chat
        // marks its messages as read.
        assertTrue(as(friend, APIURL.CHATTING_LIST, "Index", "1").contains("\"ReadCount\":0"));
    }

    @Test
    public void customerServiceTakesTextAndAPictureThatOpensFullSize() throws Exception {
        me("13912345678");
        MessageListActivity messages = openMessages();
        tap(messages, "在线客服");
        ChattingActivity chat = follow(messages, ChattingActivity.class);
        // The chat's history request must reach the backend before the send starts.
        waitUntil(() -> backend.last(APIURL.IM_LIST_MESSAGE) != null);
        send(chat, "订单什么时候发货？");

        // photoInGallery writes the picture and queues its path, so choosing the album entry in
        // the dialog returns it.
        File photo = photoInGallery("order.jpg");
        tap(chat.findViewById(R.id.btn_image));
        tapDialog("相册");
        // The wait requires a non-empty Image, so a text message sent to the same route does not
        // count as the picture.
        waitUntil(() -> backend.last(APIURL.IM_SEND_MESSAGE) != null && !backend.last(APIURL.IM_SEND_MESSAGE).param("Image").isEmpty());
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        // The upload keeps the picked file's name as its file param.
        assertEquals("order.jpg", backend.last(APIURL.IM_UPLOAD_IMAGE).param("file"));
        View picture = list.getChildAt(1).findViewById(R.id.content_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        tap(picture);
        BigImageActivity big = follow(chat, BigImageActivity.class);
        // The full-size view's URL gives the same bytes as the file on disk, so the picture was
        // uploaded and served without being re-encoded.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Views.bytes(big.getIntent().getStringExtra("EXTRA_IMAGE_URL")));
    }

    @Test
    public void systemMessagesAndNotificationsOpenTheirLinks() throws Exception {
        Backend.User me = me("13912345678");
        // The first post carries only a web link and the second only an app link. The screens
        // below show type 0 listed under system messages and type 1 under notifications.
        MessageRoutes.of(backend).post(me, 0, "版本更新", "新版本上线了", "", "http://run3.service.example/news/1");
        MessageRoutes.of(backend).post(me, 1, "团跑报名", "周六团跑开始报名", "telvovel://group.activity.list", "");
        MessageListActivity messages = openMessages();

        tap(messages, "系统消息");
        SystemMessageActivity system = follow(messages, SystemMessageActivity.class);
        waitUntil(() -> find(system.getWindow().getDecorView(), "新版本上线了") != null);
        // The notification is kept out of the system message list.
        assertNull(find(system.getWindow().getDecorView(), "周六团跑开始报名"));
        tap(system, "新版本上线了");
        // A web link opens WebActivity with the URL passed as KEY_BROWSE_URL.
        Intent web = shadowOf(system).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://run3.service.example/news/1", web.getStringExtra("KEY_BROWSE_URL"));

        tap(messages, "通知");
        NotificationActivity notices = follow(messages, NotificationActivity.class);
        waitUntil(() -> find(notices.getWindow().getDecorView(), "周六团跑开始报名") != null);
        tap(notices, "周六团跑开始报名");
        // The app link leads back to MainActivity and stores tab index 3 for it to open.
        assertEquals(MainActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, SharedPreferenceUtils.getMainTabIndex(context));
    }

    @Test
    public void unreadNoticesAndAServiceReplyAreCountedUntilRead() throws Exception {
        Backend.User me = me("13912345678");
        MessageRoutes.of(backend).post(me, 0, "版本更新", "新版本上线了", "", "http://run3.service.example/news/1");
        MessageRoutes.of(backend).post(me, 1, "团跑报名", "周六团跑开始报名", "telvovel://group.activity.list", "");
        // reply adds a customer service message for me, so the badge counts 3: the two posts plus
        // the reply.
        MessageRoutes.of(backend).reply(me, "您好，订单今天发货");
        MainActivity main = openTab(R.id.tab_mine);
        waitUntil(() -> main.findViewById(R.id.unread_count).getVisibility() == View.VISIBLE);
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.unread_count));

        tap(main.findViewById(R.id.system_message));
        MessageListActivity messages = follow(main, MessageListActivity.class);
        tap(messages, "在线客服");
        ChattingActivity chat = follow(messages, ChattingActivity.class);
        // Reading the reply in the service chat and opening system messages clear two of the three
        // unread items.
        waitUntil(() -> bubbles(chat).contains("您好，订单今天发货"));
        tap(messages, "系统消息");
        SystemMessageActivity system = follow(messages, SystemMessageActivity.class);
        waitUntil(() -> find(system.getWindow().getDecorView(), "新版本上线了") != null);
        // 3 minus the reply and the system message leaves the unopened notification, giving Count
        // 1. The trailing comma stops a longer number such as 10 from matching.
        assertTrue(as(me, APIURL.UNREAD_MESSAGE_COUNT).contains("\"Count\":1,"));
    }

    @Test
    public void aPictureSentInAChatIsServedAsItWasTaken() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User friend = backend.addUser("13900000001", "secret1");
        // The friend opens a room with me over the API. The regex keeps only the digits after
        // "RoomId":, so a response holding "RoomId":42 yields 42.
        String room = as(friend, APIURL.CHATTING_ROOM_ID, "ToUserId", "" + me.id).replaceAll(".*\"RoomId\":(\\d+).*", "$1");
        // The friend's message gives me a room in the list, which is then found and opened by its
        // preview text.
        as(friend, APIURL.CHATTING_SEND_MESSAGE, "RoomId", room, "Content", "发张照片看看");
        MessageListActivity rooms = openMessages();
        View page = rooms.getWindow().getDecorView();
        waitUntil(() -> find(page, "发张照片看看") != null);
        tap(rooms, "发张照片看看");
        waitUntil(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        ChattingActivity chat = follow(rooms, ChattingActivity.class);
        waitUntil(() -> bubbles(chat).size() == 1);

        File photo = photoInGallery("track.jpg");
        tap(chat.findViewById(R.id.btn_image));
        tapDialog("相册");
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerView);
        // The last CHATTING_SEND_MESSAGE must come from me rather than being the friend's earlier
        // one, and the list must show the picture as a second row.
        waitUntil(() -> backend.last(APIURL.CHATTING_SEND_MESSAGE).user == me && list.getChildCount() == 2);
        View picture = list.getChildAt(1).findViewById(R.id.content_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        tap(picture);
        BigImageActivity big = follow(chat, BigImageActivity.class);
        // As in the service chat, the full-size image matches the file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Views.bytes(big.getIntent().getStringExtra("EXTRA_IMAGE_URL")));
    }
}
