/*
 * Loads RunPlanEntity rows from APIURL.PLAN_LIST into an XRecyclerView, 15 per page. The screen is
 * in one of three states: CoordinatorLayout holding the list, layoutScroll for the empty case, or
 * mLayoutError. Setting the list to refreshing runs Refresh through onRefresh, and onResume,
 * listed events and the error view all do this; Refresh resets Index to 1 and replaces Items.
 * LoadMore advances Index and appends the next page. Both requests are tagged with the fragment,
 * so AvailableNetwork can cancel them before retrying. Buttons open PlanAddActivity or
 * TakePlanActivity, or first wipe stored free-run data and then start FreeRunningActivity.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.AllRunPlanAdapter;
import com.telvovel.android.adapter.recyclerView.PlanAdapterV2;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.RunPlanEntity;
import com.telvovel.android.entity.v3000.SpurListEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.group.TakePlanActivity;
import com.telvovel.android.ui.activity.run.FreeRunningActivity;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.MarginDecoration;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Plan-run screen: the paged PLAN_LIST (Refresh and LoadMore) in mPlanAdapter, whose rows start
 * a plan's run.
 */
public class PlanFragmentV2 extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.layout_no_data)
    View mLayoutNoData;
    @BindView(R.id.layout_error)
    View mLayoutError;

    /**
     * Adapter over Items, the rows shown in mRecyclerview.
     */
    PlanAdapterV2 mPlanAdapter;

    AllRunPlanAdapter allRunPlanAdapter;
    /**
     * Refresh replaces these rows and LoadMore appends to them, and each change is followed by
     * notifyDataSetChanged on mPlanAdapter.
     */
    private List<RunPlanEntity.DataBean> Items;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page number of the last request, starting at 1.
     */
    private int Index = 1;
    /**
     * Shown in the data state. showData makes it visible, while showError and showNoData hide it.
     */
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout CoordinatorLayout;
    @BindView(R.id.add_plan)
    TextView add_plan;
    @BindView(R.id.proceed_gone)
    RelativeLayout proceedGone;
    @BindView(R.id.rly_gone)
    RelativeLayout rlyGone;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_run)
    TextView btnRun;
    /**
     * Visible only in the empty state.
     */
    @BindView(R.id.layout_scroll)
    ScrollView layoutScroll;
    @BindView(R.id.plan_parent)
    LinearLayout planParent;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.btn_start_run)
    TextView btnStartRun;
    @BindView(R.id.ling)
    View ling;
    private List<SpurListEntity.DataBean> list = new ArrayList<>();

    /**
     * Flags that a reload is wanted. Listed events and failed refreshes set it, and
     * AvailableNetwork checks it.
     */
    private boolean isRefresh = false;
    public static PlanFragmentV2 newInstance() {
        return new PlanFragmentV2();
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtRightTxt("计划跑", "", "往期计划");
        // The right text opens TakePlanActivity, apart from the add buttons handled in onClick.
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(getActivity(), TakePlanActivity.class));
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Codes 1000, 6, 7 and 8 reload through onRefresh, which calls Refresh.
        switch (eventAction.eventCode) {
            case 1000:
            case 6:
            case 7:
            case 8:
                mRecyclerview.setRefreshing(true);
                KLog.e("PlanFragmentV2首页收到ACTION_PAY_SUCCES");
                isRefresh = true;
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_plan_v2;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void initData() {

        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        // Created here because initView hands Items to PlanAdapterV2 and AvailableNetwork reads
        // its size.
        Items = new ArrayList<>();
    }

    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
        // Retries only when the list is empty and a reload was flagged.
        if (Items.size() == 0 && isRefresh) {
            // Cancels requests tagged with this fragment, which include both PLAN_LIST requests,
            // so the retry does not overlap them.
            OkHttpUtils.getInstance().cancelTag(this);
            // Reuses the error view's click path: onClick shows the data state and sets the list
            // refreshing, which runs Refresh.
            mLayoutError.performClick();
        }
    }

    @Override
    protected void initView() {
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPlanAdapter = new PlanAdapterV2(Items);
        allRunPlanAdapter = new AllRunPlanAdapter(getActivity(), list);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setAdapter(mPlanAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new MarginDecoration(getActivity()));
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
        // Starts in the empty state. The first load comes from onResume rather than from here.
        showNoData();
    }

    /**
     * 加载数据接口
     */
    private void loadData() {
        HttpManageV4000.getExcutingList(getActivity(), new BaseCallback<SpurListEntity>() {
            @Override
            public void onLogicSuccess(SpurListEntity spurListEntity) {
                super.onLogicSuccess(spurListEntity);
                if (mRecyclerview == null) {
                    return;
                }
                list.clear();
                for (int i = 0; i < spurListEntity.getData().size(); i++) {
                    if (spurListEntity.getData().get(i).getFunctionType() == 0) {
                        list.add(spurListEntity.getData().get(i));
                    }
                }
                if (list.size() == 0) {
                    showNoData();
                } else {
                    showData();
                }
                allRunPlanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable SpurListEntity spurListEntity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, spurListEntity, call, response, e);
                if (mRecyclerview != null) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * Fetches page 1 of PLAN_LIST with 15 rows.
     */
    private void Refresh() {
        // Resets paging so the next LoadMore asks for page 2.
        Index = 1;


        OkHttpUtils.get(APIURL.PLAN_LIST)
                .tag(this)
                .params("Index", "" + Index)
                .params("Size", "15")
                .execute(new BaseCallback<RunPlanEntity>() {
                    @Override
                    public void onLogicSuccess(RunPlanEntity runPlanEntity) {
                        super.onLogicSuccess(runPlanEntity);
                        KLog.d("onLogicSuccess");
                        // Skips the update when the views are no longer bound by the time the
                        // response arrives.
                        if (planParent == null) {
                            return;
                        }

                        // Replacing rather than appending keeps a refresh from duplicating rows.
                        Items.clear();
                        Items.addAll(runPlanEntity.getData());
                        mPlanAdapter.notifyDataSetChanged();
                        // An empty first page shows layoutScroll instead of the list.
                        if (Items.size() == 0) {
                            showNoData();
                        } else {
                            showData();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // Flags a retry for when the network becomes available again.
                        isRefresh = true;
                        showError();
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable RunPlanEntity runPlanEntity, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, runPlanEntity, call, response, e);
                        if (mRecyclerview == null) {
                            return;
                        }
                        // Stops the refresh spinner after success or failure.
                        mRecyclerview.refreshComplete();
                    }
                });
    }

    /**
     * Each of the three show methods makes one state visible and hides the other two. Each does
     * nothing when mRecyclerview is not bound.
     */
    private void showError() {
        if (null == mRecyclerview) {
            return;
        }
        CoordinatorLayout.setVisibility(View.GONE);
        layoutScroll.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        if (null == mRecyclerview) {
            return;
        }

        CoordinatorLayout.setVisibility(View.GONE);
        layoutScroll.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void showData() {
        if (null == mRecyclerview) {
            return;
        }
        CoordinatorLayout.setVisibility(View.VISIBLE);
        layoutScroll.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Appends the next page. For example, with Index 2 the request asks for page 3; an empty page
     * leaves Items as it was and sets Index back to 2.
     */
    private void LoadMore() {
        // The page is advanced before the request and rolled back below when the page returns no
        // rows or the request fails.
        Index++;
        OkHttpUtils.get(APIURL.PLAN_LIST)
                .tag(this)
                .params("Index", "" + Index)
                .params("Size", "15")
                .execute(new BaseCallback<RunPlanEntity>() {
                    @Override
                    public void onLogicSuccess(RunPlanEntity runPlanEntity) {
                        super.onLogicSuccess(runPlanEntity);
                        if (planParent == null) {
                            return;
                        }
                        // Rows are appended before the emptiness check, so an empty page adds
                        // nothing.
                        Items.addAll(runPlanEntity.getData());
                        mPlanAdapter.notifyDataSetChanged();
                        if (runPlanEntity.getData().size() == 0) {
                            Index--;
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        Index--;
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable RunPlanEntity runPlanEntity, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, runPlanEntity, call, response, e);
                        // Ends the load-more footer whatever the outcome.
                        if (mRecyclerview != null) {
                            mRecyclerview.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume triggers onRefresh, which calls Refresh, so the list is refetched each
        // time the screen comes back.
        mRecyclerview.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.layout_error, R.id.btn_run, R.id.add_plan, R.id.btn_start_run})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry path, also used by AvailableNetwork: it shows the data container and sets the
            // list refreshing, which triggers Refresh.
            case R.id.layout_error:
                showData();
                mRecyclerview.setRefreshing(true);
                break;
            // Both the add text and the run button open PlanAddActivity.
            case R.id.add_plan:
            case R.id.btn_run:
                startActivity(new Intent(getActivity(), PlanAddActivity.class));
                break;
            case R.id.btn_start_run:
                // Deletes every stored FreeRunRecord, logging the count, and clears the
                // KRY_FREE_RUN_DATA preferences before starting FreeRunningActivity. If a step
                // throws, the exception is printed and the activity is not started.
                try {
                    int i = FreeRunRecord.deleteAll(FreeRunRecord.class);
                    SharedPreferenceUtils.clear(getActivity(), "KRY_FREE_RUN_DATA");

                    KLog.e("删除数据库：" + i);
                    FreeRunningActivity.start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class.
        ButterKnife.bind(this, inflate);
        return inflate;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
