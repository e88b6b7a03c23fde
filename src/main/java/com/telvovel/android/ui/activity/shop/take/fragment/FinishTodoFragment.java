/*
 * Shows a paged list of order records from APIURL.SHOP_ORDER_TAKE, ten per page, and always sends
 * State "3". When the first page is empty, it also writes a message into title. Refresh replaces
 * the contents of the data list with page 1 and switches between no_data and the list. LoadMore
 * advances Index, asks for that page and appends it. Index is the paging state both requests
 * share: Refresh resets it to 1, and LoadMore steps it back when a page adds nothing or fails.
 * Pull-to-refresh, reaching the list end, resuming and tapping iv or tv all lead to one of these
 * two methods.
 */
package com.telvovel.android.ui.activity.shop.take.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.shopping.minetake.GoodsTakeAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.OrderTakeEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.util.ToastUtil;
import com.socks.library.KLog;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class FinishTodoFragment extends SimpleBaseFragment {
    @BindView(R.id.ry)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    /**
     * This field is bound to the same R.id.tv view that onClick handles, so the view that shows
     * the empty-state text also reloads the list when tapped.
     */
    @BindView(R.id.tv)
    TextView title;
    /**
     * This list is shared with the adapter and never reassigned. Each change to it is followed by
     * notifyDataSetChanged.
     */
    ArrayList<OrderTakeEntity.DataBean> data = new ArrayList<OrderTakeEntity.DataBean>();
    private LinearLayoutManager mLinearLayoutManager;
    private GoodsTakeAdapter goodsTakeAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, through the listener set in initView.
        mRecyclerview.setRefreshing(true);
    }

    @Override
    protected void onEventComing(EventAction mEvent) {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_all_mine_take;
    }

    @Override
    protected void initView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerview.setRefreshProgressStyle(22);  //设置下拉刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(7);

        // The adapter is built on the same data list the callbacks fill. Its third argument is 4
        // here.
        goodsTakeAdapter = new GoodsTakeAdapter(getActivity(), data, 4);
        mRecyclerview.setAdapter(goodsTakeAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        // XRecyclerView calls onRefresh on a pull-down and onLoadMore at the end of the list. Both
        // delegate to the methods below.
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

        // setRefreshing(true) triggers the onRefresh registered just above, so the listener has to
        // be in place first.
        mRecyclerview.setRefreshing(true);
    }

    /**
     * Example: with pages 1 and 2 shown, Index is 2. LoadMore sends 3, and if page 3 is empty or
     * fails, Index falls back to 2 so the next attempt asks for 3 again.
     */
    private int Index = 1;

    private void LoadMore() {
        // Index is incremented while the request is built, so it already names the requested page
        // before the reply. tag(this) lets requests be cancelled by this fragment.
        OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE).tag(this)
                .params("Index", "" + ++Index)
                .params("Size", "10")
                .params("State", "3")//已完成
                .execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity mData) {
                super.onLogicSuccess(mData);
                // Appends, keeping earlier pages on screen.
                data.addAll(mData.getData());
                goodsTakeAdapter.notifyDataSetChanged();
                // An empty page means there is nothing further. A toast says so, and the rollback
                // keeps the page number from running ahead.
                if (mData.getData().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity mData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mData, call, response, e);
                // Restores Index when the page did not load, so a later load-more retries it.
                if (!isLogicSuccess()) {
                    Index--;
                }
                // mRecyclerview is nulled by the binding's unbind, and a late reply can arrive
                // after that. loadMoreComplete clears the loading state so that onLoadMore can
                // fire again.
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                }
            }
        });
    }

    public void Refresh() {
        OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE).tag(this)
                .params("Index", "1")
                .params("Size", "10")
                .params("State", "3")//已完成
                .execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity mData) {
                super.onLogicSuccess(mData);
                // Clearing first makes a refresh replace all appended pages.
                data.clear();
                data.addAll(mData.getData());
                goodsTakeAdapter.notifyDataSetChanged();
                // An empty first page shows no_data instead of the list, and a non-empty one does
                // the opposite.
                no_data.setVisibility(mData.getData().size() == 0 ?View.VISIBLE:View.GONE);
                mRecyclerview.setVisibility(mData.getData().size() == 0 ?View.GONE:View.VISIBLE);
                // Only an empty first page writes this text. A non-empty reply leaves title as it
                // was.
                if(mData.getData().size() == 0){
                    title.setText("暂无已完成记录！");
                }
                // Reset so the next LoadMore asks for page 2.
                Index = 1;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity mData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mData, call, response, e);
                KLog.d("====", "onAfter");
                // Guarded for the same late-reply case. refreshComplete ends the pull-down state.
                if (mRecyclerview != null) {
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initTitle() {

    }

    /**
     * iv and tv both reload page 1. Other ids do nothing.
     */
    @OnClick({R.id.iv, R.id.tv})
    public void onClick(View mView) {
        switch (mView.getId()) {

            case R.id.iv:
            case R.id.tv:
                Refresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstanceState) {
        View mView = super.onCreateView(mInflater, mContainer, mSavedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
