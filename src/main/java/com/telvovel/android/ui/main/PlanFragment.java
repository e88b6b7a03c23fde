/*
 * Shows a paged list of SetData items in an XRecyclerView and switches between list, empty and
 * error views. A pull-down calls Refresh, which asks HttpManage for page 1 with size "10" and
 * replaces Items; scrolling to the end calls LoadMore, which asks for the next page and appends
 * it. Items is shared with mPlanAdapter, so each change is followed by notifyDataSetChanged.
 * Calling setRefreshing(true) on the list starts a reload through onRefresh, and initView,
 * onResume, onEventComing and showData all do this. Index holds the last page loaded, and
 * isRefresh marks that a retry is wanted once the network is back.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.PlanAdapter;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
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

/**
 * Screen with an add action in the title bar and a btn_run button, both opening PlanAddActivity,
 * above the plan list.
 */
@Deprecated
public class PlanFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.btn_run)
    AppCompatTextView btnRun;
    @BindView(R.id.layout_no_data)
    View mLayoutNoData;
    @BindView(R.id.layout_error)
    View mLayoutError;

    /**
     * Built on Items itself, so it sees each change to the list, but only after
     * notifyDataSetChanged.
     */
    PlanAdapter mPlanAdapter;
    private List<SetData.ItemsBean> Items;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Number of the last page loaded. Refresh resets it to 1, and LoadMore advances it before the
     * request and steps it back when nothing new arrives.
     */
    private int Index = 1;
    /**
     * Server time from the Date header of the latest response, in milliseconds.
     */
    private long longtime;

    /**
     * Set when a reload is wanted, either by a listed event or by a failed refresh.
     * AvailableNetwork reloads only when this is set and Items is empty.
     */
    private boolean isRefresh = false ;
    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithRightTxt("单人跑", "添加");
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(mMainActivity, PlanAddActivity.class));
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Event codes 1000, 6, 7 and 8 each start a pull-to-refresh, and other codes are ignored.
        switch (eventAction.eventCode) {
            case 1000:
            case 6:
            case 7:
            case 8:
                mRecyclerview.setRefreshing(true);
                KLog.d("StratRunFragmetn", eventAction.eventCode);
                isRefresh = true ;
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_plan;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initData() {

        mLinearLayoutManager = new LinearLayoutManager(mMainActivity);

        // Items must exist before initView passes it to PlanAdapter, and AvailableNetwork reads
        // its size.
        Items = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
        // Retries only when nothing is shown yet; a list that already holds rows is left as it is.
        if (Items.size()==0&&isRefresh){
            // Drops requests tagged with this fragment so the retry does not overlap them.
            OkHttpUtils.getInstance().cancelTag(this);
            // showData reveals the list and starts a new refresh.
            showData();
        }
    }




    @Override
    protected void initView() {
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPlanAdapter = new PlanAdapter(Items);


        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setAdapter(mPlanAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new MarginDecoration(mMainActivity));
        // A pull-down calls Refresh and scrolling to the end calls LoadMore. Each reports back
        // through refreshComplete or loadMoreComplete in its onAfter.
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
        // Starts the first load, because this triggers onRefresh and so Refresh.
        mRecyclerview.setRefreshing(true);
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }




    /**
     * Requests page 1 with ten rows. On success it replaces Items, and on failure it switches to
     * the error view.
     */
    private void Refresh() {
        HttpManage.GetListPageProject(1, "10", new BaseCallback<SetData>() {
            @Override
            public void onResponse(boolean isFromCache, SetData mSetData, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, mSetData, request, response);
                // Parses the response's Date header into longtime. A parse failure is printed and
                // leaves the previous value in place.
                String date = response.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogicSuccess(SetData SetData) {
                super.onLogicSuccess(SetData);
                KLog.d("onLogicSuccess");
                // Clears before adding, so a refresh replaces the list rather than extending it.
                Items.clear();
                Items.addAll(SetData.Items);
                mPlanAdapter.notifyDataSetChanged();
                // Puts paging back to the first page, so the next LoadMore asks for page 2.
                Index = 1;
                // The empty view is shown only when the first page is empty. A non-empty result
                // reveals the list directly, since showData would start another refresh.
                if (Items.size() == 0) {
                    showNoData();
                } else if (mRecyclerview != null) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mLayoutNoData.setVisibility(View.GONE);
                    mLayoutError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                KLog.d("onError");
                // A failed refresh flags a retry for AvailableNetwork.
                isRefresh = true ;
                showError();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable SetData mSetData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mSetData, call, response, e);
                KLog.d("onAfter");
                // Returns when the views are no longer bound, since the response can arrive after
                // they are gone.
                if (mRecyclerview==null){
                    return;
                }
                // Runs after success or failure alike and ends the pull-to-refresh spinner.
                mRecyclerview.refreshComplete();
            }
        }, getActivity());
    }

    /**
     * Error, empty and data views exclude each other. Each show method makes one of them visible,
     * hides the other two, and does nothing when the views are not bound.
     */
    private void showError() {
        if (mRecyclerview==null){
            return;
        }
        mRecyclerview.setVisibility(View.GONE);
        mLayoutNoData.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        if (mRecyclerview==null){
            return;
        }
        mRecyclerview.setVisibility(View.GONE);
        mLayoutNoData.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void showData() {
        if (mRecyclerview==null){
            return;
        }
        mRecyclerview.setRefreshing(true);
        mRecyclerview.setVisibility(View.VISIBLE);
        mLayoutNoData.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Fetches the page after Index and appends it. For example, with Index 1 it asks for page 2.
     * If that page is empty, a toast is shown and Index goes back to 1, so the next attempt asks
     * for page 2 again. A failure also rolls Index back.
     */
    private void LoadMore() {
        HttpManage.GetListPageProject(++Index, "10", new BaseCallback<SetData>() {
            @Override
            public void onResponse(boolean isFromCache, SetData mSetData, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, mSetData, request, response);
                KLog.d("====", response.headers().get("Date"));
                String date = response.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(date);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                response.headers().names();
            }

            @Override
            public void onLogicSuccess(SetData SetData) {
                super.onLogicSuccess(SetData);
                // Appends even an empty page, which leaves the list unchanged.
                Items.addAll(SetData.Items);
                mPlanAdapter.notifyDataSetChanged();
                if (SetData.Items.size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
                KLog.d("onLogicSuccess");
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                KLog.d("onError");
                Index--;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable SetData SetData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, SetData, call, response, e);


                // Ends the load-more footer whatever the outcome.
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                }
                KLog.d("onAfter");

            }
        }, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();


        // Reloads the list from page 1 each time the fragment resumes.
        mRecyclerview.setRefreshing(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.layout_error, R.id.btn_run})
    public void onClick(View view) {
        switch (view.getId()) {

            // Tapping the error view retries through showData.
            case R.id.layout_error:
                showData();
                break;
            case R.id.btn_run:
                // Opens PlanAddActivity, as the title bar's right text does.
                startActivity(new Intent(mMainActivity, PlanAddActivity.class));
                break;
        }
    }
}
