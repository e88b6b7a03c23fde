/*
 * Lists the user's run records in a pull-to-refresh list, ten per page, with a floating month
 * header over the top rows. Refresh requests page 1 and replaces the contents of Items; LoadMore
 * requests the next page and appends to it. The adapter holds that same list, so
 * notifyDataSetChanged is enough to show new rows. Scroll callbacks keep the header's text and
 * offset in step with the rows beneath it. Tapping a row fetches that run's map detail and opens
 * the result screen.
 */
package com.telvovel.android.ui.activity.run;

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
import com.telvovel.android.adapter.recyclerView.OnClickListener;
import com.telvovel.android.adapter.recyclerView.RunningRecordAdapter;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.MapDetail;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RunningRecordActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_sticky_header_view)
    TextView mTvStickyHeaderView;


    private LinearLayoutManager
            mLinearLayoutManager;
    /**
     * Rows shown by the adapter; only the two load callbacks change this list.
     */
    private List<MapList.DataBean> Items;

    public static void start(Context context) {
        Intent intent = new Intent(context, RunningRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_running_record;
    }


    @Override
    protected void initData() {
        // initView reads both the layout manager and the list, so they must exist before it runs.
        mLinearLayoutManager = new LinearLayoutManager(this);
        Items = new ArrayList<>();
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("跑步记录", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                RunningRecordActivity.this.finish();
            }
        });
    }


    private RunningRecordAdapter mRunningRecordAdapter;

    @Override
    protected void initView() {
        // The floating header stays hidden until a first page arrives with at least one record.
        mTvStickyHeaderView.setVisibility(View.GONE);
        KLog.d("====", "initView" + Items.size());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRunningRecordAdapter = new RunningRecordAdapter(RunningRecordActivity.this
                , Items);

        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);

        mRecyclerview.setAdapter(mRunningRecordAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);


        // Pulling down runs Refresh, and reaching the end runs LoadMore.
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

        //下拉刷新头可见时隐藏悬浮头
        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The floating header is hidden while the pull-down refresh header has any visible
                // height, and shown otherwise. Returning false leaves the touch to the list, so it
                // can still scroll or be pulled.
                if (mRecyclerview.mRefreshHeader.getVisibleHeight() > 0) {
                    mTvStickyHeaderView.setVisibility(View.GONE);
                } else {
                    mTvStickyHeaderView.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        //RecyclerView滚动显示
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The row under the middle of the list's top edge holds the month now at the top,
                // and its content description, when set, becomes the header text.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        mTvStickyHeaderView.getMeasuredWidth() / 2, 0);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mTvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                    Log.d("====", "" + stickyInfoView.getContentDescription());
                    stickyInfoView.getContentDescription();
                }


                // The row just below the header decides the offset, and its tag is read as an
                // Integer. With tag 2 and a top above 0, the header moves by dealtY = top minus
                // header height; for example, top 30 and height 40 gives -10, so the incoming row
                // pushes the header up by 10 px. Tag 3, or tag 2 at or above the top edge, resets
                // the offset to 0.
                View transInfoView = recyclerView.findChildViewUnder(
                        mTvStickyHeaderView.getMeasuredWidth() / 2, mTvStickyHeaderView.getMeasuredHeight() + 1
                );
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int tag = (int) transInfoView.getTag();
                    int dealtY = transInfoView.getTop() - mTvStickyHeaderView.getMeasuredHeight();

                    if (tag == 2) {
                        if (transInfoView.getTop() > 0) {
                            mTvStickyHeaderView.setTranslationY(dealtY);
                            KLog.d("====", dealtY + "," + transInfoView.getTop() + "," + mTvStickyHeaderView.getMeasuredHeight());
                        } else {
                            mTvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (tag == 3) {
                        mTvStickyHeaderView.setTranslationY(0);
                    }
                }

            }
        });


        // This call comes after the loading listener is registered, so the first refresh can reach
        // Refresh().
        mRecyclerview.setRefreshing(true);

        mRunningRecordAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int pos, final MapList.DataBean data) {

                KLog.d("mRunningRecordAdapter", data.getMapId());

                // The detail is requested by the row's map id. On success, both the list row and
                // the fetched detail are passed to the result screen.
                HttpManage.getRunMapData(new DialogCallback<MapDetail>(RunningRecordActivity.this) {
                    @Override
                    public void onLogicSuccess(MapDetail response) {
                        super.onLogicSuccess(response);
                        MapDetail.gotoRunResultActivity(RunningRecordActivity.this, data, response.getData());
                    }
                }, data.getMapId());

            }
        });


    }


    /**
     * Server time in milliseconds, taken from the Date header of the latest refresh response. A
     * parse failure is caught and leaves the previous value.
     */
    private long longtime;

    private void Refresh() {
        HttpManage.MapList(1, "10", new BaseCallback<MapList>() {
            @Override
            public void onResponse(boolean isFromCache, MapList response, Request request, @Nullable Response rawResponse) {
                super.onResponse(isFromCache, response, request, rawResponse);

                KLog.d("====", rawResponse.headers().get("Date"));


                String st = rawResponse.headers().get("Date");

                try {
                    longtime = DateUtils.parseGMTToMillis(st);
                    KLog.d("====", "" + DateUtils.parseGMTToMillis(st));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                rawResponse.headers().names();

            }

            @Override
            public void onLogicSuccess(MapList response) {
                super.onLogicSuccess(response);

                for (MapList.DataBean bean : response.getData()) {
                    // startTime is in seconds; multiplying by 1000L yields milliseconds as a long,
                    // so large values cannot overflow int. Each bean keeps its month label in
                    // sticky.
                    bean.sticky = DateUtils.formatDateMM(bean.getStartTime() * 1000L);
                }

                // Clearing and refilling keeps the same list object that the adapter was given.
                Items.clear();
                Items.addAll(response.getData());


                if (response.getData() != null
                        && response.getData().size() > 0) {

                    if (mTvStickyHeaderView == null) return;

                    // The header starts with the first record's month.
                    mTvStickyHeaderView.setText(DateUtils.formatDateMM(response.getData().get(0).getStartTime() * 1000L));
                    mTvStickyHeaderView.setVisibility(View.VISIBLE);

                }

                mRunningRecordAdapter.notifyDataSetChanged();


                // Paging restarts, so the next LoadMore asks for page 2.
                Index = 1;
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                KLog.d("====", "onError");


            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable MapList response, Call call, @Nullable Response rawResponse, @Nullable Exception e) {
                super.onAfter(isFromCache, response, call, rawResponse, e);
                KLog.d("====", "onAfter");


                // Stops the refresh indicator. The null check covers a response that arrives after
                // the views were unbound.
                if (mRecyclerview != null)
                    mRecyclerview.refreshComplete();

            }
        }, this);


    }

    /**
     * Number of the last page requested; it is 1 after a refresh.
     */
    private int Index = 1;

    private void LoadMore() {
        // The page number is raised before the request and lowered again when a page comes
        // back empty or the request fails.
        HttpManage.MapList(++Index, "10", new BaseCallback<MapList>() {
            @Override
            public void onResponse(boolean isFromCache, MapList response, Request request, @Nullable Response rawResponse) {
                super.onResponse(isFromCache, response, request, rawResponse);
                KLog.d("====", rawResponse.headers().get("Date"));
                rawResponse.headers().get("Date");

                rawResponse.headers().names();
            }

            @Override
            public void onLogicSuccess(MapList response) {
                super.onLogicSuccess(response);

                for (MapList.DataBean bean : response.getData()) {
                    bean.sticky = DateUtils.formatDateMM(bean.getStartTime() * 1000L);
                }

                // New rows go after the existing ones.
                Items.addAll(response.getData());

                mRunningRecordAdapter.notifyDataSetChanged();

                // An empty page shows a toast, and for example a Index of 3 drops back to 2, so
                // the next pull asks for page 3 again.
                if (response.getData().size() == 0) {
                    ToastUtil.getInstance().show("没有更多数据了");
                    --Index;
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // A failed request is rolled back the same way, so the same page is retried next
                // time.
                --Index;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable MapList response, Call call, @Nullable Response rawResponse, @Nullable Exception e) {
                super.onAfter(isFromCache, response, call, rawResponse, e);
                // Stops the load-more indicator, with the same null check as in Refresh.
                if (mRecyclerview != null)
                    mRecyclerview.loadMoreComplete();
            }
        }, this);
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
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }
}
