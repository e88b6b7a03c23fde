/*
 * Shows two paged lists on one screen, the people the user follows and the user's fans. Each list
 * has its own XRecyclerView, adapter, backing list and page counter. The title bar's tab callback
 * stores the active list in type and swaps which view is visible. refresh and loadMore read type
 * to pick the endpoint and the list to fill: refresh restarts at page 1 and replaces the items,
 * while loadMore asks for the next page and appends it. A refresh runs on every onResume, and the
 * add button opens FriendsConcernActivity.
 */
package com.telvovel.android.ui.activity.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.MyFollowsAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.follow.MyFansData;
import com.telvovel.android.entity.follow.MyFollowsData;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.XRecyclerViewTool;
import com.telvovel.android.widget.SimpleTitleBarButtomView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class MyFollowsListActivity extends SimpleBaseActivity implements SimpleTitleBarButtomView.OnTitleButtonBatListener {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.follow_mRecyclerview)
    XRecyclerView fansRecyclerView;
    @BindView(R.id.no_message)
    LinearLayout noMessage;
    @BindView(R.id.titleBar)
    SimpleTitleBarButtomView titleBar;
    @BindView(R.id.btn_to_add)
    LinearLayout btnToAdd;

    /**
     * Adapter for the follow list, built with mode 0 in setAdapter.
     */
    MyFollowsAdapter adapter;
    /**
     * Last follow page requested, counting from 1; refresh resets it to 1.
     */
    private int index = 1;
    private int fans_index = 1;
    /**
     * Filled in place by refresh and loadMore, and handed to the adapters in setAdapter.
     */
    private ArrayList<MyFollowsData.DataBean> followlist = new ArrayList<>();
    private ArrayList<MyFollowsData.DataBean> fanslist = new ArrayList<>();
    /**
     * 0 shows the follow list and 1 the fans list; refresh and loadMore use it to choose which
     * endpoint to call.
     */
    private int type = 0;
    private MyFollowsAdapter fansAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_follow_myfollows;
    }

    @Override
    protected void initView() {

        titleBar.setOnTitleButtonBatListener(this);

        // Both lists get the same three flags from XRecyclerViewTool.
        XRecyclerViewTool.init(baseContext, mRecyclerview, true, true, false);
        XRecyclerViewTool.init(baseContext, fansRecyclerView, true, true, false);

        setAdapter();

        // Both loading listeners call the same refresh and loadMore, which branch on type rather
        // than on the list that fired.
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();

            }
        });

        fansRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();

            }
        });

        // Starts the refresh state on the follow list, which is the list shown while type is 0.
        mRecyclerview.setRefreshing(true);
    }

    private void setAdapter() {
        // The third argument is 0 for the follow adapter and 1 for the fans adapter, matching the
        // values of type.
        adapter = new MyFollowsAdapter(baseContext, followlist, 0);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        fansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        fansAdapter = new MyFollowsAdapter(this, fanslist, 1);
        fansRecyclerView.setAdapter(fansAdapter);
    }

    /**
     * Example: after a refresh, index is 1, so one load-more sends page 2 and, on success, appends
     * its items after the first page's items.
     */
    private void loadMore() {
        index++;
        // Page counters grow before the request and are lowered again in onAfter when the page
        // does not arrive, so a failed load-more asks for that page again on the next try.
        if (type == 0) {
            HttpManageV3000.getFollowList(this, index, new BaseCallback<MyFollowsData>() {
                @Override
                public void onLogicSuccess(MyFollowsData response) {
                    super.onLogicSuccess(response);
                    // Appends without clearing, so pages build up in the order they were
                    // requested.
                    followlist.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable MyFollowsData t, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, t, call, response, e);
                    if (!isLogicSuccess()) {
                        index--;
                    }
                    // mRecyclerview becomes null once the binding is unbound, so this check keeps
                    // a late callback from failing.
                    if (mRecyclerview != null)
                        mRecyclerview.loadMoreComplete();

                }
            });
        } else {
            // The fans page counter is raised the same way and lowered again in onAfter.
            fans_index++;
            HttpManageV3000.getFansList(this, fans_index, new BaseCallback<MyFansData>() {
                @Override
                public void onLogicSuccess(MyFansData response) {
                    super.onLogicSuccess(response);
                    fanslist.addAll(response.getData());
                    fansAdapter.notifyDataSetChanged();
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable MyFansData t, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, t, call, response, e);
                    if (!isLogicSuccess()) {
                        fans_index--;
                    }
                    if (fansRecyclerView != null)
                        fansRecyclerView.loadMoreComplete();
                }
            });

        }
    }

    /**
     * Both counters return to 1 whichever list is active, so the inactive list also restarts at
     * page 1 on its next load-more.
     */
    private void refresh() {
        index = 1;
        fans_index = 1;
        if (type == 0) {
            HttpManageV3000.getFollowList(this, index, new BaseCallback<MyFollowsData>() {
                @Override
                public void onLogicSuccess(MyFollowsData response) {
                    super.onLogicSuccess(response);
                    // Clearing before adding makes a refresh replace the list instead of extending
                    // it; if the call does not succeed, the old items stay.
                    followlist.clear();
                    followlist.addAll(response.getData());
                    // setAdapter builds new adapters over the same two lists and attaches them to
                    // both views again.
                    setAdapter();
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable MyFollowsData t, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, t, call, response, e);
                    // Ends the pull-to-refresh indicator in onAfter, the same hook that undoes a
                    // failed page on the load-more path.
                    if (mRecyclerview != null)
                        mRecyclerview.refreshComplete();
                }
            });
        } else {
            HttpManageV3000.getFansList(this, fans_index, new BaseCallback<MyFansData>() {
                @Override
                public void onLogicSuccess(MyFansData response) {
                    super.onLogicSuccess(response);
                    fanslist.clear();
                    fanslist.addAll(response.getData());
                    fansAdapter.notifyDataSetChanged();
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable MyFansData t, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, t, call, response, e);
                    if (fansRecyclerView != null)
                        fansRecyclerView.refreshComplete();
                }
            });

        }
    }

    @Override
    protected void onEventComing(EventAction eventBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the active list each time the screen comes back to the front, for example after
        // returning from FriendsConcernActivity.
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handler into this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_to_add)
    public void onClick() {
        startActivity(new Intent(this, FriendsConcernActivity.class));
    }

    @Override
    public void setOnTitleButtonBatListener(int type) {
        // This local index holds the previously selected tab, not a page number; comparing it with
        // the new type makes a tap on the tab already selected do nothing.
        int index = this.type;

        this.type = type;
        switch (type) {
            case 0:
                if (index != type) {
                    // Only the follow tab shows the add button.
                    btnToAdd.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    fansRecyclerView.setVisibility(View.GONE);
                    // Reloads after switching, so the list that just became visible shows fresh
                    // data.
                    refresh();
                }

                break;
            case 1:
                if (index != type) {
                    btnToAdd.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                    fansRecyclerView.setVisibility(View.VISIBLE);
                    refresh();
                }
                break;

            // Any other value is still stored in type above, but the views and lists stay
            // unchanged.
            default:
                break;
        }

    }
}
