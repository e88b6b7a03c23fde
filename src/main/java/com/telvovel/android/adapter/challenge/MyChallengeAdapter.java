/*
 * Shows the user's challenges in a RecyclerView, one inflated row per entry of the list given to
 * the constructor. onCreateViewHolder inflates a row, and the holder binds its views.
 * onBindViewHolder then fills those views from the entry at that position. It picks the start
 * button's look from the success and finish flags, makes a row tap open a detail screen, and makes
 * a button tap start a run. startValueAnimator offers an animated way to set a bar and its percent
 * text.
 */
package com.telvovel.android.adapter.challenge;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.MyChallenge;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.challenge.ChallengeDetailActivity;

import java.util.List;

public class MyChallengeAdapter extends RecyclerView.Adapter<MyChallengeAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to the list show up on the next bind; null is
     * allowed and yields zero rows.
     */
    List<MyChallenge.DataBean> list = null;

    /**
     * Must be a BaseActivity when a row is tapped, because the row click casts it to one for the
     * transition call.
     */
    private Activity mContext;

    public MyChallengeAdapter(Activity mContext, List<MyChallenge.DataBean> list) {
        this.list = list;
        this.mContext = mContext;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_challenge, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyChallenge.DataBean data = list.get(position);
        // A challenge that is not yet successful shows one of two button states: finished gives
        // white text, the first label and the first drawable; unfinished gives primary-colour
        // text, the second label and the second drawable.
        if(!data.isIsSuccess()){
            holder.btnStart.setTextColor(data.isIsFinish()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.colorPrimary));
            holder.btnStart.setText(data.isIsFinish()?"已打卡":"开始跑步");
            holder.btnStart.setBackgroundResource(data.isIsFinish()? R.drawable.follow_challenge_shape_o: R.drawable.follow_friend_shape_s);
        }
        // A successful challenge replaces the label with an empty string and uses the completion
        // image as background.
        if(data.isIsSuccess()){
            holder.btnStart.setText("");
            holder.btnStart.setBackgroundResource(R.drawable.order_complete);

        }
        holder.tvTitle.setText(data.getTitle());
        holder.tvDate.setText(data.getEndTime());
        holder.tvMilesDay.setText(data.getMileageTitle());
        holder.tvMilesTotal.setText(data.getSumMileageTitle());
        holder.tvMoney.setText(data.getMoneyTitle());
        // Progress is scaled to a whole percent by truncation: a value of 0.456 gives 45.6, cast
        // to 45, shown as 45% and set on the bar as 45.
        holder.tvProgress.setText((int)(data.getProgress()*100)+"%");
        holder.ProgressBar.setProgress((int)(data.getProgress()*100));
        // The lambda looks up the entry again by the position captured at bind time, starts the
        // detail screen, then casts mContext to BaseActivity to set the slide transition.
        holder.parent.setOnClickListener(view -> {
            ChallengeDetailActivity.start(mContext, list.get(position).getChallengeId());
            ((BaseActivity)mContext).overridePendingTransition(R.anim.in_to_right, R.anim.out_to_left);
        });

        holder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChallengeHttpManager.startRun(mContext,data.getChallengeId());
            }
        });
        // A finished challenge makes the button unclickable, so the run-start listener above only
        // fires for unfinished ones.
        holder.btnStart.setClickable(!data.isIsFinish());
    }

    /**
     * Animates both the bar and the percent text from 0 to progress over one second, writing the
     * same integer to each on every frame; a progress of 0 is set at once instead of being
     * animated.
     */
    public void startValueAnimator(ProgressBar progressBar, TextView tvProgress, int progress){

        if (progress==0){
            tvProgress.setText("0%");
            progressBar.setProgress(0);
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,progress);
        valueAnimator.addUpdateListener(animator -> {
            int curValue=(Integer)animator.getAnimatedValue();
            progressBar.setProgress(curValue);
            tvProgress.setText(curValue+"%");
        });

        valueAnimator.setDuration(1000);
        valueAnimator.start();

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor from the row's ids; the binding
     * class nulls them again on unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_start)
        TextView btnStart;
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
        @BindView(R.id.state_icon)
        ImageView stateIcon;
        @BindView(R.id.lly_parent)
        LinearLayout llyParent;

        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
