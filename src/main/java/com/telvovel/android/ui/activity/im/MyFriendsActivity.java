/*
 * Lets the user pick people they follow and sends each picked one a private chat message with the
 * group run's id and password, then moves on to the main screen. initView loads the follow list
 * into a four-column grid. The adapter's check states, indexed like friends, decide whom invite()
 * messages, and its events 1002/1003 enable or disable the send button. For each picked friend the
 * chat room id is fetched first and the message is then sent into that room. pending counts the
 * sends still outstanding, and the last one to succeed shows the toast and calls toMain.
 */
package com.telvovel.android.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.MatchContactsAdapter;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.ChattingRoomInfo;
import com.telvovel.android.entity.MatchingContactsUsers;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.follow.MyFollowsData;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.IMHttp;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;

/**
 * After creating a private group run: pick friends (those I follow) and send each of them the
 * group's id and password in a private chat.
 */
public class MyFriendsActivity extends SimpleBaseActivity {

    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_PASSWORD = "KEY_PASSWORD";

    /**
     * Friend rows built from the follow list; a position here is the same position in
     * MatchContactsAdapter.checkStateMap.
     */
    private ArrayList<MatchingContactsUsers.DataBean> friends = new ArrayList<>();
    private RecyclerView recyclerView;
    private View btnSend;
    /**
     * Number of picked friends whose message has not yet been confirmed; counted up in invite()
     * and counted down by each successful send.
     */
    private int pending;

    /**
     * Carries the group run's id and password as extras; invite() reads them back from the intent
     * when it builds the message.
     */
    public static void start(Context context, String collectiveId, String password) {
        Intent intent = new Intent(context, MyFriendsActivity.class);
        intent.putExtra(KEY_ID, collectiveId);
        intent.putExtra(KEY_PASSWORD, password);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawableTxtRightTxt("邀请好友", "返回", "跳过", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        // The right-hand text skips inviting and goes straight to the main screen, the same place
        // a finished invite leads to.
        titlebar.setOnRightTxtClickListener(this::toMain);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        btnSend = findViewById(R.id.btn_send);
        btnSend.setOnClickListener(v -> invite());
        // Only page 1 of the follow list is asked for; each reply replaces friends and sets a new
        // adapter, so the grid and its check states start over.
        HttpManageV3000.getFollowList(this, 1, new BaseCallback<MyFollowsData>() {
            @Override
            public void onLogicSuccess(MyFollowsData response) {
                super.onLogicSuccess(response);
                friends.clear();
                for (MyFollowsData.DataBean follow : response.getData()) {
                    MatchingContactsUsers.DataBean friend = new MatchingContactsUsers.DataBean();
                    friend.setUserId(follow.getUserId());
                    friend.setUserName(follow.getUserName());
                    friend.setIcon(follow.getUserIcon());
                    friends.add(friend);
                }
                // An empty list shows the empty-state view instead of an empty grid.
                findViewById(R.id.no_message).setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setAdapter(new MatchContactsAdapter(MyFriendsActivity.this, friends));
            }
        });
    }

    private void invite() {
        // Built once before the loop, so every friend gets the same text.
        String text = "我创建了一个私密团跑，团跑ID：" + getIntent().getStringExtra(KEY_ID)
                + "，加团密码：" + getIntent().getStringExtra(KEY_PASSWORD) + "，快来一起跑吧！";
        // Every picked friend is counted before any reply can arrive, because the replies come
        // later on callbacks; with three picked, pending reaches 3 and the third successful send
        // brings it to 0.
        pending = 0;
        for (int i = 0; i < friends.size(); i++) {
            // Unpicked positions are skipped and get no message.
            if (!MatchContactsAdapter.checkStateMap.get(i)) continue;
            pending++;
            IMHttp.getChattingRoomId(this, friends.get(i).getUserId(), new BaseCallback<ChattingRoomInfo>() {
                @Override
                public void onLogicSuccess(ChattingRoomInfo room) {
                    super.onLogicSuccess(room);
                    // The message goes into the room the server returned for this friend, so the
                    // room lookup must succeed before anything is sent.
                    IMHttp.sendChattingMessage(MyFriendsActivity.this, room.getData().getRoomId(), text, null, new BaseCallback<Base>() {
                        @Override
                        public void onLogicSuccess(Base response) {
                            super.onLogicSuccess(response);
                            if (--pending == 0) {
                                ToastUtil.getInstance().show("已把团跑密码发给好友");
                                toMain();
                            }
                        }
                    });
                }
            });
        }
        // Still 0 after the loop means no friend was picked, so nothing was sent and the user is
        // asked to pick one.
        if (pending == 0) ToastUtil.getInstance().show("请选择好友");
    }

    /**
     * Opens the main screen and closes this one, so back does not return to the invite list.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // MatchContactsAdapter reports whether any friend is checked.
        if (eventAction.eventCode == 1002) btnSend.setEnabled(true);
        if (eventAction.eventCode == 1003) btnSend.setEnabled(false);
    }
}
