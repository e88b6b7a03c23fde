/*
 * Feeds a RecyclerView from a list of AllChallenge.DataBean, with every row inflated from one
 * layout that holds three sections. The sections are a header (top_parent), a card for another
 * user's challenge (parent) and a card for the user's own challenge (myParent). onBindViewHolder
 * resets all three sections and then shows one of them per bean: a bean with a non-empty top title
 * gets the header, type 1 gets the own-challenge card, and any other type gets the other card.
 * Click handlers open challenge screens through mContext. onCreateViewHolder replaces mContext
 * with the RecyclerView's context.
 */
package com.telvovel.android.adapter.challenge;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.telvovel.android.entity.AllChallenge;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.challenge.ChallengeDetailActivity;
import com.telvovel.android.ui.activity.challenge.ChallengeHistoryActivity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeDetailActivity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeTakeActivity;
import com.telvovel.android.ui.activity.challenge.MyChallengeActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.rounded.RoundedImageView;

import java.util.List;

public class CircuseeChallengeAdapterV2 extends RecyclerView.Adapter<CircuseeChallengeAdapterV2.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. A null list shows as zero rows.
     */
    List<AllChallenge.DataBean> list = null;
    /**
     * The click handlers cast this context to BaseActivity or Activity, so it must be an activity
     * at click time.
     */
    private Context mContext;

    public CircuseeChallengeAdapterV2(Context context, List<AllChallenge.DataBean> data){
        list = data;
        mContext = context;
    }

    /**
     * There is only one view type, so every row gets the full three-section layout, and binding
     * decides which sections show.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View vHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_circusee_challengev2, parent, false);
        // This overwrites the constructor's context with the one from the hosting view.
        mContext = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(vHolder);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // bean is captured as final so the click listeners below can read it.
        final AllChallenge.DataBean bean = list.get(position);


        /*top_parent start*/
        holder.top_parent.setVisibility(View.GONE);
        // Holders are recycled, so every section's visibility is reset before deciding. Without
        // this, a row that was once a header could keep its cards hidden.
        holder.parent.setVisibility(View.VISIBLE);
        holder.myParent.setVisibility(View.VISIBLE);

        // The header needs both a positive type and a top title. For example, type 1 with a title
        // shows the header, while type 0 with a title does not.
        if(bean.getType()>0 && !TextUtils.isEmpty(bean.getTopTitle())){
            holder.top_parent.setVisibility(View.VISIBLE);
            holder.parent.setVisibility(View.GONE);
            holder.myParent.setVisibility(View.GONE);

            // The empty-state block shows only on header rows whose bean reports isEmpty.
            holder.my_challenge_empty.setVisibility(bean.isEmpty()?View.VISIBLE:View.GONE);

            // Type 1 selects the first label and the dekaron_title icon. Any other positive type
            // selects the second label and watch_title.
            holder.Top_reward.setText(bean.getType()==1?"往期挑战":"我的打赏");
            holder.top_icon.setImageResource(bean.getType()==1?R.drawable.dekaron_title:R.drawable.watch_title);

            holder.Top_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click target follows the same type split as the label above.
                    if(bean.getType()==1){
                        ChallengeHistoryActivity.start(mContext);
                    }
                    else{
                        CircuseeChallengeTakeActivity.start(mContext);
                    }
                }
            });

            // This button opens MyChallengeActivity whatever the header type.
            holder.ry_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyChallengeActivity.start(mContext);
                }
            });
        }
        /*top_parent end*/


        if(!TextUtils.isEmpty(bean.getTopTitle())){
            // Header rows stop here, so none of the card fields below are filled for them.
            return;
        }


        // Type 1 fills the own-challenge card. Every other type fills the other user's card.
        if(bean.getType()==1){

            holder.myParent.setVisibility(View.VISIBLE);
            holder.parent.setVisibility(View.GONE);

            // Before success, the button reflects isFinish: white text with the _o background when
            // finished, colorPrimary text with the _s background when not. On success the text is
            // cleared and the order_complete background replaces both.
            if(!bean.isSuccess()){
                holder.myBtnStart.setTextColor(bean.isFinish()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.colorPrimary));
                holder.myBtnStart.setText(bean.isFinish()?"已打卡":"开始跑步");
                holder.myBtnStart.setBackgroundResource(bean.isFinish()?R.drawable.follow_challenge_shape_o:R.drawable.follow_friend_shape_s);
            }

            if(bean.isSuccess()){
                holder.myBtnStart.setText("");
                holder.myBtnStart.setBackgroundResource(R.drawable.order_complete);
            }

            holder.myTvTitle.setText(bean.getTitle());
            holder.myTvDate.setText(bean.getEndTime());
            holder.myTvMilesDay.setText(bean.getMileageTitle());
            holder.myTvMilesTotal.setText(bean.getSumMileageTitle());
            holder.myTvMoney.setText(bean.getMoneyTitle());
            // The fraction is scaled and truncated. For example, 0.456 becomes 45, giving "45%" in
            // the label and 45 on the bar.
            holder.myTvProgress.setText((int)(bean.getProgress() *100) + "%");
            holder.myProgressBar.setProgress((int)(bean.getProgress() *100));


            // The challenge id is read from the list at the position captured when this row was
            // bound.
            holder.myParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChallengeDetailActivity.start(mContext, list.get(position).getChallengeId());
                    ((BaseActivity)mContext).overridePendingTransition(R.anim.in_to_right, R.anim.out_to_left);
                }
            });

            holder.myBtnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The context is cast to Activity for the run request.
                    ChallengeHttpManager.startRun((Activity)mContext, bean.getChallengeId());
                }
            });

            // This must come after setOnClickListener, because setting a listener makes a view
            // clickable again. Finished challenges would otherwise accept taps.
            holder.myBtnStart.setClickable(bean.isFinish() ? false : true);

        }
        else{
            // The other user's card shows the user's name and icon instead of the end time and
            // state.
            holder.parent.setVisibility(View.VISIBLE);
            holder.myParent.setVisibility(View.GONE);

            holder.tvTitle.setText(bean.getTitle());
            // The placeholder is set before the load starts, so a recycled row does not briefly
            // show the previous user's icon.
            holder.icon.setImageResource(R.drawable.im_pub_no_image);
            holder.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DrawableUtils.loadCircleImage(holder.icon, bean.getUserIcon());
            holder.tvDate.setText(bean.getUserName());
            holder.tvMilesDay.setText(bean.getMileageTitle());
            holder.tvMilesTotal.setText(bean.getSumMileageTitle());

            holder.tvMoney.setText(bean.getMoneyTitle());
            holder.tvProgress.setText((int)(bean.getProgress() * 100) + "%");

            // A feeMoney of exactly 0.0 shows the tip count, for example "3人打赏". Otherwise the
            // user's own amount is shown, for example feeMoney 5.0 gives "我打赏5.0元".
            holder.btnReward.setText(bean.getFeeMoney()==0.0?(bean.getFeeCount()+"人打赏"):("我打赏"+bean.getFeeMoney()+"元"));
            holder.ProgressBar.setProgress((int) (bean.getProgress() * 100));

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This opens the detail screen for another user's challenge, using the same
                    // slide transition as the own card.
                    CircuseeChallengeDetailActivity.start(mContext, list.get(position).getChallengeId());
                    ((BaseActivity)mContext).overridePendingTransition(R.anim.in_to_right, R.anim.out_to_left);
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list==null?0:list.size();
    }

    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_reward)
        TextView btnReward;

        @BindView(R.id.icon)
        RoundedImageView icon;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_date)
        TextView tvDate;

        //每日里程
        @BindView(R.id.tv_miles_day)
        TextView tvMilesDay;

        //总里程
        @BindView(R.id.tv_miles_total)
        TextView tvMilesTotal;

        //挑战金额
        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.ProgressBar)
        ProgressBar ProgressBar;

        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.parent)
        RelativeLayout parent;

        @BindView(R.id.Top_reward)
        TextView Top_reward;

        @BindView(R.id.ry_create)
        RelativeLayout ry_create;

        @BindView(R.id.top_parent)
        RelativeLayout top_parent;

        @BindView(R.id.my_challenge_empty)
        RelativeLayout my_challenge_empty;

        @BindView(R.id.top_icon)
        ImageView top_icon;

        @BindView(R.id.my_btn_start)
        TextView myBtnStart;

        @BindView(R.id.my_state_icon)
        ImageView myStateIcon;

        @BindView(R.id.my_tv_title)
        TextView myTvTitle;

        @BindView(R.id.my_tv_date)
        TextView myTvDate;

        @BindView(R.id.my_tv_miles_day)
        TextView myTvMilesDay;

        @BindView(R.id.my_tv_miles_total)
        TextView myTvMilesTotal;

        @BindView(R.id.my_tv_money)
        TextView myTvMoney;

        @BindView(R.id.my_lly_parent)
        LinearLayout myLlyParent;

        @BindView(R.id.my_ry_parent)
        RelativeLayout myRyParent;

        @BindView(R.id.my_line)
        View myLine;

        @BindView(R.id.my_ProgressBar)
        ProgressBar myProgressBar;

        @BindView(R.id.my_tv_progress)
        TextView myTvProgress;

        @BindView(R.id.my_parent)
        RelativeLayout myParent;



        /**
         * ButterKnife.bind fills every annotated field from itemView before the adapter first uses
         * this holder.
         */
        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
