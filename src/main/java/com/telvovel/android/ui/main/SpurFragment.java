/*
 * Shows a pull-to-refresh list of SpurListEntity items with load more turned off, and reloads it
 * each time the fragment resumes. refresh either fills the list offline or asks HttpManageV4000
 * for the current list. Both paths put one extra entry of function type 9 first and one last, then
 * notify AllRunPlanAdapter, which shares the list. The views are bound in onCreateView and cleared
 * in onDestroyView, so the callbacks check recyclerView for null before touching the list or the
 * view.
 */
package com.telvovel.android.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.AllRunPlanAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.SpurListEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpurFragment extends SimpleBaseFragment {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.emptyTipsRecyclerView)
    XRecyclerView recyclerView;

    private AllRunPlanAdapter allRunPlanAdapter;

    /**
     * Shared with the adapter by reference; every refresh clears and refills it in place.
     */
    private List<SpurListEntity.DataBean> list = new ArrayList<>();

    public static SpurFragment newInstance() {
        return new SpurFragment();
    }

    @Override
    protected void initView() {
        titlebar.initOnlyTitle("选择激励方案");

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        allRunPlanAdapter = new AllRunPlanAdapter(getActivity(), list);
        recyclerView.setAdapter(allRunPlanAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * Refreshing on every resume means that returning to this screen reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // Casts the activity to MainActivity, whose isNetworkAvailable flag selects the offline
        // path.
        if (getActivity() != null) {
            boolean isNetworkAvailable = ((MainActivity) getActivity()).isNetworkAvailable;
            if (!isNetworkAvailable) {
                // Without a bound view the offline branch does not return, and the request below
                // is still sent.
                if (recyclerView != null) {
                    list.clear();
                    // Offline, the list holds only the two function type 9 entries, with nothing
                    // between them.
                    SpurListEntity.DataBean dataBean = new SpurListEntity.DataBean();
                    dataBean.setTitle("我是空数据");
                    dataBean.setFunctionType(9);
                    list.add(0, dataBean);

                    SpurListEntity.DataBean dataBean2 = new SpurListEntity.DataBean();
                    dataBean2.setTitle("我是空数据2");
                    dataBean2.setFunctionType(9);
                    list.add(list.size(), dataBean2);

                    allRunPlanAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        // Reached when online, when there is no activity, or when the view is not bound.
        getExcuttingList();
    }


    private void getExcuttingList() {
        HttpManageV4000.getExcutingList(getActivity(), new BaseCallback<SpurListEntity>() {
            @Override
            public void onLogicSuccess(SpurListEntity spurListEntity) {
                super.onLogicSuccess(spurListEntity);
                // The reply can arrive after onDestroyView has cleared the bound views; returning
                // here then leaves the list untouched.
                if (recyclerView == null) {
                    return;
                }

                list.clear();
                SpurListEntity.DataBean dataBean = new SpurListEntity.DataBean();
                dataBean.setTitle("我是空数据");
                dataBean.setFunctionType(9);
                list.add(0, dataBean);

                // Server items go between the two extra entries, so three items give a list of
                // five.
                list.addAll(spurListEntity.getData());

                SpurListEntity.DataBean dataBean2 = new SpurListEntity.DataBean();
                dataBean2.setTitle("我是空数据2");
                dataBean2.setFunctionType(9);
                list.add(list.size(), dataBean2);

                allRunPlanAdapter.notifyDataSetChanged();
            }


            @Override
            public void onAfter(boolean isFromCache, @Nullable SpurListEntity spurListEntity, Call call, @Nullable okhttp3.Response response, @Nullable Exception exception) {
                super.onAfter(isFromCache, spurListEntity, call, response, exception);
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }
        });
    }


    /**
     * Kept from the binding in onCreateView so that onDestroyView can clear the views.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind makes a repeated onDestroyView harmless, since a second unbind on
        // the binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // No event codes are handled; every event falls through to the default.
        switch (eventAction.eventCode) {
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_spur;
    }

}
