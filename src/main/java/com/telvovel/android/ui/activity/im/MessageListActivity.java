/*
 * Lists the user's chat rooms below fixed entries that open the customer-service chat, system
 * messages and notifications. Rooms load page by page into a pull-to-refresh list shared with the
 * adapter. Page 1 replaces the list, later pages are appended, and a no-message view shows while
 * the list is empty. Page 1 reloads every time the screen resumes, which is also the first load.
 */
package com.telvovel.android.ui.activity.im;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.im.ChattingRoomListAdapter;
import com.telvovel.android.entity.ChattingRoomList;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.IMHttp;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runners' messages: entries for customer service, system messages and notifications, then my
 * chat rooms with their unread counts. The rooms reload whenever the screen shows again.
 */
public class MessageListActivity extends SimpleBaseActivity {

    private XRecyclerView recyclerView;
    private View noMessage;
    private ChattingRoomListAdapter adapter;
    private List<ChattingRoomList.DataBean> list = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("跑友消息", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        // The intent carries no room extra, so ChattingActivity opens its customer-service chat.
        findViewById(R.id.customer_service).setOnClickListener(v -> startActivity(new Intent(this, ChattingActivity.class)));
        findViewById(R.id.system_msg).setOnClickListener(v -> startActivity(new Intent(this, SystemMessageActivity.class)));
        findViewById(R.id.notification_msg).setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
        noMessage = findViewById(R.id.no_message);
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChattingRoomListAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRooms(1);
            }

            @Override
            public void onLoadMore() {
                // With pageIndex 1 this asks for page 2.
                loadRooms(pageIndex + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView requests nothing, so this is also the first load; it runs again on every return
        // to the screen, so unread counts are refreshed after leaving a chat.
        loadRooms(1);
    }

    /**
     * Page 1 replaces the rooms; a later page is appended and becomes the current page only when
     * it holds rooms.
     */
    private void loadRooms(final int index) {
        IMHttp.getChattingRoomList(this, index, new BaseCallback<ChattingRoomList>() {
            @Override
            public void onLogicSuccess(ChattingRoomList response) {
                super.onLogicSuccess(response);
                // Clearing even when page 1 comes back empty lets the no-message view appear once
                // no rooms remain.
                if (index == 1) list.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    list.addAll(response.getData());
                    // An empty later page leaves pageIndex unchanged, so with pageIndex 1 an empty
                    // page 2 means the next load-more asks for page 2 again.
                    pageIndex = index;
                }
                adapter.notifyDataSetChanged();
                noMessage.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter(boolean isFromCache, ChattingRoomList t, Call call, Response response, Exception e) {
                super.onAfter(isFromCache, t, call, response, e);
                // Page 1 comes from a refresh or a resume and any other page from load-more, so
                // each request stops only its own indicator.
                if (index == 1) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
