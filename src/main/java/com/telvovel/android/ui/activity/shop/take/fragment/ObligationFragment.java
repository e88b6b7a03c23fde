/*
 * Shows a paged list of order records from APIURL.SHOP_ORDER_TAKE, ten per page, and always sends
 * State "0". When the first page is empty, it also writes a message into title. Refresh replaces
 * the contents of the data list with page 1 and switches no_data against the list. LoadMore
 * advances Index, asks for that page and appends it. Index is the one piece of paging state both
 * requests share: Refresh resets it to 1, and LoadMore steps it back when a page adds nothing or
 * the request does not succeed. Pull-to-refresh, reaching the list end, resuming and tapping iv or
 * tv all lead to one of these two methods.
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

public class ObligationFragment extends SimpleBaseFragment {
    @BindView(R.id.ry)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    /**
     * This field is bound to R.id.tv, which onClick also handles, so tapping the empty-state text
     * reloads the list.
     */
    @BindView(R.id.tv)
    TextView title;
    /**
     * Shared with the adapter and never reassigned. The callbacks change it in place and then
     * notify the adapter.
     */
    ArrayList<OrderTakeEntity.DataBean> data = new ArrayList<OrderTakeEntity.DataBean>();
    private LinearLayoutManager mLinearLayoutManager;
    private GoodsTakeAdapter goodsTakeAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 through the listener that initView sets.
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

        // The adapter reads the same data list. Its third argument is 1 here.
        goodsTakeAdapter = new GoodsTakeAdapter(getActivity(), data, 1);
        mRecyclerview.setAdapter(goodsTakeAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        // XRecyclerView calls onRefresh on a pull-down and onLoadMore at the list end. Both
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

        // setRefreshing(true) runs the onRefresh registered just above, so the listener must be
        // set before this call.
        mRecyclerview.setRefreshing(true);
    }

    /**
     * Example: after Refresh, Index is 1 and LoadMore sends 2. An empty or failed page 2 puts
     * Index back to 1, so the next attempt asks for 2 again.
     */
    private int Index = 1;

    private void LoadMore() {
        // The pre-increment sets Index to the requested page before the reply arrives. tag(this)
        // lets requests be cancelled by this fragment.
        OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE).tag(this)
                .params("Index", "" + ++Index)
                .params("Size", "10")
                .params("State", "0")//待支付
                .execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity mData) {
                super.onLogicSuccess(mData);
                // Appends, keeping earlier pages visible.
                data.addAll(mData.getData());
                goodsTakeAdapter.notifyDataSetChanged();
                // An empty page ends paging for now. A toast says so, and Index is rolled back so
                // the page is not skipped.
                if (mData.getData().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }

            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity mData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mData, call, response, e);
                // A request that did not succeed undoes the pre-increment, so the same page is
                // requested on the next load-more.
                if (!isLogicSuccess()) {
                    Index--;
                }
                // mRecyclerview is nulled by the binding's unbind, and the reply may come later.
                // loadMoreComplete clears the loading state so onLoadMore can fire again.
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
                .params("State", "0")//待支付
                .execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity mData) {
                super.onLogicSuccess(mData);
                // Clearing first makes a refresh replace every appended page.
                data.clear();
                data.addAll(mData.getData());
                // An empty first page shows no_data in place of the list, and any record reverses
                // that.
                no_data.setVisibility(mData.getData().size() == 0 ?View.VISIBLE:View.GONE);
                mRecyclerview.setVisibility(mData.getData().size() == 0 ?View.GONE:View.VISIBLE);
                // Only an empty first page writes this text. Otherwise title keeps its current
                // text.
                if(mData.getData().size() == 0){
                    title.setText("暂无待付款记录！");
                }
                goodsTakeAdapter.notifyDataSetChanged();
                // Reset so the next LoadMore asks for page 2.
                Index = 1;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity mData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mData, call, response, e);
                KLog.d("====", "onAfter");
                // Guarded for a reply that arrives after unbind. refreshComplete ends the
                // pull-down state.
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
