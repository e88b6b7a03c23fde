/*
 * Shows one scrolling list of the user's own challenges followed by watched challenges, each group
 * led by a header item. A refresh first loads page 1 of the user's challenges, and only when that
 * succeeds loads page 1 of the watched ones. The list handed to the adapter is then rebuilt as
 * MyChallengeList followed by CircuseeList. Load more keeps the same order: it steps the shared
 * page number, appends the next page of the user's challenges, then fetches the watched page with
 * that same number and rebuilds the list again.
 */
package com.telvovel.android.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.CircuseeChallengeAdapterV2;
import com.telvovel.android.entity.AllChallenge;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.challenge.MyChallengeActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 挑战主页Fragment
 */

public class CircuseeChallengeFragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.emptyTipsRecyclerView)
    LRecyclerView recyclerView;
    /**
     * Wraps list directly, so every rebuild of list must be followed by notifyDataSetChanged
     * before it shows.
     */
    private CircuseeChallengeAdapterV2 myChallengeAdapter;
    private List<AllChallenge.DataBean> list = new ArrayList<>();//展示的总集合
    private List<AllChallenge.DataBean> MyChallengeList = new ArrayList<>();//我的挑战集合
    private List<AllChallenge.DataBean> CircuseeList = new ArrayList<>();//围观挑战集合
    /**
     * 1-based page number shared by the user's request and the watched request, so page n of each
     * is loaded together; both refresh paths reset it to 1.
     */
    private int index = 1;//页码

    public static CircuseeChallengeFragment newInstance() {

        return new CircuseeChallengeFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_challenge_circusee;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

        mTitlebar.initTitleWithLeftTxtRightTxt("挑战", "", "我要挑战");
        // Tapping the title bar's right text opens the user's challenge screen through
        // MyChallengeActivity.start.
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                MyChallengeActivity.start(getActivity());
            }
        });


    }

    @Override
    protected void initView() {

        myChallengeAdapter = new CircuseeChallengeAdapterV2(getActivity(), list);
        recyclerView.setAdapter(myChallengeAdapter);
        // Both pull-to-refresh and load-more start with the user's-challenge request; the
        // watched-challenge request is chained from that request's success callback.
        recyclerView.setLoadingListener(new LRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                MyChallengeRefresh();
            }

            @Override
            public void onLoadMore() {

                MyChallengeLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the list into its refreshing state each time the fragment resumes; the actual
        // loading is done by the listener set in initView.
        recyclerView.setRefreshing();
    }

    /**
     * 我的挑战刷新
     */
    private void MyChallengeRefresh() {
        // A pull to refresh after several load-mores must start again from page 1.
        index = 1;
        ChallengeHttpManager.my(getActivity(), index, 10, new BaseCallback<AllChallenge>() {
            @Override
            public void onLogicSuccess(AllChallenge allChallenge) {
                super.onLogicSuccess(allChallenge);

                if (MyChallengeList != null) {
                    if (myChallengeAdapter != null) {
                        if (recyclerView != null) {
                            MyChallengeList.clear();
                            // The user's header row is always added, even for an empty page: type
                            // 1, with empty set when 0 items came back. E.g. 3 items give
                            // [header(empty=false), item, item, item]; 0 items give
                            // [header(empty=true)].
                            AllChallenge.DataBean dataBean = new AllChallenge.DataBean();
                            dataBean.setTopTitle("我的挑战");
                            dataBean.setType(1);
                            dataBean.setEmpty(allChallenge.getData().size() == 0);
                            MyChallengeList.add(dataBean);//添加标题
                            if (allChallenge.getData().size() > 0)
                                changeType(allChallenge.getData());
                            // Chains the watched-challenge refresh, which rebuilds list and calls
                            // notifyDataSetChanged and loadComplete.
                            refresh();
                        }
                    }
                }


            }
        });
    }

    /**
     * Marks every item of a page from the user's request with type 1, the header's type, changing
     * the response objects in place. It then appends them after whatever MyChallengeList already
     * holds: just the header on refresh, or the header plus earlier pages on load more.
     */
    private void changeType(List<AllChallenge.DataBean> data) {

        for (int i = 0; i < data.size(); i++) {
            data.get(i).setType(1);
        }
        MyChallengeList.addAll(data);

    }

    /**
     * 我的挑战加载更多
     */
    private void MyChallengeLoadMore() {
        // Incremented before the request so the call asks for the next page; e.g. after a refresh,
        // index 1 becomes 2.
        index++;
        ChallengeHttpManager.my(getActivity(), index, 10, new BaseCallback<AllChallenge>() {
            @Override
            public void onLogicSuccess(AllChallenge allChallenge) {
                super.onLogicSuccess(allChallenge);
                if (list != null) {
                    if (myChallengeAdapter != null) {
                        if (recyclerView != null) {
                            // There is no empty-page check here: an empty page appends nothing,
                            // and loadMore still runs with the same index.
                            changeType(allChallenge.getData());
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable AllChallenge allChallenge, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, allChallenge, call, response, e);
                // When isLogicSuccess() is false, index is stepped back so the next load more asks
                // for the same page again; e.g. a failed request for page 3 leaves index at 2.
                if (!isLogicSuccess()) {
                    index--;
                }
            }
        });


    }


    /**
     * 围观挑战刷新
     */
    private void refresh() {
        index = 1;
        // Here the page size comes before the page number, the reverse of the
        // ChallengeHttpManager.my call.
        ChallengeHttpManager.circuseeList(getActivity(), 10, index, new BaseCallback<AllChallenge>() {
            @Override
            public void onLogicSuccess(AllChallenge newsListBase) {
                super.onLogicSuccess(newsListBase);
                if (list != null) {
                    if (myChallengeAdapter != null) {
                        if (recyclerView != null) {

                            list.clear();
                            CircuseeList.clear();
                            // The watched group's type-2 header is added only when this page has
                            // items, so with no watched challenges the list ends after the user's
                            // group.
                            if (newsListBase.getData().size() > 0) {
                                AllChallenge.DataBean dataBeanCircusee = new AllChallenge.DataBean();
                                dataBeanCircusee.setTopTitle("围观挑战");
                                dataBeanCircusee.setType(2);
                                CircuseeList.add(dataBeanCircusee);
                                CircuseeList.addAll(newsListBase.getData());
                            }
                            // Final order is the user's header and items, then the watched header
                            // and items; e.g. 2 of the user's and 3 watched give 1+2+1+3 = 7 rows.
                            list.addAll(MyChallengeList);
                            list.addAll(CircuseeList);
                            myChallengeAdapter.notifyDataSetChanged();
                            recyclerView.loadComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * 围观挑战加载更多
     */
    private void loadMore() {
        // Uses the index already advanced by MyChallengeLoadMore, so there is no increment here.
        ChallengeHttpManager.circuseeList(getActivity(), 10, index, new BaseCallback<AllChallenge>() {
            @Override
            public void onLogicSuccess(AllChallenge newsListBase) {
                super.onLogicSuccess(newsListBase);
                if (list != null) {
                    if (myChallengeAdapter != null) {
                        if (recyclerView != null) {
                            // list is rebuilt rather than appended to, because the new user items
                            // belong ahead of the watched group. New watched items go to the end
                            // of CircuseeList without a further header.
                            list.clear();
                            CircuseeList.addAll(newsListBase.getData());
                            list.addAll(MyChallengeList);
                            list.addAll(CircuseeList);
                            myChallengeAdapter.notifyDataSetChanged();
                            recyclerView.loadComplete();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
