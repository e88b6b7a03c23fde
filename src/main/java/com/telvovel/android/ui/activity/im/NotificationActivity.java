/*
 * Shows the server's notification list one page at a time, with pull-to-refresh and load-more.
 * initView wires the list view to an adapter over the shared `list`, and its loading listener sets
 * `pageIndex` before calling getData. getData posts the page request; on success the callback
 * replaces `list` (page 1) or appends to it (later pages), then saves the first row's content and
 * time to shared preferences under the public keys. onAfter runs after every response, rolls
 * `pageIndex` back when a load-more fails, and ends the refresh state.
 */
package com.telvovel.android.ui.activity.im;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.SystemMessageAdapter;
import com.telvovel.android.entity.SystemMessage;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.MarginDecoration;
import com.telvovel.android.widget.SimpleTitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通知消息
 */
public class NotificationActivity extends SimpleBaseActivity {
    SystemMessageAdapter adapter = null;
    @BindView(R.id.titleBar)
    SimpleTitleBarView titleBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Rows shown by the adapter; getData mutates this list in place and then calls
     * notifyDataSetChanged.
     */
    List<SystemMessage.DataBean> list = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page number, sent as the `pageIndex` parameter. Refresh resets it to 1 and
     * load-more increments it before the request, so the value always names the page being
     * fetched.
     */
    private int pageIndex = 1;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    /**
     * Preference file name and keys under which the newest notification's text and time are
     * stored; they are public so other screens can read them.
     */
    public static final String KEY_NOTIFICATION_FILE = "KEY_NOTIFICATION_FILE";
    public static final String KEY_NOTIFICATION_TEXT_CONTENT = "KEY_NOTIFICATION_TEXT_CONTENT";
    public static final String KEY_NOTIFICATION_TEXT_DATETIME = "KEY_NOTIFICATION_TEXT_DATETIME";


    @Override
    protected int getContentView() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected void initView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new SystemMessageAdapter(list);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new MarginDecoration(this));
        // The listener must be set before setRefreshing(true), because that call reaches onRefresh
        // through it.
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, onAfter undoes this, so a
                // failed page 3 leaves the value at 2 and the next load-more asks for 3 again.
                pageIndex++;
                getData(true);
            }
        });
        // Starts the first load by putting the list into refresh state, which runs onRefresh with
        // page 1.
        mRecyclerview.setRefreshing(true);
    }

    private void getData(final boolean isLoadMore) {
        // The views are checked for null because they may already have been cleared by unbinding.
        if (noMessage != null) {
            noMessage.setVisibility(View.GONE);
        }
        if (mRecyclerview != null) {
            mRecyclerview.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.post(APIURL.FIND_NOTIF_LIST)
                .tag(this)
                .params("pageIndex", pageIndex + "")
                .params("IsRead", "true")
                .params("Type", "1")
                .execute(new BaseCallback<SystemMessage>() {
                    @Override
                    public void onLogicSuccess(SystemMessage data) {

                        //如果是加载首页则清除数据
                        if (!isLoadMore) {
                            // Only a page-1 load clears old rows; load-more keeps them and
                            // appends.
                            list.clear();

                            // 通知列表没有数据
                            if (data == null || data.getData().size() == 0) {
                                noMessage.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            } else {
                                noMessage.setVisibility(View.GONE);
                                mRecyclerview.setVisibility(View.VISIBLE);

                                list.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Load-more appends the new page after the existing rows without
                            // touching the empty-state view.
                            list.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                        }


                        // Index 0 is always the first row of page 1, since later pages are only
                        // appended after it. A load-more success therefore writes the same values
                        // again.
                        if (list.size() != 0) {
                            // 获取最新的系统通知, 并保存其信息
                            String content = list.get(0).getContent();
                            String time = list.get(0).getCreateTime();
                            SharedPreferenceUtils.put(NotificationActivity.this, KEY_NOTIFICATION_FILE, KEY_NOTIFICATION_TEXT_CONTENT, content);
                            SharedPreferenceUtils.put(NotificationActivity.this, KEY_NOTIFICATION_FILE, KEY_NOTIFICATION_TEXT_DATETIME, time);
                        }
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable SystemMessage data, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, data, call, response, e);
                        // `isLogicSuccess()` comes from BaseCallback. Only a failed load-more
                        // rolls the page back; a failed refresh leaves it at 1.
                        if (!isLogicSuccess() && isLoadMore) {
                            pageIndex--;
                        }
                        if (mRecyclerview != null) {
                            // Runs for success and failure alike, so the refresh indicator never
                            // stays on after a response.
                            mRecyclerview.refreshComplete();
                        }
                    }
                });
    }


    @OnClick(R.id.no_message)
    public void onClick() {
        // Tapping the empty-state view reloads from page 1 through the same refresh path as a
        // pull.
        pageIndex = 1;
        mRecyclerview.setRefreshing(true);
    }
}
