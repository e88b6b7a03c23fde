/*
 * Shows a list of plan entries fetched from the server in a pull-to-refresh XRecyclerView.
 * initView attaches the adapter over the list field and a loading listener whose onRefresh calls
 * getList, then starts a refresh. getList requests the data, replaces the list contents on success
 * and ends the refresh indicator in onAfter.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.Nullable;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.PlanModelAdapter;
import com.telvovel.android.entity.PlanModel;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.XRecyclerViewTool;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class PlanModelActivity extends SimpleBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private PlanModelAdapter adapter;
    /**
     * Rows for the adapter. getList clears and refills this same instance instead of assigning a
     * new list, then notifies the adapter.
     */
    private ArrayList<PlanModel.DataBean> list = new ArrayList<>();


    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_plan_model;
    }

    @Override
    protected void initView() {
        adapter = new PlanModelAdapter(this, list);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        XRecyclerViewTool.init(this, recyclerView, true, false, false);
        // Nothing else calls getList, so the first load depends on this refresh reaching the
        // listener's onRefresh above.
        recyclerView.setRefreshing(true);
    }

    private void getList() {
        HttpManageV3000.planModelList(new BaseCallback<PlanModel>() {
            @Override
            public void onLogicSuccess(PlanModel response) {
                super.onLogicSuccess(response);
                list.clear();
                list.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean BaseSuccess, @Nullable PlanModel response, Call call, @Nullable Response okResponse, @Nullable Exception e) {
                super.onAfter(BaseSuccess, response, call, okResponse, e);
                // The binding nulls this field when it is released. A response arriving after that
                // skips refreshComplete instead of throwing.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }
        });
    }
}
