/*
 * Shows a paged list of order records from APIURL.SHOP_ORDER_TAKE, ten per page, and always sends
 * State "-99" with each request. Refresh fetches page 1, replaces the contents of the data list
 * that GoodsTakeAdapter renders, and switches between the list and the no_data placeholder.
 * LoadMore asks for the page after Index and appends it. Index is the paging state that both
 * requests share: Refresh resets it to 1, and LoadMore advances it before sending and steps it
 * back when nothing was added. Pull-to-refresh, reaching the end of the list, resuming the
 * fragment and tapping iv or tv all lead to one of these two methods.
 */
package com.telvovel.android.ui.activity.shop.take.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public class AllMineTakeFragment extends SimpleBaseFragment {
    @BindView(R.id.ry)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    /**
     * This list is handed to the adapter in initView and is never reassigned. Refresh and LoadMore
     * change it in place and then call notifyDataSetChanged so the adapter shows the change.
     */
    ArrayList<OrderTakeEntity.DataBean> data = new ArrayList<OrderTakeEntity.DataBean>();
    private LinearLayoutManager mLinearLayoutManager;
    private GoodsTakeAdapter goodsTakeAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this fragment reloads page 1 through the
        // loading listener that initView installs.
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

        // The adapter gets the same data list that the network callbacks later fill. The third
        // argument is 0 here.
        goodsTakeAdapter = new GoodsTakeAdapter(getActivity(), data, 0);
        mRecyclerview.setAdapter(goodsTakeAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        // XRecyclerView calls onRefresh on a pull-down and onLoadMore when the end of the list is
        // reached. Both just delegate, so the same code also serves clicks and resume.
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

        // This starts the first load as soon as the view is set up. setRefreshing(true) drives the
        // onRefresh callback registered just above, so the listener has to be set before this
        // call.
        mRecyclerview.setRefreshing(true);
    }

    /**
     * Number of the last page loaded into data. Example: after Refresh it is 1, and the next
     * LoadMore sends 2. If page 2 comes back empty or fails, Index drops back to 1, so the next
     * scroll asks for 2 again.
     */
    private int Index = 1;

    private void LoadMore() {
        // The pre-increment runs while the request is built, so Index already holds the requested
        // page number before any reply arrives. tag(this) marks the request with this fragment so
        // it can be cancelled by tag.
        OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE).tag(this)
                .params("Index", "" + ++Index)
                .params("Size", "10")
                .params("State", "-99")//全部状态
                .execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity mData) {
                super.onLogicSuccess(mData);
                // Appends rather than replaces, so earlier pages stay on screen.
                data.addAll(mData.getData());
                goodsTakeAdapter.notifyDataSetChanged();
                // An empty page is treated as the end of the list. A toast tells the user, and
                // Index is rolled back so the page number is not skipped.
                if (mData.getData().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity mData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mData, call, response, e);
                // A failed page is asked for again on the next load-more.
                if (!isLogicSuccess()) {
                    Index--;
                }
                // The binding's unbind sets mRecyclerview to null, and a reply can arrive after
                // that, so the footer is reset only while the view is bound. loadMoreComplete ends
                // the loading state so that XRecyclerView can call onLoadMore again.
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
                .params("State", "-99")//全部状态
                .execute(new BaseCallback<OrderTakeEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeEntity mData) {
                super.onLogicSuccess(mData);
                // Clearing before adding means a refresh replaces every page that LoadMore had
                // appended.
                data.clear();
                data.addAll(mData.getData());
                // An empty first page hides the list and shows no_data. Any record reverses that.
                no_data.setVisibility(mData.getData().size() == 0 ?View.VISIBLE:View.GONE);
                mRecyclerview.setVisibility(mData.getData().size() == 0 ?View.GONE:View.VISIBLE);
                goodsTakeAdapter.notifyDataSetChanged();
                // Reset so the next LoadMore requests page 2.
                Index = 1;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderTakeEntity mData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mData, call, response, e);
                KLog.d("====", "onAfter");
                // Same null guard as in LoadMore. refreshComplete ends the pull-down state that
                // setRefreshing(true) started.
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
     * Both iv and tv start a fresh page-1 load. Any other id falls through and does nothing.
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
