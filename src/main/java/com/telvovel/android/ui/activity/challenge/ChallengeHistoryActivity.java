/*
 * Shows the user's challenge history as a paged list in an LRecyclerView. initView gives the list
 * to HistoryChallengeAdapter and routes pull-to-refresh to refresh and load-more to loadMore.
 * onResume calls setRefreshing each time the screen resumes. refresh fetches page 1 and replaces
 * the list contents, while loadMore fetches the page after index and appends it. Both request 10
 * items per page and end the loading state in onAfter.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.HistoryChallengeAdapter;
import com.telvovel.android.entity.MyChallenge;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChallengeHistoryActivity extends SimpleBaseActivity {

    @BindView(R.id.emptyTipsRecyclerView)
    LRecyclerView recyclerView;

    private HistoryChallengeAdapter myChallengeAdapter;
    /**
     * Passed to the adapter in initView. refresh and loadMore change it in place and never
     * reassign it.
     */
    private List<MyChallenge.DataBean> list = new ArrayList<>();
    /**
     * The 1-based number of the last page loaded. refresh sets it back to 1, and loadMore raises
     * it only after a successful page.
     */
    private int index = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChallengeHistoryActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_history;
    }

    @Override
    protected void initView() {

        myChallengeAdapter = new HistoryChallengeAdapter(this, list);
        recyclerView.setAdapter(myChallengeAdapter);
        recyclerView.setLoadingListener(new LRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        recyclerView.setRefreshing();
    }

    private void refresh() {
        // Reset before the call. For example, after pages 1 to 3 have loaded, index is 3; refresh
        // sets it to 1, so the next loadMore asks for page 2.
        index = 1;
        ChallengeHttpManager.history(this, index, 10, new BaseCallback<MyChallenge>() {
            @Override
            public void onLogicSuccess(MyChallenge data) {
                super.onLogicSuccess(data);
                // The list is cleared only on success, so after a failed refresh the old items
                // stay in place.
                list.clear();
                list.addAll(data.getData());
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable MyChallenge entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                recyclerView.loadComplete();
            }
        });
    }

    private void loadMore() {
        // The counter advances only once the page has arrived, so a failed call is requested again.
        final int page = index + 1;
        ChallengeHttpManager.history(this, page, 10, new BaseCallback<MyChallenge>() {
            @Override
            public void onLogicSuccess(MyChallenge data) {
                super.onLogicSuccess(data);
                // For example, with index at 2 the request is for page 3, and index becomes 3
                // here. If the request fails, index stays at 2 and the next load-more asks for
                // page 3 again.
                index = page;
                // The page is appended after the existing items, so page order follows the order
                // in which successful responses arrive.
                list.addAll(data.getData());
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable MyChallenge entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                recyclerView.loadComplete();
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
