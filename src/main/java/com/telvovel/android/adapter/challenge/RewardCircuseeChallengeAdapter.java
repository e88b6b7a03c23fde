/*
 * Lists reward entries for challenges in a RecyclerView. Each row shows the user's name and round
 * icon, the challenge title, the mileage and money titles, a progress bar with its percent, and
 * the fee amount on the reward button. onCreateViewHolder inflates a row and binds its views.
 * onBindViewHolder fills them from the entry at that position and makes a row tap open a detail
 * screen for that challenge. The context used for that tap is replaced by the RecyclerView's
 * context whenever a row is created.
 */
package com.telvovel.android.adapter.challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.RewardCircuseeChallengeEntity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeDetailActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.rounded.RoundedImageView;

import java.util.List;

public class RewardCircuseeChallengeAdapter extends RecyclerView.Adapter<RewardCircuseeChallengeAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; null yields zero rows.
     */
    List<RewardCircuseeChallengeEntity.DataBean> list = null;

    /**
     * Set by the constructor, then overwritten in onCreateViewHolder; it must be a BaseActivity
     * when a row is tapped, because the tap casts it.
     */
    private Context mContext;

    public RewardCircuseeChallengeAdapter(Context mContext, List<RewardCircuseeChallengeEntity.DataBean> list) {
        this.list = list;
        this.mContext = mContext;
    }



    @Override
    public RewardCircuseeChallengeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reward_circusee_challenge, parent, false);
        // Takes the parent's context, so taps use the context the RecyclerView was built with
        // rather than the one passed in.
        mContext=parent.getContext();
        return new RewardCircuseeChallengeAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RewardCircuseeChallengeAdapter.ViewHolder holder, final int position) {
        RewardCircuseeChallengeEntity.DataBean data = list.get(position);
        holder.tvTitle.setText(data.getUserName());
        holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DrawableUtils.loadCircleImage(holder.icon,data.getUserIcon());
        holder.tvDate.setText(data.getTitle());
        holder.tvMilesDay.setText(data.getMileageTitle());
        holder.tvMilesTotal.setText(data.getSumMileageTitle());
        holder.tvMoney.setText(data.getMoneyTitle());
        // Progress is truncated to a whole percent: 0.999 gives 99.9, cast to 99, so both the text
        // and the bar show 99.
        holder.tvProgress.setText((int)(data.getProgress()*100)+"%");
        // The button text wraps the fee money in two fixed literals; a fee of 5 puts 5 between
        // them.
        holder.btnReward.setText("我打赏"+data.getFeeMoney()+"元");
        holder.ProgressBar.setProgress((int)(data.getProgress()*100));
        // The listener re-reads the list at the position captured here, starts the detail screen,
        // then casts mContext to BaseActivity to apply the slide transition.
        holder.parent.setOnClickListener(view -> {
            CircuseeChallengeDetailActivity.start(mContext, list.get(position).getChallengeId());
            ((BaseActivity)mContext).overridePendingTransition(R.anim.in_to_right, R.anim.out_to_left);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife.bind fills every field in the constructor from the row layout ids; the binding
     * class nulls them on unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_reward)
        TextView btnReward;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_miles_day)
        TextView tvMilesDay;
        @BindView(R.id.tv_miles_total)
        TextView tvMilesTotal;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ProgressBar)
        ProgressBar ProgressBar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.icon)
        RoundedImageView icon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
