/*
 * Binds my finished-challenge beans into the view_my_challenge row layout. The row's start button
 * becomes a status label that reads success or failure from the bean's flag. The other fields come
 * straight from the bean: the date line joins the start and end times with "~", and progress is a
 * fraction scaled to percent. Row taps open ChallengeDetailActivity for the challenge id, using
 * the context given at construction.
 */
package com.telvovel.android.adapter.challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.MyChallenge;
import com.telvovel.android.ui.activity.challenge.ChallengeDetailActivity;

import java.util.List;

/**
 * My finished challenges: the outcome in place of the start button, and a tap opens the detail.
 */
public class HistoryChallengeAdapter extends RecyclerView.Adapter<HistoryChallengeAdapter.ViewHolder> {

    private final List<MyChallenge.DataBean> list;
    private final Context mContext;

    public HistoryChallengeAdapter(Context context, List<MyChallenge.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_challenge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyChallenge.DataBean data = list.get(position);
        holder.tvTitle.setText(data.getTitle());
        // The times are plain string concatenation with no formatting of their own, so a null time
        // prints as "null".
        holder.tvDate.setText(data.getStartTime() + "~" + data.getEndTime());
        holder.tvMilesDay.setText(data.getMileageTitle());
        holder.tvMilesTotal.setText(data.getSumMileageTitle());
        holder.tvMoney.setText(data.getMoneyTitle());
        // The cast truncates, so 0.999 gives 99, and 100% needs a progress of 1.0 or more.
        int progress = (int) (data.getProgress() * 100);
        holder.tvProgress.setText(progress + "%");
        holder.progressBar.setProgress(progress);
        holder.btnStart.setText(data.isIsSuccess() ? "挑战成功" : "挑战失败");
        // The background is set on every bind so the button always carries the finished-state
        // shape, whatever the holder showed before.
        holder.btnStart.setBackgroundResource(R.drawable.follow_challenge_shape_o);
        // With clickable off, the label answers no taps of its own.
        holder.btnStart.setClickable(false);
        // The bean is captured per bind, so the id always matches the row currently shown.
        holder.parent.setOnClickListener(v -> ChallengeDetailActivity.start(mContext, data.getChallengeId()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView btnStart, tvTitle, tvDate, tvMilesDay, tvMilesTotal, tvMoney, tvProgress;
        final ProgressBar progressBar;
        final View parent;

        ViewHolder(View view) {
            super(view);
            btnStart = (TextView) view.findViewById(R.id.btn_start);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvMilesDay = (TextView) view.findViewById(R.id.tv_miles_day);
            tvMilesTotal = (TextView) view.findViewById(R.id.tv_miles_total);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvProgress = (TextView) view.findViewById(R.id.tv_progress);
            progressBar = (ProgressBar) view.findViewById(R.id.ProgressBar);
            parent = view.findViewById(R.id.parent);
        }
    }
}
