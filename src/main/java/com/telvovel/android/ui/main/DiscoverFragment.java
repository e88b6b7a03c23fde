/*
 * Drives the discover tab: an activity banner at the top, a paged list of hot messages below it,
 * and shortcut buttons to the follow, watch, challenge, welfare and shop screens. Each refresh or
 * load more sends two independent requests with the same page number. One fills list for the
 * message adapter; the other fills mViews for the banner, with one inflated ImageView per entry
 * added to imageViewList. Taps on a message or a banner entry follow one rule: methodType 4 goes
 * through getYearPlanData with the is_start_yearplan_detail flag set, and anything else opens the
 * method string as a URI. The follow indicator tvMsg tracks MainActivity.Follows_count on resume
 * and on the count event.
 */
package com.telvovel.android.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.ActivityAdapter;
import com.telvovel.android.entity.ActivityHotMessageList;
import com.telvovel.android.entity.ActivityList;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.IsStartYearPlanEntity;
import com.telvovel.android.entity.shop.YearPlanEntrity;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeActivity;
import com.telvovel.android.ui.activity.challenge.MyChallengeActivity;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.android.ui.activity.shop.ShopActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanDetailActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.android.widget.advertiser.BannerViewPager;
import com.telvovel.android.widget.advertiser.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发现页：活动轮播与热门消息
 */

