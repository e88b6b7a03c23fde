/*
 * Shows a pull-to-refresh list of group models in which each refresh reloads the whole list in one
 * request and load-more does nothing. A refresh starts on every onResume and whenever an event
 * with code 1000 arrives, both through setRefreshing(true), which makes XRecyclerView call
 * onRefresh and so getList.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.Nullable;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupModelAdapter;
import com.telvovel.android.entity.GroupModel;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.XRecyclerViewTool;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class GroupModelActivity extends SimpleBaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private GroupModelAdapter adapter;
    /**
     * Handed to the adapter at construction; getList changes its contents in place.
     */
    private ArrayList<GroupModel.DataBean> list = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_group_model;
    }

    @Override
    protected void initView() {
        adapter = new GroupModelAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getList();
            }

            // Left empty: models arrive in one request and are never paged.
            @Override
            public void onLoadMore() {

            }
        });
        XRecyclerViewTool.init(this, recyclerView, true, false,false);
    }

    private void getList() {
        HttpManageV3000.groupModelList(new BaseCallback<GroupModel>() {
            @Override
            public void onLogicSuccess(GroupModel bean) {
                super.onLogicSuccess(bean);
                // Clearing first makes each refresh replace the list instead of appending a second
                // copy.
                list.clear();
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable GroupModel bean, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, bean, call, response, e);
                // The null check covers a response that arrives after unbind has cleared the view
                // fields.
                if (recyclerView!=null){
                    recyclerView.refreshComplete();
                }
            }

        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        switch (eventAction.eventCode) {
            // Only code 1000 starts a refresh; every other code is ignored.
            case 1000:
                recyclerView.setRefreshing(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also covers the first load, since initView starts no request
        // itself.
        recyclerView.setRefreshing(true);
    }
}
