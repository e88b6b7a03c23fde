/*
 * Shows a gold value and a paged history fetched from APIURL.SHOP_ORDER_GOLD_TAKE in pages of 10,
 * with pull-to-refresh and scroll-to-load-more on an XRecyclerView. Refresh asks for page 1 and
 * replaces the contents of Items, while LoadMore asks for the page after Index and appends to
 * Items; both write the returned gold into tvNum. Index is the shared paging cursor. LoadMore
 * advances it before sending and steps it back when the page is empty or the request fails, and a
 * successful Refresh resets it to 1. The iv and tv views also call Refresh, and tv_shopping opens
 * a web page.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.R;
import com.telvovel.android.adapter.nidoogmoney.TelvoVelMoneyAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.GlodTakeEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class TelvoVelMoneyActivity extends BaseActivity implements View.OnClickListener {


    public static void start(Context context) {
        Intent intent = new Intent(context, TelvoVelMoneyActivity.class);
        context.startActivity(intent);
    }

    private LinearLayoutManager mLinearLayoutManager;
    private TelvoVelMoneyAdapter mTelvoVelMoneyAdapter;
    /**
     * Number of the last page merged into Items, starting at 1. LoadMore pre-increments it to pick
     * the next page.
     */
    private int Index = 1;
    /**
     * Backing list shared by reference with TelvoVelMoneyAdapter. It is mutated in place and
     * followed by notifyDataSetChanged, so it must never be reassigned.
     */
    private ArrayList<GlodTakeEntity.DataBean.ItemsBean> Items = new ArrayList<>();
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.no_data)
    RelativeLayout no_data;


    @Override
    protected int getContentView() {
        return R.layout.activity_ni_doog_money;
    }

    @Override
    protected void initTitle() {
        titlebar.initTitleWithLeftTxtDrawable("耐动币", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() { //返回按钮点击事件
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mTelvoVelMoneyAdapter = new TelvoVelMoneyAdapter(this, Items);
        mRecyclerview.setAdapter(mTelvoVelMoneyAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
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

        // Runs after setLoadingListener, so the refresh started here reaches onRefresh and loads
        // the first page.
        mRecyclerview.setRefreshing(true);
    }


    private void LoadMore() {
        // ++Index runs while the request is built. With Index at 1 the request asks for page 2,
        // and Index is already 2 before any reply arrives.
        PostRequest postRequest = OkHttpUtils.post(APIURL.SHOP_ORDER_GOLD_TAKE).tag(this)
                .params("Index", ++Index + "")
                .params("Size", "10");
        postRequest.execute(new BaseCallback<GlodTakeEntity>() {
            @Override
            public void onLogicSuccess(GlodTakeEntity entity) {
                super.onLogicSuccess(entity);
                Items.addAll(entity.getData().getItems());
                mTelvoVelMoneyAdapter.notifyDataSetChanged();
                tvNum.setText(entity.getData().getGold() + "");
                // An empty page marks the end, so Index steps back and the next scroll asks for
                // the same page again. For example, an empty page 4 leaves Index at 3.
                if (entity.getData().getItems().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
            }

            @Override
            public void onAfter(boolean isSuccess, @Nullable GlodTakeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isSuccess, entity, call, response, e);
                // Rolls the cursor back when the request did not end in a logic success. A failed
                // page 4 leaves Index at 3, so that page can be retried.
                if (!isLogicSuccess()) {
                    Index--;
                }
                // The binding's unbind sets mRecyclerview to null, so a reply arriving after that
                // must not touch it.
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                }

            }
        });
    }

    public void Refresh() {
        PostRequest postRequest = OkHttpUtils.post(APIURL.SHOP_ORDER_GOLD_TAKE).tag(this)
                .params("Index", "1")
                .params("Size", "10");
        postRequest.execute(new BaseCallback<GlodTakeEntity>() {
            @Override
            public void onLogicSuccess(GlodTakeEntity entity) {
                super.onLogicSuccess(entity);
                // Old rows are dropped only after a successful reply, so a failed refresh leaves
                // the current list on screen.
                Items.clear();
                Items.addAll(entity.getData().getItems());
                // An empty first page swaps the list for the no_data view, and any items swap them
                // back.
                no_data.setVisibility(entity.getData().getItems().size()==0?View.VISIBLE:View.GONE);
                mRecyclerview.setVisibility(entity.getData().getItems().size()==0?View.GONE:View.VISIBLE);
                mTelvoVelMoneyAdapter.notifyDataSetChanged();
                tvNum.setText(entity.getData().getGold()+"");
                // Reset only on success. After a failed refresh Index keeps its previous value,
                // and the next LoadMore continues from there.
                Index = 1;
            }

            @Override
            public void onAfter(boolean isSuccess, @Nullable GlodTakeEntity entity, Call call, @Nullable Response response,
                                @Nullable Exception e) {
                super.onAfter(isSuccess, entity, call, response, e);
                KLog.d("====", "onAfter");

                // Ends the pull-to-refresh animation for whatever outcome is reported to onAfter.
                // The null check covers a reply that arrives after unbind.
                if (mRecyclerview != null) {
                    mRecyclerview.refreshComplete();
                }

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    /**
     * The ids listed here are wired by the binding class, which calls this method through
     * debouncing listeners.
     */
    @OnClick({R.id.tv_shopping, R.id.iv, R.id.tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both ids reload page 1.
            case R.id.iv:  //刷新
            case R.id.tv:
                Refresh();
                break;
            case R.id.tv_shopping: //去购物
                // Opens WebActivity on a fixed shop address with an empty share URL.
                Intent intent = new Intent(TelvoVelMoneyActivity.this, WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "http://shop.example/gold");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
        }
    }


}
