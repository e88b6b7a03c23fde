/*
 * Lists challenge entries page by page, with size ten per request, using
 * ChallengeHttpManager.circuseeList and CircuseeChallengeAdapter. The list's loading listener, set
 * in initView, sends refresh to refresh() and load-more to loadMore(). Both methods work on the
 * shared counter index and the shared row list: refresh reloads page 1 and replaces the rows, and
 * load-more appends the next page. Every request ends with loadComplete, and each resume sets the
 * list refreshing again.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.challenge.CircuseeChallengeAdapter;
import com.telvovel.android.entity.CircuseeChallengeEntity;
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
 * 围观挑战Activity
 */

public class CircuseeChallengeActivityV2 extends SimpleBaseActivity {
    /**
     * Bound in onCreate; the left text finishes the activity and the right text starts
     * CircuseeChallengeTakeActivity.
     */
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    /**
     * Its loading listener drives both loaders, which check it for null because a reply can arrive
     * after the bindings are cleared.
     */
    @BindView(R.id.emptyTipsRecyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.btn_add)
    TextView btnAdd;

    private CircuseeChallengeAdapter myChallengeAdapter;
    /**
     * The rows shown by the adapter; the loaders change this instance in place and then notify the
     * adapter.
     */
    private List<CircuseeChallengeEntity.DataBean> list = new ArrayList<>();
    /**
     * Page number last loaded; refresh() sets it back to 1.
     */
    private int index = 1;

    /**
     * Opens the screen from any Context; no extras are sent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CircuseeChallengeActivityV2.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawableTxtRightTxt("围观挑战", "返回", "我打赏的",
                R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(this::finish);
        mTitlebar.setOnRightTxtClickListener(() -> CircuseeChallengeTakeActivity.start(CircuseeChallengeActivityV2.this));

        // The adapter receives the same list instance that refresh and loadMore later fill.
        myChallengeAdapter = new CircuseeChallengeAdapter(this, list);
        recyclerView.setAdapter(myChallengeAdapter);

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
    protected void onResume() {
        super.onResume();
        // Called on each resume, the first one included, so coming back to the screen puts the
        // list into its refreshing state again.
        recyclerView.setRefreshing();
    }

    @Override
    protected void onEventComing(EventAction event) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_circusee;
    }

    /**
     * Starts MyChallengeActivity and ignores the View passed in.
     */
    public void onStart(View view) {
        MyChallengeActivity.start(this);
    }

    /**
     * Loads page 1 with size 10; on success the old rows are dropped and only that response's rows
     * remain, so the next load-more asks for page 2.
     */
    private void refresh() {
        index = 1;
        ChallengeHttpManager.circuseeList(this, 10, index, new BaseCallback<CircuseeChallengeEntity>() {
            @Override
            public void onLogicSuccess(CircuseeChallengeEntity challengeEntity) {
                super.onLogicSuccess(challengeEntity);
                // Leaves the rows alone when a field is null, such as once the views are unbound.
                if (list != null && myChallengeAdapter != null && recyclerView != null) {
                    list.clear();
                    list.addAll(challengeEntity.getData());
                    myChallengeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable CircuseeChallengeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });
    }

    /**
     * Asks for the page after index; for example, after two loaded pages it requests page 3 and
     * adds those rows at the end.
     */
    private void loadMore() {
        // The counter advances only once the page has arrived, so a failed call is requested again.
        final int page = index + 1;
        ChallengeHttpManager.circuseeList(this, 10, page, new BaseCallback<CircuseeChallengeEntity>() {
            @Override
            public void onLogicSuccess(CircuseeChallengeEntity challengeEntity) {
                super.onLogicSuccess(challengeEntity);
                // The counter moves before the null check, so the page is treated as loaded even
                // when nothing is shown.
                index = page;
                if (list != null && myChallengeAdapter != null && recyclerView != null) {
                    // An empty page adds nothing.
                    list.addAll(challengeEntity.getData());
                    myChallengeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable CircuseeChallengeEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Ends the loading state whether or not the page came back.
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields from the window through
        // CircuseeChallengeActivityV2_ViewBinding; the Unbinder it returns is not kept.
        ButterKnife.bind(this);
    }
}
