/*
 * Shows a paged list of system messages in a pull-to-refresh XRecyclerView, loaded by POST from
 * APIURL.FIND_MESSAGE_LIST. initView wires the list, adapter and loading listener, then starts a
 * refresh. The refresh listener resets pageIndex to 1 and calls getData(false), while load-more
 * asks for the next page with getData(true). getData either replaces or appends to the shared list
 * and switches between the list and the no_message placeholder. It also saves the first listed
 * message's content and creation time in shared preferences. Tapping the placeholder runs another
 * refresh from page 1.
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

public class SystemMessageActivity extends SimpleBaseActivity {


    /**
     * The adapter is built over this same list object, so getData changes the list in place and
     * then calls notifyDataSetChanged instead of handing the adapter new data.
     */
    SystemMessageAdapter adapter = null;
    List<SystemMessage.DataBean> list = new ArrayList<>();
    @BindView(R.id.titleBar)
    SimpleTitleBarView titleBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * These name the preference file and keys where getData stores the content and creation time
     * of list.get(0) after every successful load that leaves the list non-empty.
     */
    public static final String KEY_MSG_FILE="KEY_MSG_FILE";
    public static final String KEY_MSG_TEXT_CONTENT="KEY_MSG_TEXT_CONTENT";
    public static final String KEY_MSG_TEXT_DATETIME="KEY_MSG_TEXT_DATETIME";
    /**
     * The page number sent to the server starts at 1. Refresh and the placeholder click reset it
     * to 1, and each load-more adds one.
     */
    private int pageIndex = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }


    @Override
    protected void initView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new SystemMessageAdapter(list);
        mRecyclerview.setPullRefreshEnabled(true);//开启下拉刷新
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new MarginDecoration(this));
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // The page index is advanced before the request and lowered again in onAfter if
                // the page does not arrive, so a failed load-more retries the same page.
                pageIndex++;
                getData(true);
            }
        });
        // The loading listener is set above because XRecyclerView calls onRefresh from
        // setRefreshing(true) when pull refresh is enabled, so this line performs the first load
        // of page 1.
        mRecyclerview.setRefreshing(true);

    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    private void getData(final boolean isLoadMore) {
        // Before each request the list is shown and the placeholder hidden; the success callback
        // hides the list again if a refresh returns nothing.
        noMessage.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post(APIURL.FIND_MESSAGE_LIST)
                .tag(this)
                .params("pageIndex", pageIndex + "")
                .params("IsRead", "true")
                .params("Type", "0")
                .execute(new BaseCallback<SystemMessage>() {
                    @Override
                    public void onLogicSuccess(SystemMessage res) {
                        // A refresh clears the old pages first. A null result or an empty data
                        // list shows the placeholder instead of the list.
                        if (!isLoadMore) {
                            list.clear();
                            if (res == null || res.getData().size() == 0) {
                                noMessage.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            } else {
                                noMessage.setVisibility(View.GONE);
                                mRecyclerview.setVisibility(View.VISIBLE);
                                list.addAll(res.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Load-more appends the new page after the pages already shown.
                            list.addAll(res.getData());
                            adapter.notifyDataSetChanged();
                        }
                        // After a load-more, list.get(0) is still the first item of page 1, so the
                        // stored values only change when a refresh brings a different first item.
                        if (list.size() != 0) {
                            String content=list.get(0).getContent();
                            String dateTime=list.get(0).getCreateTime();
                            SharedPreferenceUtils.put(SystemMessageActivity.this,KEY_MSG_FILE,KEY_MSG_TEXT_CONTENT,content);
                            SharedPreferenceUtils.put(SystemMessageActivity.this,KEY_MSG_FILE,KEY_MSG_TEXT_DATETIME,dateTime);
                        }

                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable SystemMessage res, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The indicator is stopped here rather than in onLogicSuccess so that it
                        // also ends after a failed request. mRecyclerview is null-checked because
                        // unbind sets it to null once the activity's bindings are cleared.
                        super.onAfter(isFromCache, res, call, response, e);
                        if (!isLogicSuccess() && isLoadMore) {
                            pageIndex--;
                        }
                        if (mRecyclerview != null) {
                            mRecyclerview.refreshComplete();
                        }
                    }
                });
    }

    @OnClick(R.id.no_message)
    public void onClick() {
        // setRefreshing(true) triggers onRefresh, which sets pageIndex to 1 again and reloads; the
        // reset here only keeps the value right before that call.
        pageIndex = 1;
        mRecyclerview.setRefreshing(true);
    }
}
