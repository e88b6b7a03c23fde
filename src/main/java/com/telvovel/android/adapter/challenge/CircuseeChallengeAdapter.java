/*
 * Maps each watchable-challenge bean onto a view_reward_circusee_challenge row: the runner's name,
 * a circular avatar, the mileage and money titles exactly as the server formatted them, and a
 * progress percentage. The tip button text depends on whether the current user has already tipped.
 * Tapping the row's parent view launches CircuseeChallengeDetailActivity with the challenge id,
 * using the context given at construction. The adapter only displays beans and never changes the
 * list.
 */
package com.telvovel.android.adapter.challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.CircuseeChallengeEntity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeDetailActivity;
import com.telvovel.android.util.DrawableUtils;

import java.util.List;

/**
 * Other runners' challenges that can be watched and tipped. A row opens the watcher's detail
 * screen, where the tip is paid.
 */
public class CircuseeChallengeAdapter extends RecyclerView.Adapter<CircuseeChallengeAdapter.ViewHolder> {

    private final List<CircuseeChallengeEntity.DataBean> list;
    private final Context mContext;

    public CircuseeChallengeAdapter(Context context, List<CircuseeChallengeEntity.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reward_circusee_challenge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CircuseeChallengeEntity.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getUserName());
        holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The scale type is set again on every bind, before the circular image is loaded, so a
        // recycled holder never keeps a scale type from elsewhere.
        DrawableUtils.loadCircleImage(holder.icon, bean.getUserIcon());
        holder.tvDate.setText(bean.getTitle());
        holder.tvMilesDay.setText(bean.getMileageTitle());
        holder.tvMilesTotal.setText(bean.getSumMileageTitle());
        holder.tvMoney.setText(bean.getMoneyTitle());
        // The fraction is scaled and truncated, so 0.456 becomes 45. The same integer feeds the
        // "45%" label and the bar, so the two always agree.
        int progress = (int) (bean.getProgress() * 100);
        holder.tvProgress.setText(progress + "%");
        holder.progressBar.setProgress(progress);
        // Not yet tipped by me: the number of tippers; otherwise my own tip.
        holder.btnReward.setText(bean.getFeeMoney() == 0.0 ? (bean.getFeeCount() + "人打赏") : ("我打赏" + bean.getFeeMoney() + "元"));
        // The listener is attached to the layout's parent view, not itemView. The bean captured in
        // this bind supplies the id, so a recycled holder opens the challenge it now shows.
        holder.parent.setOnClickListener(v -> CircuseeChallengeDetailActivity.start(mContext, bean.getChallengeId()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * All views are looked up once, when the holder is created, and are reused on every bind.
         */
        final TextView btnReward, tvTitle, tvDate, tvMilesDay, tvMilesTotal, tvMoney, tvProgress;
        final ProgressBar progressBar;
        final ImageView icon;
        final View parent;

        ViewHolder(View view) {
            super(view);
            btnReward = (TextView) view.findViewById(R.id.btn_reward);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvMilesDay = (TextView) view.findViewById(R.id.tv_miles_day);
            tvMilesTotal = (TextView) view.findViewById(R.id.tv_miles_total);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvProgress = (TextView) view.findViewById(R.id.tv_progress);
            progressBar = (ProgressBar) view.findViewById(R.id.ProgressBar);
            icon = (ImageView) view.findViewById(R.id.icon);
            parent = view.findViewById(R.id.parent);
        }
    }
}
