/*
 * Shows run plans as cards, each with a title, day count, mileage, money, a status button and a
 * date progress bar. onCreateViewHolder inflates one layout and records the parent's context.
 * onBindViewHolder and startRun then reuse that context for colours, the detail screen and the
 * start request. Tapping a card opens the challenge detail for its plan id. Only plans whose run
 * type is 1 get a clickable button, and it sends the start request. setButtonGone must be called
 * before rows are bound for the button to be hidden.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.run.RunPlanEntity;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.ui.activity.challenge.ChallengeDetailActivity;
import com.telvovel.android.widget.DateProgressView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanAdapterV2 extends RecyclerView.Adapter {

    /**
     * Backing list; getItemCount treats null as empty.
     */
    List<RunPlanEntity.DataBean> Items;
    Context mContext;
    /**
     * Parses the start, end and current time strings of each plan, all of which are expected in
     * this pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean isShowBtn = true;

    public PlanAdapterV2(List<RunPlanEntity.DataBean> items) {
        Items = items;
    }

    public void setButtonGone() {
        isShowBtn = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for use at bind time; startRun casts it to Activity, so the list must be hosted in
        // an activity's context.
        mContext = parent.getContext();
        return new State1ViewHolder(View.inflate(mContext, R.layout.adapter_plan_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        State1ViewHolder itemHolder = (State1ViewHolder) holder;
        final RunPlanEntity.DataBean data = Items.get(position);

        // 点击整项进入详情
        itemHolder.rlyParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeDetailActivity.start(mContext, data.getPurposeRunId());
            }
        });

        itemHolder.title.setText(data.getTitle());
        itemHolder.groupDay.setText("" + data.getRunDay());
        itemHolder.groupKilometre.setText("" + data.getMileage());
        itemHolder.groupMoney.setText("" + data.getMoney());

        // Run types other than 0, 1 or 2 leave the button text empty.
        String status = "";

        switch (data.getRunType()) {
            case 0:
                status = "未开始";
                break;
            case 1: // 开始
                status = "开始跑步";
                break;
            case 2:
                status = "已打卡";
                break;


        }

        itemHolder.btnClick.setText(status);
        itemHolder.btnClick.setVisibility(isShowBtn ? View.VISIBLE : View.GONE);
        // Type 1 marks the button selected and colours its text with the primary colour; every
        // other type uses white.
        itemHolder.btnClick.setSelected(data.getRunType() == 1);
        itemHolder.btnClick.setTextColor(data.getRunType() == 1 ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.white));
        if (data.getRunType() == 1) {
            itemHolder.btnClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startRun(data);
                }
            });
        }

        // Set after the listener because setOnClickListener makes a view clickable; for
        // non-startable plans this turns clicking off again.
        itemHolder.btnClick.setClickable(data.getRunType() == 1);

        // 下方的进度条
        itemHolder.dateProgress.initView();
        // This ParsePosition overload returns null instead of throwing when the text does not
        // match the pattern.
        itemHolder.dateProgress.setStartTime(sdf.parse(data.getStartTime(), new ParsePosition(0)));
        itemHolder.dateProgress.setEndTime(sdf.parse(data.getEndTime(), new ParsePosition(0)));
        // Falls back to the device clock if the plan's current time is missing or cannot be
        // parsed.
        Date date = new Date();
        try {
            date = sdf.parse(data.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemHolder.dateProgress.setNowCalendar(date);
        try {
            // FinishData holds a JSON object whose FinishTime string sets the progress; malformed
            // JSON resets the bar instead.
            if (!TextUtils.isEmpty(data.getFinishData())) {
                String finishTime = new JSONObject(data.getFinishData()).getString("FinishTime");
                itemHolder.dateProgress.setProgress(finishTime);
            }

        } catch (JSONException e) {
            itemHolder.dateProgress.initView();
        }
    }

    @Override
    public int getItemCount() {
        return Items == null ? 0 : Items.size();
    }

    /**
     * Asks the server to start the given plan, passing the stored context as the calling activity.
     */
    private void startRun(RunPlanEntity.DataBean data) {
        PlanHttpManager.startPlan(data.getPurposeRunId(), (Activity) mContext);
    }


    static class State1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rly_parent)
        RelativeLayout rlyParent;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.btn_click)
        TextView btnClick;
        @BindView(R.id.group_day)
        TextView groupDay;
        @BindView(R.id.group_kilometre)
        TextView groupKilometre;
        @BindView(R.id.group_money)
        TextView groupMoney;
        @BindView(R.id.dateProgress)
        DateProgressView dateProgress;


        State1ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
