/*
 * Shows circle messages in one XRecyclerView. On start it fetches unread messages, using a count
 * taken from the launching intent. A "more" button inside the adapter fetches a page of history
 * messages, and that page replaces the items on screen. The history request sends the read ids of
 * the messages currently shown as a JSON array, and index tracks which history page was requested.
 * Pull-to-refresh and load-more are off, so the adapter's button is the only way to load further
 * messages.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.FollowMessageAdapter;
import com.telvovel.android.entity.CircleUnreadData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.follow.CircleMessageList;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.XRecyclerViewTool;
import com.telvovel.android.widget.SimpleTitleBarView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class NewMessageActivity extends SimpleBaseActivity {

    @BindView(R.id.titleBar)
    SimpleTitleBarView titleBar;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    /**
     * Items on screen; both the unread and the history request replace its contents instead of
     * appending.
     */
    private ArrayList<CircleMessageList.DataBean> list = new ArrayList<>();
    private FollowMessageAdapter adapter;
    /**
     * Read from the KEY_COUNT extra, or 0 if it is absent, and passed unchanged to the unread
     * request.
     */
    private int Count;
    /**
     * History page, starting at 0, so the first press of the button asks for page 1.
     */
    private int index = 0;
    public static final String KEY_COUNT = "KEY_COUNT";

    @Override
    protected int getContentView() {
        return R.layout.activity_follow_message;
    }

    @Override
    protected void initView() {
        Count = getIntent().getIntExtra(KEY_COUNT, 0);
        adapter = new FollowMessageAdapter(baseContext, list);
        // All three flags are off, so the list itself triggers no refresh or load-more.
        XRecyclerViewTool.init(baseContext, mRecyclerview, false, false, false);
        mRecyclerview.setAdapter(adapter);

        adapter.setButtonMoreClickListener(new FollowMessageAdapter.OnButtonMoreClickListener() {
            @Override
            public void onClick() {
                // The page goes up before the request; an empty answer or a page that does not
                // arrive takes it back down.
                index++;
                getHistoryMessage();
            }
        });


        refresh();


    }

    private void refresh() {

        HttpManageV3000.getCircleUnreadMessage(this, Count, new DialogCallback<CircleMessageList>(this) {
            @Override
            public void onLogicSuccess(CircleMessageList response) {
                super.onLogicSuccess(response);
                // Replaces the shown items with the unread messages.
                list.clear();
                list.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable CircleMessageList t, Call call,
                                @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, t, call, response, e);
                if (mRecyclerview != null)
                    mRecyclerview.refreshComplete();
            }
        });
    }

    private void getHistoryMessage() {
        // Each entry carries only the read id of one shown message; Gson turns the list into a
        // JSON array with one object per shown message, or "[]" when nothing is shown.
        ArrayList<CircleUnreadData.DataBean> data_list = new ArrayList<>();
        for (CircleMessageList.DataBean bean : list) {
            CircleUnreadData.DataBean dataBean = new CircleUnreadData.DataBean();
            dataBean.setId(bean.getReadId());
            data_list.add(dataBean);
        }

        Gson gson = new Gson();
        String lists = gson.toJson(data_list);
        // Asks for page index with 10 messages per page, sending the ids of the messages now
        // shown.
        HttpManageV3000.getCircleHisMessage(this, index, 10, lists, new DialogCallback<CircleMessageList>(this) {
            @Override
            public void onLogicSuccess(CircleMessageList response) {
                super.onLogicSuccess(response);
                // A missing or empty page counts as the end: index steps back and the shown items
                // stay. Example: at index 2 an empty answer returns it to 1, so the next press
                // asks for page 2 again.
                if (response.getData() == null || response.getData().size() == 0) {
                    index--;
                    ToastUtil.getInstance().show("无更多消息");
                } else {
                    list.clear();
                    list.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable CircleMessageList t, Call call,
                                @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, t, call, response, e);
                // Undoes the page increase when the response is not a logic success, so the next
                // press asks for the same page again.
                if (!isLogicSuccess()) {
                    index--;
                }
                if (mRecyclerview != null)
                    mRecyclerview.refreshComplete();
            }
        });
    }


    @Override
    protected void onEventComing(EventAction eventBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
