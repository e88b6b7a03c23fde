/*
 * Shows one plan, passed in as a SetData.ItemsBean through the intent extra, as a paged row of
 * plan items above a list of run records. Choosing a page cancels the request for the previous
 * page and clears the list. It then works out the remaining mileage and calls Refresh, which loads
 * that item's records into the list. A footer start button appears only for an unfinished plan
 * whose current item starts today. Pressing it calls ProjectStart and, on success, opens
 * OnRunningActivity. Tapping a record fetches its map data, opens the result screen and saves the
 * data. initData must run before initTitle and initView, because both read mItemsBean.
 */
package com.telvovel.android.ui.activity.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.PlanDetailAdapter;
import com.telvovel.android.adapter.viewPager.PlanDetail;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.User;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.MapDetail;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.widget.DividerItemDecoration;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.android.widget.pageTransformer.ScalePageTransformer;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

import okhttp3.Call;
import okhttp3.Response;

@Deprecated
public class PlanDetailActivity extends BaseActivity{
    /**
     * Extra key written by start and read back by getArgs; the two must match.
     */
    private static final String KEY_DATA = "Data";
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.contentview)
    View mContentview;
    @BindView(R.id.indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.EmptyLayout)
    EmptyLayout mEmptyLayout;
    /**
     * Set in initView only when the plan is unfinished, and sent to ProjectStart by onClick.
     */
    String ProjectId;
    /**
     * Remaining distance for the shown item: Mileage minus ValidMileage, e.g. 5.0 - 3.2 = 1.8.
     */
    double mMileage;
    private List<MapList.DataBean> Items;
    private LinearLayoutManager mLinearLayoutManager;
    PlanDetailAdapter mPlanDetailAdapter;
    PlanDetail mPlanDetail;
    SetData.ItemsBean mItemsBean;
    View mCommit;
    /**
     * Position of the last Refresh call; FindMapV5List receives that position, and onPageSelected
     * passes tag to cancelTag before loading another page.
     */
    int tag = 0;
    String mSingleMoney;

    public static void start(Context context, SetData.ItemsBean ItemsBean) {
        Intent starter = new Intent(context, PlanDetailActivity.class);
        starter.putExtra(KEY_DATA, ItemsBean);
        context.startActivity(starter);
    }

    private void getArgs() {
        Bundle bundle = getIntent().getExtras();
        // Reads the plan the caller passed to start; every other method depends on this being set.
        mItemsBean = (SetData.ItemsBean) bundle.get(KEY_DATA);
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
    protected int getContentView() {
        return R.layout.activity_plan_detail;
    }


    @Override
    protected void onEventComing(EventAction eventCenter) {

    }

    @Override
    protected void initData() {
        getArgs();
        // The list and its layout manager are created here so initView can attach them to the
        // adapter.
        mLinearLayoutManager = new LinearLayoutManager(this);
        Items = new ArrayList<>();


    }


    @Override
    protected void initTitle() {
        // The right-side image opens RenamePlanActivity with this plan's ProjectId and Title.
        mTitlebar.initTitleWithLeftTxtDrawableWithRightImg(mItemsBean.Title, "返回", R.drawable.btn_back_sel, 5, R.drawable.plan_modify);

        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mTitlebar.setOnRightImgClickListener(new TitleBarView.OnRightImgClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(PlanDetailActivity.this, RenamePlanActivity.class);
                intent.putExtra("ProjectId", mItemsBean.ProjectId);
                intent.putExtra("Title", mItemsBean.Title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {

        mPlanDetail = new PlanDetail(mItemsBean);
        mViewPager.setAdapter(mPlanDetail);
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        mViewPager.setPageMargin(DensityUtils.dip2px(this, 10));


        // Touches on the surrounding content view are passed to the pager, so a swipe outside the
        // pager's own bounds still changes page.
        mContentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return mViewPager.dispatchTouchEvent(event);
            }
        });
        // Tapping a card other than the current one selects it; tapping the current card does
        // nothing.
        mPlanDetail.setOnItemClickListener(new PlanDetail.OnItemClickListener() {

            @Override
            public void onClick(int position) {

                if (position != mViewPager.getCurrentItem())
                    mViewPager.setCurrentItem(position);
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Redraws the pager on every scroll step while the scale transformer is animating
                // the pages.
                if (mViewPager != null) {
                    mViewPager.invalidate();
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Cancels the request still tagged with the previous position and empties the
                // list, so old records never show under the new page.
                OkHttpUtils.getInstance().cancelTag(tag);
                Clear();
                //判断是否完成
                if (!mItemsBean.Complete) {
                    // Only the FinishNum page of an unfinished plan can show the start button;
                    // StartTime is in seconds, so it is multiplied by 1000 before its date is
                    // compared with today's.
                    if (position != mItemsBean.FinishNum) {//当前预览非完成页
                        mCommit.setVisibility(View.GONE);
                    } else {//完成页
                        // 判断最新的计划是不是为今天的时间
                        String time = DateUtils.formatDate(mItemsBean.Items.get(position).StartTime * 1000L);
                        if (time.equals(DateUtils.formatDate(System.currentTimeMillis()))) {//为当天时间
                            //显示跑步button
                            mCommit.setVisibility(View.VISIBLE);
                            mRecyclerview.setFootView(mCommit);
                        }
                    }
                }
                // Recomputed per page; e.g. an item with Mileage 10 and ValidMileage 4 gives 6.
                mMileage = mItemsBean.Items.get(position).Mileage - mItemsBean.Items.get(position).ValidMileage;
                Refresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mEmptyLayout.setEmptyDrawable(R.drawable.no_data_currency);
        mEmptyLayout.setEmptyMessage("暂无跑步数据哦!");
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPlanDetailAdapter = new PlanDetailAdapter(Items);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setAdapter(mPlanDetailAdapter);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerview.setPullRefreshEnabled(false);
        // Inflated with the list as parent but not attached, so it gets the list's layout params
        // and is added only through setFootView.
        mCommit = LayoutInflater.from(this).inflate(R.layout.view_plan_detail_button, mRecyclerview, false);
        mCommit.setOnClickListener((v) -> onClick());
        // A finished plan loads the records of item FinishNum - 1, the last finished one
        // (FinishNum 3 gives Refresh(2)); an unfinished plan loads item FinishNum.
        if (mItemsBean.Complete) {//完成加载完成页
            Refresh(mItemsBean.FinishNum - 1);
        } else {//没完成跳转完成页并判断是不是当前计划
            Refresh(mItemsBean.FinishNum);
        }
        // The indicator is bound after the current item is set, so it starts on that page.
        mViewPager.setCurrentItem(mItemsBean.FinishNum);
        mCircleIndicator.setViewPager(mViewPager);
        // Same today check as in onPageSelected; the footer shows only if the first item still to
        // run starts today.
        if (!mItemsBean.Complete) {
            String time = DateUtils.formatDate(mItemsBean.Items.get(mItemsBean.FinishNum).StartTime * 1000L);
            ProjectId = mItemsBean.ProjectId;
            mMileage = mItemsBean.Items.get(mItemsBean.FinishNum).Mileage - mItemsBean.Items.get(mItemsBean.FinishNum).ValidMileage;
            mSingleMoney = mItemsBean.SingleMoney;
            KLog.d("setData", time.equals(DateUtils.formatDate(System.currentTimeMillis())),time,DateUtils.formatDate(System.currentTimeMillis()));
            if (time.equals(DateUtils.formatDate(System.currentTimeMillis()))) {//为当天时间
                //显示跑步button
                mCommit.setVisibility(View.VISIBLE);
                mRecyclerview.setFootView(mCommit);
            }
        } else {
            mCommit.setVisibility(View.GONE);
        }
        // A record tap fetches its map detail by id; on success it opens the result screen, then
        // saves the returned data.
        mPlanDetailAdapter.setOnClickListener((view, pos, bean) -> {
            KLog.d("mRunningRecordAdapter", bean.getMapId());
            DialogCallback<MapDetail> callback = new DialogCallback<MapDetail>(this) {
                @Override
                public void onLogicSuccess(MapDetail mapDetail) {
                    super.onLogicSuccess(mapDetail);
                    MapDetail.gotoRunResultActivity(PlanDetailActivity.this, bean, mapDetail.getData());
                    mapDetail.getData().save();

                }
            };
            HttpManage.getRunMapData(callback, bean.getMapId());
        });

    }

    private void Clear() {
        // Notifying the adapter right away empties the list on screen while the next request is
        // pending.
        Items.clear();
        mPlanDetailAdapter.notifyDataSetChanged();
    }

    private void Refresh(int position) {
        tag = position;
        // Items with ItemId 0 return without a request; after a page change the list therefore
        // stays empty. tag is still updated first.
        if (mItemsBean.Items.get(position).ItemId == 0) {
            return;
        }
        BaseCallback<MapList> baseCallback = new BaseCallback<MapList>() {

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // Null checks cover callbacks that arrive after the views have been released.
                if (mEmptyLayout != null) {
                    mEmptyLayout.showLoading();
                }
            }

            @Override
            public void onLogicSuccess(MapList mapList) {
                super.onLogicSuccess(mapList);

                if (mEmptyLayout != null) {
                    mEmptyLayout.hide();
                }
                Items.clear();
                Items.addAll(mapList.getData());
                mPlanDetailAdapter.notifyDataSetChanged();
                if (mapList.getData().size() == 0) {
                    KLog.d("setData", mCommit.getVisibility());
                    // With no records, the empty placeholder is shown only when the footer button
                    // is hidden, so a plan that can start today shows the button instead.
                    if (mEmptyLayout != null && mCommit.getVisibility() == View.GONE) {
                        mEmptyLayout.showEmpty();
                    }
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable MapList mapList, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, mapList, call, response, e);
            }
        };

        HttpManage.FindMapV5List(mItemsBean.Items.get(position).ItemId, baseCallback, position);
    }

    public void onClick() {
        // On success it opens the running screen and finishes this one, so Back does not return to
        // the detail page.
        DialogCallback<User> baseCallback = new DialogCallback<User>(this) {
            @Override
            public void onLogicSuccess(User s) {
                super.onLogicSuccess(s);
                OnRunningActivity.start(PlanDetailActivity.this);
                finish();
            }

        };
        HttpManage.ProjectStart(ProjectId, baseCallback, this);
    }
}
