/*
 * Shows the user's transaction records as a paged list with a pinned header row, filtered by a
 * trade type chosen from the title bar's filter dialog. Refresh asks the server for page 1 and
 * replaces the contents of the shared Items list. LoadMore asks for the next page and appends to
 * it. The adapter holds that same list, and the page counter Index is shared by both requests. The
 * filter dialog and the initial load both start loading by calling setRefreshing, which routes
 * through the XRecyclerView loading listener to Refresh. A scroll listener reads the content
 * description and tag of the rows under the header to set the header's text and vertical offset.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.TransactionRecordAdapter;
import com.telvovel.android.dialog.TransactionRecordDialog;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.DividerItemDecoration;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

import okhttp3.Call;
import okhttp3.Response;

public class TransactionRecordActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.EmptyLayout)
    EmptyLayout mEmptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private TransactionRecordAdapter mTransactionRecordAdapter;
    /**
     * The single list instance given to the adapter in setListener; Refresh clears and refills it
     * in place, so the adapter sees every update without being rebuilt.
     */
    private List<SetData.ItemsBean> Items;
    /**
     * Page number of the last page asked for: Refresh sets it back to 1 and LoadMore raises it
     * before each request.
     */
    private int Index = 1;
    /**
     * Sent as the third request parameter in decimal form, for example "0" before any filter is
     * chosen; the filter dialog receives it and replaces it with the position the user confirms.
     */
    public int TradeType = 0;
    @BindView(R.id.tv_sticky_header_view)
    TextView mTvStickyHeaderView;


    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawableTxtRightTxt("交易记录", "返回", "筛选", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                // The positive listener is attached right after show; a confirmation sets the new
                // filter and then starts a reload.
                TransactionRecordDialog transactionRecordDialog = TransactionRecordDialog.newInstance(TradeType);
                transactionRecordDialog.show(getSupportFragmentManager(), TransactionRecordDialog.class.getSimpleName());
                transactionRecordDialog.setOnPositiveListener(new TransactionRecordDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(int position) {
                        TradeType = position;
                        // Starts a refresh through the loading listener, as the initial load does
                        // at the end of setListener, so the list reloads from page 1 with the new
                        // TradeType.
                        mRecyclerview.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initData() {
        // Created here because setListener uses both this manager and Items, so initData must run
        // before setListener.
        mLinearLayoutManager = new LinearLayoutManager(this);
        Items = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void setListener() {

        // Kept hidden until Refresh has data to label it with.
        mTvStickyHeaderView.setVisibility(View.GONE);

        KLog.d("====", "initView" + Items.size());


        //设置布局排列方向
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //创建适配器，并且设置
        mTransactionRecordAdapter = new TransactionRecordAdapter(Items);
        //设置刷新样式
        mRecyclerview.setRefreshProgressStyle(22);
        //设置上拉加载更多样式
        mRecyclerview.setLoadingMoreProgressStyle(7);
        // The adapter and layout manager are attached before loading starts at the end of this
        // method.
        mRecyclerview.setAdapter(mTransactionRecordAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        // Pull-down runs Refresh and pull-up runs LoadMore; both end by clearing their indicator
        // in onAfter.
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


        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A refresh header with visible height means a pull to refresh is in progress, so
                // the pinned header is hidden until the touch no longer shows it.
                if (mRecyclerview.mRefreshHeader.getVisibleHeight() > 0) {
                    // 下拉刷新的头部View有高度显示，说明触发了下拉刷新
                    // 刷新完成前，隐藏StickyHeaderView（吸顶View）
                    mTvStickyHeaderView.setVisibility(View.GONE);
                } else {
                    mTvStickyHeaderView.setVisibility(View.VISIBLE);
                }

                // Returning false leaves the event unconsumed, so the list still scrolls and pulls
                // normally.
                return false;
            }
        });

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Probes the row at the top edge, at half the header's width; where that row
                // carries a content description, its text becomes the header text, otherwise the
                // text is left as it was.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        mTvStickyHeaderView.getMeasuredWidth() / 2, 0);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mTvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                    Log.d("====", "" + stickyInfoView.getContentDescription());
                }
                //mTvStickyHeaderView即吸顶View，
                View transformInfoView = recyclerView.findChildViewUnder(
                        mTvStickyHeaderView.getMeasuredWidth() / 2, mTvStickyHeaderView.getMeasuredHeight() + 1);
                if (transformInfoView != null && transformInfoView.getTag() != null) {
                    // The tag must be an Integer here, or the cast throws ClassCastException.
                    int transformViewTag = (int) transformInfoView.getTag();
                    // Distance from the header's bottom to the row's top: with a header 40 px tall
                    // and a row top of 25, dealtY is -15, which lifts the header by 15 px so the
                    // row appears to push it up.
                    int dealtY = transformInfoView.getTop() - mTvStickyHeaderView.getMeasuredHeight();
                    // Tag 2 with its top below the list edge shifts the header. Tag 2 at or above
                    // the edge resets the shift, and so does tag 3. Any other tag leaves the
                    // current translation unchanged.
                    if (transformViewTag == 2) {
                        if (transformInfoView.getTop() > 0) {
                            mTvStickyHeaderView.setTranslationY(dealtY);
                            KLog.d("====", dealtY + "," + transformInfoView.getTop() +
                                    "," + mTvStickyHeaderView.getMeasuredHeight());
                        } else {
                            mTvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transformViewTag == 3) {
                        mTvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });

        // Initial load, which runs Refresh through the loading listener.
        mRecyclerview.setRefreshing(true);

    }

    private void Refresh() {
        // Always asks for page "1" with page size "10" under the current TradeType.
        HttpManage.FIND_ORDER_LIST_V2("1", "10", TradeType + "", new BaseCallback<SetData>() {

            @Override
            public void onLogicSuccess(SetData setData) {
                super.onLogicSuccess(setData);

                for (SetData.ItemsBean item : setData.Items) {
                    // The first seven characters of Created become each item's group key. Created
                    // must be at least seven characters long, or substring throws.
                    item.sticky = item.Created.substring(0, 7);
                    KLog.d("=====", item.sticky);
                }

                Items.clear();
                Items.addAll(setData.Items);
                // The header starts with the first item's key. With no items it is hidden, because
                // there is no row to label.
                if (setData.Items != null && setData.Items.size() > 0) {
                    mTvStickyHeaderView.setText(setData.Items.get(0).sticky);
                    mTvStickyHeaderView.setVisibility(View.VISIBLE);
                } else {
                    mTvStickyHeaderView.setVisibility(View.GONE);
                }
                mTransactionRecordAdapter.notifyDataSetChanged();
                // Resetting the page here makes the next LoadMore request page 2.
                Index = 1;

            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable SetData setData, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, setData, call, response, e);
                KLog.d("====", "onAfter");
                // Unbinding sets mRecyclerview to null, so a response arriving after unbind only
                // skips stopping the indicator.
                if (mRecyclerview != null) {
                    mRecyclerview.refreshComplete();
                }
            }
        }, this);
    }

    /**
     * Index is raised before the request is sent. An empty page lowers it again so the next
     * attempt asks for the same page, and a failed request lowers it as well.
     */
    private void LoadMore() {
        // With Index at 1 after a refresh, this sends "2" and leaves Index at 2.
        HttpManage.FIND_ORDER_LIST_V2(++Index + "", "10", TradeType + "", new BaseCallback<SetData>() {

            @Override
            public void onLogicSuccess(SetData data) {

                super.onLogicSuccess(data);

                for (SetData.ItemsBean item : data.Items) {
                    // Builds the same seven-character group key as Refresh, so appended rows can
                    // drive the header text the same way.
                    item.sticky = item.Created.substring(0, 7);
                }

                // Appended after the existing rows; an empty page adds nothing but is still
                // followed by the notify and the toast.
                Items.addAll(data.Items);
                mTransactionRecordAdapter.notifyDataSetChanged();
                if (data.Items.size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    Index--;
                }
            }


            @Override
            public void onAfter(boolean isFromCache, @Nullable SetData data, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, data, call, response, e);
                if (!isLogicSuccess()) {
                    Index--;
                }
                if (mRecyclerview != null) {
                    // Stops the load-more indicator after any outcome. The null check covers a
                    // response arriving after the views were unbound.
                    mRecyclerview.loadMoreComplete();
                }
            }
        }, this);
    }
}
