/*
 * Shows a paged list of challenge entries and loads pages of ten from
 * ChallengeHttpManager.circuseeList into a list shared with CircuseeChallengeAdapter. initView
 * wires the title bar and sets the list's loading listener, which routes refresh to refresh() and
 * load-more to loadMore(). Both loaders share the page counter index and the backing list: refresh
 * replaces the rows from page 1, and load-more appends the page after index. Each resume puts the
 * list back into its refreshing state.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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

public class CircuseeChallengeActivity extends SimpleBaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; its left text closes the screen and its right text
     * opens CircuseeChallengeTakeActivity.
     */
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    /**
     * List whose loading listener calls refresh() and loadMore(); the loaders null-check it before
     * use because their callbacks may arrive after the bindings are cleared.
     */
    @BindView(R.id.emptyTipsRecyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.ry_parent)
    RelativeLayout ryParent;

    private CircuseeChallengeAdapter myChallengeAdapter;
    /**
     * The adapter is handed this same instance; the loaders edit it in place and then call
     * notifyDataSetChanged.
     */
    private List<CircuseeChallengeEntity.DataBean> list = new ArrayList<>();
    /**
     * Page number last loaded; 1 is the first page, reset only by refresh().
     */
    private int index = 1;

    /**
     * Starts the screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CircuseeChallengeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawableTxtRightTxt("围观挑战", "返回", "我打赏的",
                R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(this::finish);
        mTitlebar.setOnRightTxtClickListener(() -> CircuseeChallengeTakeActivity.start(CircuseeChallengeActivity.this));

        // The adapter gets the list instance that the loaders fill later.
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
        // Runs on every resume, including the first one after creation, so returning to this
        // screen asks the list to show its refreshing state again.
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
     * Opens MyChallengeActivity; the View argument is not read.
     */
    public void onStart(View view) {
        MyChallengeActivity.start(this);
    }

    /**
     * Asks for page 1 with page size 10, and on success clears the list and refills it with that
     * response, so afterwards index is 1 and the next load-more asks for page 2.
     */
    private void refresh() {
        index = 1;
        ChallengeHttpManager.circuseeList(this, 10, index, new BaseCallback<CircuseeChallengeEntity>() {
            @Override
            public void onLogicSuccess(CircuseeChallengeEntity challengeEntity) {
                super.onLogicSuccess(challengeEntity);
                // A null field means the screen's views are gone, so the rows are not touched.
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
     * Requests the page after the current one with size 10; for example, with index 2 it asks for
     * page 3 and appends those rows after the existing ones.
     */
    private void loadMore() {
        // Advanced only once the page arrives, so a failed page is requested again on the next
        // load-more.
        final int page = index + 1;
        ChallengeHttpManager.circuseeList(this, 10, page, new BaseCallback<CircuseeChallengeEntity>() {
            @Override
            public void onLogicSuccess(CircuseeChallengeEntity challengeEntity) {
                super.onLogicSuccess(challengeEntity);
                // index moves before the null check, so the page counts as loaded even if its rows
                // could not be shown.
                index = page;
                if (list != null && myChallengeAdapter != null && recyclerView != null) {
                    // Appends without checking for duplicates; an empty page adds nothing.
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
        // Fills the @BindView fields from this activity's window through
        // CircuseeChallengeActivity_ViewBinding; the returned Unbinder is not kept.
        ButterKnife.bind(this);
    }
}
