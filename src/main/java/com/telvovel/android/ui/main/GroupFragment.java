/*
 * Shows a list of group runs: the user's own groups first, followed by all groups that match three
 * filters. A refresh comes from initView, a pull, event code 6, tapping the error layout, or the
 * network coming back. Each refresh fetches the user's own groups and, on success, chains the
 * request for all groups. That request rebuilds the adapter's list from both sections.
 * notifyDataChanged tags every entry with its section header and puts a placeholder entry in place
 * of an empty section. Network callbacks check views for null because onDestroyView clears them
 * through the unbinder.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupListAdapter;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.group.CreateGroupActivity;
import com.telvovel.android.ui.activity.group.SearchGroupActivity;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.util.XRecyclerViewTool;
import com.telvovel.android.widget.FilteGroupView;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupFragment extends SimpleBaseFragment implements FilteGroupView.FilteOnclickListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.listView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.layout_error)
    View mLayoutError;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.prent_ly)
    RelativeLayout prentLy;
    @BindView(R.id.filte_view)
    FilteGroupView FilteGroupView;
    @BindView(R.id.group_parent)
    LinearLayout groupParent;

    /**
     * No code in this class changes pageIndex, so together with a pageSize of 999 the request is
     * always for the first page.
     */
    private int pageIndex = 1;
    GroupListAdapter adapter = null;
    /**
     * This list is handed to the adapter at construction. It is refilled in place rather than
     * reassigned, so the adapter keeps seeing the current entries.
     */
    List<GroupListData.DataBean> list = new ArrayList<>();
    /**
     * These two hold the sections separately, so each request can replace its own part before list
     * is rebuilt.
     */
    List<GroupListData.DataBean> listMine = new ArrayList<>();
    List<GroupListData.DataBean> listAll = new ArrayList<>();
    /**
     * Set true when a refresh starts, and false only after the all-groups request succeeds.
     */
    private boolean isLoadingData = true;
    /**
     * These filter indices are sent as the Today, Week and Distance parameters. All start at 0,
     * and setFilteOnclickListener changes them.
     */
    private int
            some_day_index = 0,//时间
            count_day_index = 0, //周期
            daily_mileage_index = 0; //距离

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Override
    protected void initView() {
        titlebar.initTitleWithLeftTxtRightTxt("团跑", "", "创建团跑");
        titlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(getContext(), CreateGroupActivity.class));
            }
        });
        // The loading listener is set inside initXRecyclerView, so it must come before the
        // setRefreshing call below, which fires onRefresh and triggers the first load.
        initXRecyclerView();
        xRecyclerView.setRefreshing(true);
        FilteGroupView.setFilteOnclickListener(this);

    }

    private void initXRecyclerView() {
        adapter = new GroupListAdapter(getActivity(), list);
        XRecyclerViewTool.init(getContext(), xRecyclerView, true, false, true);

        LayoutInflater.from(getContext()).inflate(R.layout.group_xrecycler_header, xRecyclerView, false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Every pull-to-refresh restarts the whole chain, beginning with the user's own
                // groups.
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        xRecyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Marks the refresh as in progress before the first request is sent.
        this.isLoadingData = true;
        loadMineGroupData();
    }

    /***
     * 我的团跑
     */
    private void loadMineGroupData() {
        // Requests are tagged with the fragment so they can be cancelled by that tag.
        OkHttpUtils.get(APIURL.GROUP_RUN_MINE)
                .tag(this)
                .execute(new BaseCallback<GroupListData>() {
                    @Override
                    public void onLogicSuccess(GroupListData response) {
                        super.onLogicSuccess(response);
                        // A null groupParent means the views were unbound, so the response is
                        // dropped and the second request never starts.
                        if (groupParent == null) return;
                        // The section is cleared first because notifyDataChanged only appends.
                        listMine.clear();
                        notifyDataChanged(response, 1);
                        // The all-groups request starts only after this one succeeds, so list
                        // always holds the current own-groups section before the rest is added.
                        loadAllGroupData();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // On failure the list is swapped for the error layout, and the all-groups
                        // request is not made.
                        showError();
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable GroupListData s, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, s, call, response, e);
                        Log.e("GroupFragment", "onAfter:------------");
                        if (xRecyclerView == null) return;
                        // onAfter ends the refresh indicator whatever the outcome.
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    /***
     * 所有团跑
     */
    private void loadAllGroupData() {
        OkHttpUtils.get(APIURL.GROUP_RUN_LIST)
                .tag(this)
                .params("pageIndex", "" + pageIndex)
                .params("pageSize", "999")
                .params("Today", "" + some_day_index)
                .params("Week", "" + count_day_index)
                .params("Distance", "" + daily_mileage_index)
                .execute(new BaseCallback<GroupListData>() {
                    @Override
                    public void onLogicSuccess(GroupListData response) {
                        super.onLogicSuccess(response);
                        if (groupParent == null) return;
                        listAll.clear();
                        notifyDataChanged(response, 2);
                        // Own groups come first. For example, no own groups and three matching
                        // groups give four rows: one placeholder, then the three groups.
                        list.clear();
                        list.addAll(listMine);
                        list.addAll(listAll);
                        // The adapter or filter view can be gone if the fragment was torn down
                        // while the request was running.
                        if (FilteGroupView == null || adapter == null) return;
                        FilteGroupView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        if (xRecyclerView != null) {
                            xRecyclerView.refreshComplete();
                        }
                        isLoadingData = false;

                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable GroupListData s, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, s, call, response, e);
                        Log.e("GroupFragment", "onAfter:------------");
                        if (xRecyclerView == null) return;
                        xRecyclerView.refreshComplete();
                    }
                });
    }

    /**
     * A type of 2 selects the all-groups section. Any other value is treated as the user's own
     * groups.
     */
    private void notifyDataChanged(GroupListData response, int type) {
        String headerTitle = "正在参与";
        String nodataHint = "您现在还没有正在参与的团跑!";

        if (type == 2) {
            headerTitle = "跑友发起";
            nodataHint = "无跑友发起的团跑!";
        }

        // An empty response still adds one entry, flagged as having no data and carrying the
        // header and hint text, so each section shows a header. For example, zero own groups adds
        // a single placeholder to listMine.
        if (response.getData().size() == 0) {//无数据
            GroupListData.DataBean model = new GroupListData.DataBean();
            model.setDataExistFlag(false);
            model.setHeaderTitle(headerTitle);
            model.setNoDataHint(nodataHint);
            if (type == 2) {
                listAll.add(model);
            } else {
                listMine.add(model);
            }
        } else {//有数据
            // Real entries get the header and a true flag, but no hint text.
            for (GroupListData.DataBean model : response.getData()) {
                model.setHeaderTitle(headerTitle);
                model.setDataExistFlag(true);
            }
            if (type == 2) {
                listAll.addAll(response.getData());
            } else {
                listMine.addAll(response.getData());
            }
        }
    }

    @Override
    protected void onEventComing(EventAction mEvenCenter) {
        // Only event code 6 triggers a refresh, and every other code is ignored.
        if (mEvenCenter.eventCode == 6) {
            xRecyclerView.setRefreshing(true);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tapping retry restarts loading through setRefreshing and brings the list back in place of
     * the error layout.
     */
    private void showData() {
        if (xRecyclerView == null) return;
        xRecyclerView.setRefreshing(true);
        xRecyclerView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * This is the only place that hides the list, which AvailableNetwork relies on.
     */
    private void showError() {
        if (xRecyclerView == null) return;
        xRecyclerView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_group;
    }

    @OnClick({R.id.layout_error, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                // Tapping the error layout retries the load.
                showData();
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchGroupActivity.class));
                // A fade is used for the switch to the search screen instead of the default
                // animation.
                getActivity().overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
        }
    }

    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
        if (xRecyclerView == null) return;
        // The list is hidden only after a failed load, so the network coming back triggers a
        // retry.
        if (xRecyclerView.getVisibility() == View.GONE) {//没有数据且显示页面是缺省页
            showData();
        }
    }


    @Override
    public void setFilteOnclickListener(int index, int item_Index) {
        // Index 0 sets the time filter, 1 the cycle and 2 the distance. For example, index 1 with
        // item 2 sends Week=2. Any other index changes nothing but still reloads.
        switch (index) {
            case 0://时间
                some_day_index = item_Index;
                break;
            case 1:
                count_day_index = item_Index;
                break;
            case 2:
                daily_mileage_index = item_Index;
                break;
            default:
                break;
        }
        // Reloading starts from the user's own groups because the all-groups request only runs
        // after that one succeeds.
        loadMineGroupData();

    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the views tied to this view instance.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the view fields, which is why the callbacks above check them.
            // Nulling the unbinder stops a second unbind, which would throw.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
