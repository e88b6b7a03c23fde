/*
 * Shows a paged list of order records fetched from SHOP_ORDER_TAKE with State "1", ten per page.
 * initView connects the XRecyclerView's pull-to-refresh to Refresh and its load-more to LoadMore.
 * Resuming the fragment and clicking tv or iv also start a refresh. Refresh replaces the list with
 * page 1 and switches between the list and the no_data layout. LoadMore appends the page after
 * Index.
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
import com.lzy.okhttputils.request.PostRequest;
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

public class SendGoodsFragment extends SimpleBaseFragment {
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.ry)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.tv)
    TextView title;
    /**
     * This is the list handed to the adapter in initView. Refresh clears and refills it and
     * LoadMore appends to it, and each then calls notifyDataSetChanged.
     */
    ArrayList<OrderTakeEntity.DataBean> data = new ArrayList();
    private GoodsTakeAdapter goodsTakeAdapter;
    /**
     * Number of the last page loaded. For example, after a refresh it is 1, the next load-more
     * sends Index 2, and an empty page 2 sets it back to 1.
     */
    private int Index = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, because setRefreshing(true) on an XRecyclerView with a
        // loading listener also calls its onRefresh.
        mRecyclerview.setRefreshing(true);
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
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        goodsTakeAdapter = new GoodsTakeAdapter(getActivity(), data, 2);
        mRecyclerview.setAdapter(goodsTakeAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        // The listener has to be set before setRefreshing(true) below, or the first refresh has
        // nothing to call.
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
        mRecyclerview.setRefreshing(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 加载更多
     */
    private void LoadMore() {
        // ++Index runs while the request is built, so the page requested is one past the last
        // loaded. tag(this) marks the request with this fragment so OkHttpUtils can cancel it by
        // tag.
        PostRequest LoadMore = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE).tag(this)
                .params("Index", ++Index + "")
                .params("Size", "10")
                .params("State", "1");
        LoadMore.execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity orderTakeEntity) {
                super.onLogicSuccess(orderTakeEntity);
                data.addAll(orderTakeEntity.getData());
                goodsTakeAdapter.notifyDataSetChanged();
                // Index is rolled back when the page is empty, and in onAfter when the page does
                // not arrive, so that page is asked for again on the next load.
                if (orderTakeEntity.getData().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity take, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, take, call, response, e);
                if (!isLogicSuccess()) {
                    Index--;
                }
                // unbind sets mRecyclerview to null, so a late response would throw here without
                // the check. loadMoreComplete clears the loading state so another load-more can
                // start.
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 刷新列表数据
     */
    public void Refresh() {
        // Always asks for page 1 with the same size and State as LoadMore. A successful reply
        // drops any later pages from the list.
        PostRequest refresh = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE).tag(this)
                .params("Index", "1")
                .params("Size", "10")
                .params("State", "1");
        refresh.execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity orderTakeEntity) {
                super.onLogicSuccess(orderTakeEntity);
                data.clear();
                data.addAll(orderTakeEntity.getData());
                // An empty first page hides the list and shows no_data with a "no pending-shipment
                // records" text in title. A non-empty page does the reverse.
                no_data.setVisibility(orderTakeEntity.getData().size() == 0 ? View.VISIBLE : View.GONE);
                mRecyclerview.setVisibility(orderTakeEntity.getData().size() == 0 ? View.GONE : View.VISIBLE);
                if (orderTakeEntity.getData().size() == 0) title.setText("暂无待发货记录！");
                goodsTakeAdapter.notifyDataSetChanged();
                // Index is reset only on success, so after a failed refresh a later load-more
                // continues from the old page count.
                Index = 1;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity take, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, take, call, response, e);
                KLog.d("====", "onAfter");
                if (mRecyclerview != null) {
                    // onAfter runs after success and failure alike, so the pull-to-refresh
                    // indicator always stops.
                    mRecyclerview.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @OnClick({R.id.iv, R.id.tv})
    public void onClick(View view) {
        // iv falls through to the tv case, so either view reloads page 1. Other ids do nothing.
        switch (view.getId()) {
            case R.id.iv:
            case R.id.tv:
                Refresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
