/*
 * Shows a paged timeline of followed users in an XRecyclerView, and swaps to an empty-state layout
 * when the first page has no entries. initView builds the adapter and registers refresh and
 * load-more listeners, then starts the first load. Each listener sets pageIndex and calls getData.
 * Its callback either replaces or extends the list, then ends the loading state that was started.
 * pageIndex is shared by the listeners and the callback, and is read when each request is sent.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.FollowTimelineAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.base.FollowTimeLine;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@Deprecated
public class FollowTimelineActivity extends SimpleBaseActivity {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    @BindView(R.id.no_message)
    LinearLayout noMessage;

    FollowTimelineAdapter adapter = null;

    /**
     * getData never replaces this list; it clears it or appends to it and then notifies the
     * adapter it was given.
     */
    List<FollowTimeLine.DataBean> list = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page number. A refresh resets it to 1, and a load-more moves it ahead by one.
     */
    private int pageIndex = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_follow_timeline;
    }

    @Override
    protected void initView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new FollowTimelineAdapter(list);
        XRecyclerViewTool.init(FollowTimelineActivity.this, mRecyclerview, true, true, false);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isLoadMore false makes the callback clear the old
                // entries rather than append to them.
                pageIndex = 1;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent and is rolled back in onAfter if
                // the request fails, so the next load-more retries that page.
                pageIndex++;
                getData(true);
            }
        });
        // Runs after the listener is attached, so the first page is loaded through the same
        // refresh path as a pull-to-refresh.
        mRecyclerview.setRefreshing(true);
    }

    @Override
    protected void onEventComing(EventAction mEventAction) {

    }

    private void getData( final boolean isLoadMore){
        // Requests page pageIndex with 10 entries per page.
        HttpManageV3000.getFollowTimeLine(this, pageIndex, 10, new BaseCallback<FollowTimeLine>() {
            @Override
            public void onLogicSuccess(FollowTimeLine response) {
                super.onLogicSuccess(response);
                // A refresh replaces the list and a load-more appends to it. For example, a
                // refresh that returns 10 entries followed by a page 2 that returns 4 leaves 14
                // entries.
                if (!isLoadMore)
                    list.clear();
                list.addAll(response.getData());
                adapter.notifyDataSetChanged();
                // The empty state is shown only when page 1 comes back empty. An empty page 3
                // reaches the else branch and leaves the existing entries visible.
                if (response.getData().size() == 0 && pageIndex == 1){
                    noMessage.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    noMessage.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAfter(boolean success, @Nullable FollowTimeLine result, Call call, @Nullable Response response,  @Nullable Exception e) {
                super.onAfter(success, result, call, response, e);
                // The rollback runs before the view check below, so the page counter is restored
                // even when the views have already been cleared by unbinding.
                if (!isLogicSuccess() && isLoadMore)
                    pageIndex--;
                // A null view means the bindings were cleared, so no view is touched.
                if (mRecyclerview == null)
                    return;
                // Ends the same loading state that the request started: refresh for page 1
                // requests, load-more for the others.
                if (!isLoadMore)
                    mRecyclerview.refreshComplete();
                else
                    mRecyclerview.loadMoreComplete();
            }
        });
    }

}
