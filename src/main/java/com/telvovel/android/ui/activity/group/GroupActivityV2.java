/*
 * Shows the list of group runs from the server in an XRecyclerView, filtered by three indices
 * picked in a FilteGroupView. A pull-to-refresh or a filter change sends a GET request with the
 * page index and the current filter values. On success, notifyDataChanged rebuilds listAll, which
 * is then copied into list, the adapter's backing list, before the adapter is told to redraw. An
 * event with code 6, or a tap on the error layout, starts the refresh again. The add button and
 * the search box open other screens. The filter indices and both lists are shared state across
 * these steps.
 */
package com.telvovel.android.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupListAdapter;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.XRecyclerViewTool;
import com.telvovel.android.widget.FilteGroupView;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description：团跑的V2版本
 */

public class GroupActivityV2 extends SimpleBaseActivity implements FilteGroupView.FilteOnclickListener{
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.filte_view)
    FilteGroupView FilteGroupView;
    @BindView(R.id.listView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.prent_ly)
    RelativeLayout prentLy;
    @BindView(R.id.layout_error)
    View mLayoutError;
    @BindView(R.id.group_parent)
    RelativeLayout groupParent;
    /**
     * Stays 1 in this class because onLoadMore does nothing, so only the first page is requested.
     */
    private int pageIndex = 1;
    /**
     * Launcher that opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GroupActivityV2.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_v2;
    }

    @Override
    protected void initView() {
        // The left text closes this screen and the right text opens MyGroupHistory.
        titlebar.initTitleWithLeftTxtDrawableTxtRightTxt("团跑", "返回", "往期参与", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                GroupActivityV2.this.finish();
            }
        });
        titlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(GroupActivityV2.this, MyGroupHistory.class));
            }
        });
        initXRecyclerView();
        // With XRecyclerView, setRefreshing(true) shows the refresh header and calls onRefresh, so
        // the first loadData happens here. It therefore has to come after initXRecyclerView sets
        // the listener.
        xRecyclerView.setRefreshing(true);
        FilteGroupView.setFilteOnclickListener(this);
    }
    /**
     * The adapter holds list by reference, while listAll is a staging list that is rebuilt from
     * each response.
     */
    GroupListAdapter adapter = null;
    List<GroupListData.DataBean> list = new ArrayList<>();
    List<GroupListData.DataBean> listAll = new ArrayList<>();
    private void initXRecyclerView() {
        // The adapter gets list itself, so list must be changed in place with clear and addAll
        // rather than replaced.
        adapter = new GroupListAdapter(this, list);
        XRecyclerViewTool.init(this, xRecyclerView, true, false, true);
        LayoutInflater.from(this).inflate(R.layout.group_xrecycler_header, xRecyclerView, false);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        xRecyclerView.setAdapter(adapter);
    }

    private boolean isLoadingData = true;
    private void loadData() {
        isLoadingData = true;
        loadAllGroupData();
    }
    /**
     * 1.加载全部团跑数据
     */
    private void loadAllGroupData() {
        // The filter indices are sent as strings; at start all three are 0, so the request carries
        // Today=0, Week=0 and Distance=0, and pageSize asks for up to 999 items.
        OkHttpUtils.get(APIURL.GROUP_RUN_LIST).tag(this)
                .params("pageIndex", "" + pageIndex)
                .params("pageSize", "999")
                .params("Today", "" + some_day_index)
                .params("Week", "" + count_day_index)
                .params("Distance", "" + daily_mileage_index)
                .execute(new BaseCallback<GroupListData>() {
            @Override
            public void onLogicSuccess(GroupListData data) {
                super.onLogicSuccess(data);
                // unbind nulls groupParent, so null here means the screen's views are gone and a
                // late response is dropped.
                if (null==groupParent)return;
                // Clearing listAll before refilling it makes each response replace the earlier
                // data instead of adding to it.
                listAll.clear();
                notifyDataChanged(data,2);
                list.clear();
                list.addAll(listAll);
                if (null == FilteGroupView || null == adapter) return;
                // An empty response still yields one placeholder row from notifyDataChanged, so
                // after any success list holds at least one item and the filter bar stays visible.
                FilteGroupView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                if (xRecyclerView!=null)xRecyclerView.refreshComplete();
                isLoadingData = false;
            }

            @Override
            public void onAfter(boolean isSuccess, @Nullable GroupListData data, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isSuccess, data, call, response, e);
                Log.e("GroupFragment", "onAfter:------------");
                if (xRecyclerView==null)return;
                xRecyclerView.refreshComplete();
            }
        });
    }

    /**
     *
     * @param data
     * @param type 为2时将数据加入全部团跑列表
     */
    private void notifyDataChanged(GroupListData data,int type) {
        // An empty result becomes one placeholder bean with DataExistFlag false and a no-data
        // hint, so the adapter can show a row saying there are no runs; data.getData() must not be
        // null.
        if (data.getData().size()==0){
            GroupListData.DataBean dataBean = new GroupListData.DataBean();
            dataBean.setDataExistFlag(false);
            dataBean.setHeaderTitle("跑友发起");
            dataBean.setNoDataHint("无跑友发起的团跑!");
            if (type==2)listAll.add(dataBean);
        }else {
            // Every real bean gets the same header title and DataExistFlag true before being
            // added.
            for (GroupListData.DataBean dataBean: data.getData()){
                dataBean.setHeaderTitle("跑友发起");
                dataBean.setDataExistFlag(true);
            }
            // For any type other than 2 the beans are only tagged and nothing is added.
            if (type==2)listAll.addAll(data.getData());
        }
    }
    @Override
    protected void onEventComing(EventAction eventAction) {
        // Event code 6 restarts the load through the pull-to-refresh path, which runs loadData
        // again.
        if (eventAction.eventCode == 6){
            xRecyclerView.setRefreshing(true);
        }
    }
    /**
     * 显示数据页面
     */
    private void showData() {
        if (null == xRecyclerView)return;
        // Starts a reload before showing the list and hiding the error layout.
        xRecyclerView.setRefreshing(true);
        xRecyclerView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * 显示错误页面
     */
    private void showError() {
        if (null == xRecyclerView)return;
        xRecyclerView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * The binding class routes these three views here; btn_add has no field in this class and is
     * reached only through this handler.
     */
    @OnClick({R.id.layout_error, R.id.btn_add, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                showData();
                break;
            case R.id.btn_add:
                startActivity(new Intent(this,CreateGroupActivity.class));
                break;
            case R.id.search:
                startActivity(new Intent(this,SearchGroupActivity.class));
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
    }

    private int some_day_index = 0;
    private int count_day_index = 0;
    private int daily_mileage_index = 0;
    @Override
    public void setFilteOnclickListener(int type, int index) {
        switch (type) {
            case 0:
                some_day_index = index;
                break;
            case 1:
                count_day_index = index;
                break;
            case 2:
                daily_mileage_index = index;
                break;
        }
        loadAllGroupData();
    }
}
