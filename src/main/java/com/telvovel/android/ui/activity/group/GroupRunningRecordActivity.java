/*
 * Shows the user's group runs in a pull-to-refresh XRecyclerView with a floating date header.
 * initData must run before initView, which builds the adapter over the shared Items list, wires
 * the refresh, touch, scroll and item-click listeners, and finally starts a refresh. Refresh
 * requests the run list, keeps only entries of type 2, stamps each with a formatted month label
 * and notifies the adapter. Scrolling updates the header text from the row under it and slides the
 * header as a row tagged 2 approaches. Tapping a row opens its result screen, first fetching and
 * saving the map data when none is found locally.
 */
package com.telvovel.android.ui.activity.group;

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
import com.telvovel.android.adapter.recyclerView.GroupRunningRecordAdapter;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.MapData;
import com.telvovel.android.entity.run.MapDetail;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.widget.DividerItemDecoration;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupRunningRecordActivity extends BaseActivity{
    /**
     * Backing list for the adapter; Refresh clears and refills it in place, so the adapter must
     * keep working on this same instance.
     */
    private List<MapList.DataBean> Items;
    private LinearLayoutManager mLinearLayoutManager;
    private GroupRunningRecordAdapter mRunningRecord;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    private int Index=1;
    private long longtime;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_sticky_header_view)
    TextView mTvStickyHeaderView;

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupRunningRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mLinearLayoutManager=new LinearLayoutManager(this);
        Items=new ArrayList<>();
        KLog.d("====","initData"+Items.size());
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("团跑记录", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initView() {

        mTvStickyHeaderView.setVisibility(View.GONE);

        KLog.d("====","initView"+Items.size());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRunningRecord=new GroupRunningRecordAdapter(Items);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setAdapter(mRunningRecord);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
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

        // Hides the sticky header while the pull-to-refresh header is open by any amount and shows
        // it again once that height is back to 0; returning false leaves the touch to the list's
        // own scroll and pull handling.
        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (mRecyclerview.mRefreshHeader.getVisibleHeight() > 0){
                    mTvStickyHeaderView.setVisibility(View.GONE);
                }else {
                    mTvStickyHeaderView.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });
        mRunningRecord.setOnClickListener(new com.telvovel.android.adapter.recyclerView.OnClickListener() {
            @Override
            public void onClick(View view, int positon, MapList.DataBean data) {
                //处理跑图结果
                KLog.d("mRunningRecordAdapter",data.getMapId());
                // When getDataByMapId finds nothing for this map id, the data is requested from
                // the server with a progress dialog; otherwise the found MapData is used directly.
                MapData dataByMapId = MapDetail.getDataByMapId(data.getMapId());
                if(dataByMapId==null){
                    HttpManage.getGroupMapData(new DialogCallback<MapDetail>(GroupRunningRecordActivity.this) {
                        @Override
                        public void onLogicSuccess(MapDetail o) {
                            super.onLogicSuccess(o);
                            // The fetched data opens the group result screen and is saved
                            // afterwards; the local branch below opens gotoRunResultActivity
                            // instead.
                            MapDetail.gotoGroupResultActivity(GroupRunningRecordActivity.this, data, o.getData());
                            o.getData().save();
                        }
                    },data.getMapId());

                }else{
                    MapDetail.gotoRunResultActivity(GroupRunningRecordActivity.this,data, dataByMapId);
                }
            }
        });
        // Update the sticky header from the item under it and shift it as the next header approaches
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                KLog.d("=====",dy);
                // The row under the header's horizontal centre at the very top of the list
                // supplies the header text through its content description; a row without one
                // leaves the text unchanged.
                View child2 = recyclerView.findChildViewUnder(mTvStickyHeaderView.getMeasuredWidth() / 2, 0);
                if (child2 != null && child2.getContentDescription()!= null) {
                    mTvStickyHeaderView.setText(String.valueOf(child2.getContentDescription()));
                    Log.d("====",""+ child2.getContentDescription());
                    child2.getContentDescription();
                }
                // The row one pixel below the header's bottom edge sets the header's offset, and
                // its tag must be an Integer for the cast. With tag 2 and a top above 0, the
                // header moves by top minus its height: a 60 px header and a row top of 45 give
                // -15, pushing it 15 px up. A top at or below 0, or tag 3, puts it back at 0.
                View child = recyclerView.findChildViewUnder(mTvStickyHeaderView.getMeasuredWidth() / 2, mTvStickyHeaderView.getMeasuredHeight() +1);
                if(child != null && child.getTag()!=null){
                    int postition =  (int)child.getTag();
                    int dealtY =  child.getTop() - mTvStickyHeaderView.getMeasuredHeight();
                    if(postition == 2){
                        if(child.getTop() > 0){
                            mTvStickyHeaderView.setTranslationY(dealtY);
                            KLog.d("====",dealtY+","+child.getTop()+","+mTvStickyHeaderView.getMeasuredHeight());
                        }else{
                            mTvStickyHeaderView.setTranslationY(0);
                        }
                    }else if (postition == 3){
                        mTvStickyHeaderView.setTranslationY(0);
                    }
                }

            }
        });
        // Runs last so the loading listener above is already attached when the refresh starts.
        mRecyclerview.setRefreshing(true);
    }

    private void LoadMore() {
    }

    /**
     * Reloads page 1 of the user's runs and keeps the group runs (type 2).
     */
    private void Refresh() {
        HttpManage.MapList(1, "10", new BaseCallback<MapList>() {
            @Override
            public void onLogicSuccess(MapList response) {
                super.onLogicSuccess(response);
                Items.clear();
                for (MapList.DataBean bean : response.getData()) {
                    if (bean.getType() != 2) continue;
                    // Multiplying by 1000L gives a long millisecond value even if startTime is an
                    // int; for example, 3,000,000 s becomes 3,000,000,000 ms, which is past the
                    // int maximum of 2,147,483,647.
                    bean.sticky = DateUtils.formatDateMM(bean.getStartTime() * 1000L);
                    Items.add(bean);
                }
                // If unbind cleared the views before the response arrived, the method stops here
                // with Items already refilled but without notifying the adapter or touching the
                // header.
                if (mTvStickyHeaderView == null) return;
                // The header starts with the first kept run's label; with no type-2 runs it keeps
                // its earlier text and visibility.
                if (Items.size() > 0) {
                    mTvStickyHeaderView.setText(Items.get(0).sticky);
                    mTvStickyHeaderView.setVisibility(View.VISIBLE);
                }
                mRunningRecord.notifyDataSetChanged();
                Index = 1;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable MapList response, Call call, @Nullable Response rawResponse, @Nullable Exception e) {
                super.onAfter(isFromCache, response, call, rawResponse, e);
                // refreshComplete is called from onAfter rather than the success path, and is
                // skipped when unbind has already cleared the view.
                if (mRecyclerview != null) mRecyclerview.refreshComplete();
            }
        }, this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_running_record;
    }
}
