/*
 * Shows a paged, pull-to-refresh list of plan items fetched from the server, and lets the user
 * open a screen to add a plan. Refresh requests page 1 and replaces the list, while LoadMore
 * requests the next page and appends to it. Both share the Items list that the adapter displays
 * and the Index page counter. A refresh is started by the refresh widget, on every resume, and by
 * tapping the error layout, and each request's callbacks switch between the list, error and empty
 * views. View fields are filled by the paired binder, so callbacks check them for null in case the
 * views were already unbound.
 */
package com.telvovel.android.ui.activity.run;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.PlanAdapter;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.MarginDecoration;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PlanRunListActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.layout_error)
    View mLayoutError;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always sees the same instance.
     */
    private List<SetData.ItemsBean> Items;

    PlanAdapter mPlanAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Number of the last page loaded; it starts at 1, is reset to 1 by a successful refresh and is
     * moved by LoadMore, e.g. after a refresh Index is 1 and the next load asks for page 2,
     * leaving Index at 2.
     */
    private int Index = 1;

    /**
     * Server time taken from the response Date header and parsed to milliseconds; it keeps its
     * previous value when parsing throws.
     */
    private long longtime;


    /**
     * Set to true when a refresh request fails.
     */
    private  boolean isRefresh =false;


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_plan;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        // Created here because initView configures and attaches this layout manager, so initData
        // must run before initView.
        mLinearLayoutManager = new LinearLayoutManager(this);
        Items = new ArrayList<>();
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawableTxtRightTxt("单人计划跑", "返回", "添加", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                PlanRunListActivity.this.finish();
            }
        });
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(PlanRunListActivity.this, PlanAddActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mPlanAdapter = new PlanAdapter(Items);

        mRecyclerview.setRefreshProgressStyle(22);

        mRecyclerview.setLoadingMoreProgressStyle(7);

        mRecyclerview.setAdapter(mPlanAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new MarginDecoration(this));

        // Pulling down calls Refresh and reaching the end of the list calls LoadMore.
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Refresh();

            }

            @Override
            public void onLoadMore() {
                LoadMore();
            }
        });
        // Starts the first load: XRecyclerView's setRefreshing(true) shows the header and invokes
        // onRefresh on the listener set above.
        mRecyclerview.setRefreshing(true);
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    private void Refresh() {
        // Always asks for page 1, with "10" as the page size.
        HttpManage.GetListPageProject(1, "10", new BaseCallback<SetData>() {
            @Override
            public void onResponse(boolean success, SetData response, Request request, @Nullable Response rawResponse) {
                super.onResponse(success, response, request, rawResponse);
                String date = rawResponse.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogicSuccess(SetData response) {
                super.onLogicSuccess(response);
                KLog.d("onLogicSuccess");
                // Clear-then-add makes a refresh replace the list instead of appending to it;
                // Index goes back to 1 so the next LoadMore asks for page 2.
                Items.clear();
                Items.addAll(response.Items);
                mPlanAdapter.notifyDataSetChanged();
                Index = 1;
                // An empty first page hides both the list and the error layout.
                if (Items.size() == 0) {
                    showNoData();
                } else if (mRecyclerview != null) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mLayoutError.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(boolean success, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(success, call, response, e);
                KLog.d("onError");
                isRefresh =true;
                showError();
            }

            @Override
            public void onAfter(boolean success, @Nullable SetData response, Call call, @Nullable Response rawResponse, @Nullable Exception e) {
                super.onAfter(success, response, call, rawResponse, e);
                KLog.d("onAfter");
                // The binder may already have cleared the view fields when this callback runs, so
                // it returns without touching them.
                if (mRecyclerview == null ){
                    return;
                }
                // Stops the refresh header whether the request succeeded or failed.
                mRecyclerview.refreshComplete();
            }
        }, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so items created in the add screen appear on return.
        mRecyclerview.setRefreshing(true);
    }
    private void showError(){
        if (mRecyclerview == null){
            return;
        }
        mRecyclerview.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }
    /**
     * Empty state: neither the list nor the error layout is visible.
     */
    private void showNoData(){
        if (mRecyclerview == null){
            return;
        }
        mRecyclerview.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }
    /**
     * Reached by tapping the error layout: restarts a refresh and shows the list again.
     */
    private void showData(){
        if (mRecyclerview == null){
            return;
        }
        mRecyclerview.setRefreshing(true);
        mRecyclerview.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void LoadMore() {
        // The pre-increment asks for the page after the last one loaded; with Index at 1 this
        // requests page 2, and Index is already 2 before the reply arrives.
        HttpManage.GetListPageProject(++Index, "10", new BaseCallback<SetData>() {
            @Override
            public void onResponse(boolean success, SetData response, Request request, @Nullable Response rawResponse) {
                super.onResponse(success, response, request, rawResponse);
                KLog.d("====", rawResponse.headers().get("Date"));
                String date = rawResponse.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rawResponse.headers().names();


            }

            @Override
            public void onLogicSuccess(SetData response) {
                super.onLogicSuccess(response);
                Items.addAll(response.Items);
                mPlanAdapter.notifyDataSetChanged();
                // An empty page means there is no more data: a toast is shown and Index steps
                // back, so the next load asks for the same page again.
                if (response.Items.size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
                KLog.d("onLogicSuccess");

            }

            // The page counter is rolled back on error, so the failed page is requested again by
            // the next load.
            @Override
            public void onError(boolean success, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(success, call, response, e);
                KLog.d("onError");
                Index--;

            }

            @Override
            public void onAfter(boolean success, @Nullable SetData response, Call call, @Nullable Response rawResponse, @Nullable Exception e) {
                super.onAfter(success, response, call, rawResponse, e);
                // Ends the load-more footer whether the request succeeded or failed, unless the
                // view has already been unbound.
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                }
                KLog.d("onAfter");

            }
        }, this);

    }


    /**
     * The binder wires only the error layout to this handler.
     */
    @OnClick(R.id.layout_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                showData();
                break;
        }
    }
}
