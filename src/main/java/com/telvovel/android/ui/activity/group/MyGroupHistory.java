/*
 * Shows the user's group-run history as a paged list with pull-to-refresh and load-more. Both
 * gestures go through getGroupHistoryData, which posts the current page index with a page size of
 * 6. On success the page is appended to the list the adapter displays, and a refresh clears that
 * list first. pageIndex is the only paging state, and a refresh resets it. An empty first page
 * swaps the list for the empty layout.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupHistoryAdapter;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyGroupHistory extends SimpleBaseActivity {
    @BindView(R.id.listView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    private GroupHistoryAdapter adapter = null;
    /**
     * Passed to the adapter and changed only inside the request callback, followed by
     * notifyDataSetChanged.
     */
    private List<GroupListData.DataBean> list = new ArrayList<>();
    /**
     * 1-based index of the next page to request.
     */
    private int pageIndex = 1;

    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_history;
    }

    @Override
    protected void initView() {

        // Stays hidden until a response shows that the first page is empty.
        emptyLayout.setVisibility(View.GONE);

        XRecyclerViewTool.init(this, xRecyclerView, true, true, false);

        adapter = new GroupHistoryAdapter(this, list);
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getGroupHistoryData(true);
            }

            @Override
            public void onLoadMore() {
                getGroupHistoryData(false);
            }
        });

        // The loading listener is registered above because setRefreshing(true) starts the first
        // load through onRefresh.
        xRecyclerView.setRefreshing(true);
    }

    private void getGroupHistoryData(final boolean isRefresh) {

        // A refresh always restarts from page 1. Load-more keeps the index left by the last page
        // that arrived.
        if (isRefresh) {
            pageIndex = 1;
        }

        OkHttpUtils.post(APIURL.GROUP_HISTORY)
                .tag(this)
                .params("Index", pageIndex + "")
                .params("Size", "6")
                .execute(new BaseCallback<GroupListData>() {

                    @Override
                    public void onLogicSuccess(GroupListData data) {
                        super.onLogicSuccess(data);

                        // Only an empty first page counts as no history. An empty later page keeps
                        // the list visible with the rows it already holds.
                        if (pageIndex == 1 && data.getData().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            xRecyclerView.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            xRecyclerView.setVisibility(View.VISIBLE);
                        }

                        // pageIndex is advanced only after a page arrives, so a failed page is
                        // asked for again on the next scroll, and a load-more after a refresh asks
                        // for page 2.
                        if (isRefresh) {
                            list.clear();
                        }
                        pageIndex++;

                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter(boolean success, @Nullable GroupListData groupListData, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(success, groupListData, call, response, e);
                        // The response can arrive after unbind has nulled the bound views, and
                        // then there is nothing to update.
                        if (xRecyclerView == null) {
                            return;
                        }
                        // Closes the indicator that matches the gesture which made this request.
                        // It runs on success and on failure alike.
                        if (isRefresh) {
                            xRecyclerView.refreshComplete();
                        } else {
                            xRecyclerView.loadMoreComplete();
                        }
                    }
                });
    }
}
