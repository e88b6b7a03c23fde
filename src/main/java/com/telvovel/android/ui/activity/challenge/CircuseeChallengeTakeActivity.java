/*
 * Shows a paged, pull-to-refresh list of reward records, fetched from
 * ChallengeHttpManager.rewardTakeList ten at a time. The list's refresh callback runs refresh,
 * which resets the page counter to 1 and replaces the contents. Its load-more callback runs
 * loadMore, which asks for the page after index and appends it. Both paths edit the shared list,
 * notify the adapter, and end the list's loading state in onAfter.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.RewardCircuseeChallengeAdapter;
import com.telvovel.android.entity.RewardCircuseeChallengeEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：我打赏的
 */
public class CircuseeChallengeTakeActivity extends SimpleBaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;

    @BindView(R.id.emptyTipsRecyclerView)
    LRecyclerView recyclerView;

    private RewardCircuseeChallengeAdapter myChallengeAdapter;

    /**
     * This same list instance is handed to the adapter, and refresh and loadMore change it in
     * place before notifying the adapter.
     */
    private List<RewardCircuseeChallengeEntity.DataBean>list = new ArrayList<>();
    /**
     * Page number last loaded, starting at 1; refresh resets it and loadMore advances it once the
     * next page has arrived.
     */
    private int index = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CircuseeChallengeTakeActivity.class));
    }

    @Override
    protected void initView() {
        mTitlebar
                .initTitleWithLeftTxtDrawable("\u6211\u6253\u8d4f\u7684", "\u8fd4\u56de", R.drawable.btn_back_sel,5);

        mTitlebar.setOnLeftTxtClickListener(() -> finish());

        myChallengeAdapter = new RewardCircuseeChallengeAdapter(this,list);
        recyclerView.setAdapter(myChallengeAdapter);

        // These two callbacks are the only places in this class that call refresh and loadMore.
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

    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Puts the list into its refreshing state each time the screen resumes, not just on first
        // display.
        recyclerView.setRefreshing();
    }

    private void refresh(){
        index = 1;
        // Requests page 1 at 10 records per page, using the counter that was just reset.
        ChallengeHttpManager.rewardTakeList(this, 10, index, new BaseCallback<RewardCircuseeChallengeEntity>() {
            @Override
            public void onLogicSuccess(RewardCircuseeChallengeEntity value) {
                super.onLogicSuccess(value);

                // Clearing before adding makes a refresh replace the contents instead of appending
                // to them.
                list.clear();
                list.addAll(value.getData());
                myChallengeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable RewardCircuseeChallengeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the refresh whether or not the page came back.
                recyclerView.loadComplete();
            }
        });
    }

    private void loadMore(){
        // The counter advances only once the page has arrived, so a failed call is requested again.
        final int page = index + 1;
        // After a refresh index is 1, so this asks for page 2; on success index becomes 2 and the
        // next call asks for page 3. A failed page-2 request leaves index at 1.
        ChallengeHttpManager.rewardTakeList(this, 10, page, new BaseCallback<RewardCircuseeChallengeEntity>() {
            @Override
            public void onLogicSuccess(RewardCircuseeChallengeEntity value) {
                super.onLogicSuccess(value);
                index = page;

                // Appends with no check for duplicates; an empty page adds nothing.
                list.addAll(value.getData());
                myChallengeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable RewardCircuseeChallengeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                recyclerView.loadComplete();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_circusee_take;
    }

}