public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.vp)
    BannerViewPager vp;
    MainActivity mMainActivity;
    @BindView(R.id.btn_follow)
    RelativeLayout btnFollow;
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout CoordinatorLayout;
    @BindView(R.id.discover_parent)
    LinearLayout discoverParent;
    private ActivityAdapter adapter;
    private List<ActivityHotMessageList.DataBean> list = new ArrayList<>();
    /**
     * 1-based page number shared by the message request and the banner request.
     */
    private int index = 1;
    @BindView(R.id.tv_msg)
    ImageView tvMsg;
    private ViewPagerAdapter mAdapter;
    /**
     * Banner data, kept index-aligned with imageViewList (one ImageView per entry) because both
     * lists are handed to the same ViewPagerAdapter.
     */
    List<ActivityList.DataBean> mViews = new ArrayList<>();
    // 图片的ImageView集合
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Set by a methodType 4 tap just before getYearPlanData is called. The year-plan callbacks
     * only navigate while it is true, and opening the detail screen clears it.
     */
    private boolean is_start_yearplan_detail = false;


    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_discover;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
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

    @Override
    protected void initView() {
        titlebar.initOnlyTitle("发现");
        // The cast requires the host to be MainActivity; onResume and onEventComing make the same
        // cast.
        mMainActivity = (MainActivity) getActivity();


        adapter = new ActivityAdapter(getActivity(), list);
        adapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
            @Override
            public void onClick(ActivityHotMessageList.DataBean dataBean, int position) {

                // Type 4 routes to the year-plan check. Any other type with a non-empty method
                // string is opened as an ACTION_VIEW URI, and an empty method does nothing.
                if (dataBean.getMethodType() == 4) {
                    is_start_yearplan_detail = true;
                    getYearPlanData();
                } else {
                    if (!TextUtils.isEmpty(dataBean.getMethod())) {
                        try {
                            // If no installed activity can handle the URI, the exception is caught
                            // and the tap has no effect.
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse(dataBean.getMethod())));
                        } catch (ActivityNotFoundException e) {
                            // No activity handles this method.
                        }
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new LRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        initVP();

    }

    private void initVP() {

        // The click first reloads both lists. That reload only changes mViews inside its response
        // callback, so the get below still sees the entries that were on screen.
        mAdapter = new ViewPagerAdapter(mViews, imageViewList, getActivity(), (view, position) -> {
            refresh();
            ActivityList.DataBean data = mViews.get(position);

            if (data.getMethodType() == 4) {
                is_start_yearplan_detail = true;
                getYearPlanData();
            }else{
                if (!TextUtils.isEmpty(data.getMethod())) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(data.getMethod())));
                    } catch (ActivityNotFoundException e) {
                        // No activity handles this method.
                    }
                }
            }

        });
        vp.setAdapter(mAdapter);
    }

    /**
     * Asks first whether a year plan exists. If the flag is set and none exists, YearPlanActivity
     * opens. If one exists, the user's plan is fetched; when it has data and the flag is still
     * set, YearPlanDetailActivity opens with it and the flag is cleared. With the flag false,
     * neither screen opens.
     */
    public void getYearPlanData() {
        //判断是否开启年度计划
        HttpManage.IsStartYearPlan(getActivity(), new BaseCallback<IsStartYearPlanEntity>() {
            @Override
            public void onLogicSuccess(IsStartYearPlanEntity isStartYearPlanEntity) {
                super.onLogicSuccess(isStartYearPlanEntity);
                // discoverParent is a bound view, so null here means the views have been unbound
                // and the response is dropped.
                if (isStartYearPlanEntity == null || discoverParent == null) {
                    return;
                }
                if (is_start_yearplan_detail && !isStartYearPlanEntity.getData().isExist()) {
                    YearPlanActivity.start(getActivity());
                } else {
                    if (isStartYearPlanEntity.getData().isExist()) {
                        // 查询用户的年度计划
                        HttpManage.userYearPlanInfo(getActivity(), new BaseCallback<YearPlanEntrity>() {
                            @Override
                            public void onLogicSuccess(YearPlanEntrity yearPlanEntrity) {
                                super.onLogicSuccess(yearPlanEntrity);
                                // Checked again because this second response can arrive after the
                                // views are gone.
                                if (yearPlanEntrity.getData() != null && discoverParent != null) {
                                    if (is_start_yearplan_detail) {
                                        YearPlanDetailActivity.start(getActivity(), yearPlanEntrity);
                                        is_start_yearplan_detail = false;

                                    }
                                }
                            }
                        });
                    }

                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvMsg != null) {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout while the count
            // is 0 or less.
            tvMsg.setVisibility(((MainActivity) getActivity()).Follows_count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // 1015：消息数更新
        if (eventAction.eventCode == EventAction.ACTION_FOLLOWS_MESSAGE_COUNT) {
            // Applies the same visibility rule as onResume each time the count event arrives.
            if (tvMsg != null)
                tvMsg.setVisibility(((MainActivity) getActivity()).Follows_count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }


    private void refresh() {
        // Page 1 for both requests below; the message request sends page and size as the strings
        // "1" and "10".
        index = 1;
        HttpManage.getHotMessageList(getActivity(), "" + index, "10", new BaseCallback<ActivityHotMessageList>() {
            @Override
            public void onLogicSuccess(ActivityHotMessageList newsListBase) {
                super.onLogicSuccess(newsListBase);
                if (discoverParent == null) {
                    return;
                }
                // Replaces the whole list with the first page; the adapter reads list directly.
                list.clear();
                list.addAll(newsListBase.getData());
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable ActivityHotMessageList entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });

        // Sent alongside the message request rather than after it, so the two responses can arrive
        // in either order.
        ChallengeHttpManager.activity(getActivity(), index, 10, new BaseCallback<ActivityList>() {
            @Override
            public void onLogicSuccess(ActivityList newsListBase) {
                super.onLogicSuccess(newsListBase);
                if (discoverParent == null) {
                    return;
                }
                // If any of the banner list, the view list or the adapter is null, the update is
                // skipped.
                if (mViews == null) {
                    return;
                }
                if (imageViewList == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                // Cleared together so the two lists stay the same length; e.g. 4 banner entries
                // give 4 inflated ImageViews.
                mViews.clear();
                imageViewList.clear();


                mViews.addAll(newsListBase.getData());
                for (int i = 0; i < newsListBase.getData().size(); i++) {
                    //动态设置轮播的View
                    ImageView mImageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.banner_item, vp, false);
                    imageViewList.add(mImageView);
                }
                //刷新轮播
                mAdapter.notifyDataSetChanged();


            }
        });
    }


    private void loadMore() {
        // Advanced before both requests, which then ask for the same page; e.g. after a refresh,
        // both ask for page 2.
        index++;
        HttpManage.getHotMessageList(getActivity(), "" + index, "10", new BaseCallback<ActivityHotMessageList>() {
            @Override
            public void onLogicSuccess(ActivityHotMessageList newsListBase) {
                super.onLogicSuccess(newsListBase);
                if (discoverParent == null) {
                    return;
                }
                // Appends to the earlier pages; an empty page adds nothing.
                list.addAll(newsListBase.getData());
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable ActivityHotMessageList entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });

        ChallengeHttpManager.activity(getActivity(), index, 10, new BaseCallback<ActivityList>() {
            @Override
            public void onLogicSuccess(ActivityList newsListBase) {
                super.onLogicSuccess(newsListBase);
                if (discoverParent == null) {
                    return;
                }
                if (mViews == null) {
                    return;
                }
                if (imageViewList == null) {
                    return;
                }

                if (mAdapter == null) {
                    return;
                }


                // Appends banner entries instead of replacing them, so the banner grows with each
                // page of activities.
                mViews.addAll(newsListBase.getData());
                for (int i = 0; i < newsListBase.getData().size(); i++) {
                    //动态设置轮播的View
                    ImageView mImageView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.banner_item, vp, false);
                    // Adding at size() appends, so each new view sits at the same position as its
                    // entry in mViews.
                    imageViewList.add(imageViewList.size(), mImageView);
                }
                //刷新轮播
                mAdapter.notifyDataSetChanged();


            }
        });
    }

    @OnClick({R.id.btn_follow, R.id.btn_watch, R.id.btn_challenge, R.id.btn_welfare, R.id.btn_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                FollowsTimelineActivity.start(getActivity());
                break;
            case R.id.btn_watch:
                CircuseeChallengeActivity.start(getActivity());
                break;
            case R.id.btn_challenge:
                MyChallengeActivity.start(getActivity());
                break;
            case R.id.btn_welfare:
                Intent i = new Intent(getActivity(), WebActivity.class);
                // The welfare page URL carries the user's sign from UserInfo as its query string;
                // the share URL is passed empty.
                i.putExtra("KEY_BROWSE_URL", "https://v3.app.example/activity/index?" + UserInfo.instance().getSign(getActivity()));
                i.putExtra("KEY_SHARE_URL", "");
                startActivity(i);
                break;
            case R.id.btn_shop:
                // Started through the hosting activity rather than the fragment's own
                // startActivity.
                getActivity().startActivity(new Intent(getActivity(), ShopActivity.class));
                break;
        }
    }

    /**
     * Returns tvMsg, which is null once the views have been unbound.
     */
    public ImageView getMessageView() {
        return tvMsg;
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the views. After that, every @BindView
        // field is null, which the null checks in the callbacks depend on.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded and set to null so a repeated onDestroyView does not call unbind twice, since a
        // second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }
}
