/*
 * Shows today's friend step ranking: the day's leader in a header, then a list whose first row is
 * the current user and whose remaining rows are the ranking. Every onResume() reloads the data in
 * two chained requests. The leader request fills the header and provides the current user's row,
 * and only its success starts the ranking request. That request then rebuilds the list shared with
 * StepRakingAdapter.
 */
package com.telvovel.android.ui.activity.follow;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.StepRakingAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.StepRankNumberOne;
import com.telvovel.android.entity.v3000.StepRankingEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Today's steps of my friends: the leader on top, then my own row, then everyone by steps. Reloads
 * on every return so likes and comment counts stay current.
 */
public class StepRankingActivity extends SimpleBaseActivity {

    private ImageView imgBg;
    private CircleImageView imgNumberOne;
    private TextView tvNumberOne;
    private TextView tvNumberOneStep;
    /**
     * Created once in initView over the same list instance, so reloads change the list's contents
     * instead of assigning a new list.
     */
    private StepRakingAdapter adapter;
    /** Row 0 is my own ranking, the rest follow in ranking order. */
    private List<StepRankingEntity.DataBean> list = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, StepRankingActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_step_ranking;
    }

    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("好友步数排名", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        imgNumberOne = (CircleImageView) findViewById(R.id.img_number_one);
        tvNumberOne = (TextView) findViewById(R.id.tv_number_one);
        tvNumberOneStep = (TextView) findViewById(R.id.tv_number_one_step);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this exact list, which is why loadRanking clears and refills it and
        // never replaces it.
        adapter = new StepRakingAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reloading on every resume also covers the first display, because initView does not load
     * anything itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * The leader request brings my own row; the ranking list follows it.
     */
    private void loadData() {
        // The two requests run one after the other: if this one does not succeed, the ranking list
        // is not reloaded and keeps its old rows.
        HttpManageV4000.getStepRankingNumberOne(this, new BaseCallback<StepRankNumberOne>() {
            @Override
            public void onLogicSuccess(StepRankNumberOne response) {
                super.onLogicSuccess(response);
                StepRankNumberOne.DataBean one = response.getData();
                // The leader's steps are shown with the suffix "步", so a value of 12000 reads
                // "12000步".
                tvNumberOne.setText(one.getUserName() + " 夺得今日冠军");
                tvNumberOneStep.setText(one.getStep() + "步");
                DrawableUtils.loadImage(imgNumberOne, one.getUserIcon());
                DrawableUtils.loadImage(imgBg, one.getBackgroundImage());
                // Passes the current user's own row on to the ranking request so it can be put
                // first.
                loadRanking(one.getCurrentUser());
            }
        });
    }

    private void loadRanking(final StepRankingEntity.DataBean me) {
        // The list is cleared and refilled only inside this callback, so the previous rows stay on
        // screen until the new ranking arrives.
        HttpManageV4000.getStepRankingList(this, "1", new BaseCallback<StepRankingEntity>() {
            @Override
            public void onLogicSuccess(StepRankingEntity response) {
                super.onLogicSuccess(response);
                list.clear();
                // The current user goes to row 0 when present; when it is null, the list starts
                // directly with the ranking.
                if (me != null) list.add(me);
                // A ranking response without data leaves only my own row, or an empty list when
                // that is missing too.
                if (response.getData() != null) list.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
