/*
 * Shows a ranked list of users' step counts in a RecyclerView, filling each row from the DataBean
 * at that position in the list the caller passed in. The adapter keeps that same list object, so
 * changes made to its beans by like taps stay visible on later rebinds. Tapping the like area
 * sends a like request, flips the bean's like flag and count locally, and then redraws every row.
 * Tapping the comment area opens the comment screen for that user, and tapping the avatar opens
 * that user's info screen.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.StepRankingEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.follow.StepRankCommentActivity;
import com.telvovel.android.util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StepRakingAdapter extends RecyclerView.Adapter<StepRakingAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy. When it is null, getItemCount reports zero
     * rows, so no row is bound.
     */
    private List<StepRankingEntity.DataBean> list;
    /**
     * Used to start the comment and user-info screens and passed to the like request.
     */
    private Activity mContext;

    public StepRakingAdapter(Activity context, List<StepRankingEntity.DataBean> raks) {
        this.list = raks;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_step_raking, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StepRankingEntity.DataBean dataBean = list.get(position);

        // The first row shows the current user's own ranking.
        if (position == 0) {
            // Holders are recycled, so each branch sets the divider, the rank text and the rank
            // image itself. Without that, a row could keep the visibility left by a different
            // position.
            holder.line.setVisibility(View.VISIBLE);
            // Row 0 takes its rank from the bean's ranking rather than from its position, so a
            // user ranked 37 sees 37 here.
            holder.tvUserName.setText("我 第" + dataBean.getRanking() + "名");
            holder.rankingText.setText(dataBean.getRanking() + "");
            holder.rankingImage.setVisibility(View.GONE);
            holder.rankingText.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
            holder.tvUserName.setText(dataBean.getUserName());
            // Non-medal rows show the position as the rank, e.g. position 4 shows 4.
            holder.rankingText.setText(position + "");
            holder.rankingImage.setVisibility(View.GONE);
            holder.rankingText.setVisibility(View.VISIBLE);

            // Positions 1 to 3 swap the number for a medal image. Position 1 matches case 1, which
            // breaks and keeps the gold default. Position 2 gets silver and position 3 copper. Row
            // 0 never reaches this block.
            if (position < 4) {
                holder.rankingText.setText("");
                int id = R.drawable.gold_ico;
                switch (position) {
                    case 1:
                        break;
                    case 2:
                        id = R.drawable.silver_ico;
                        break;
                    case 3:
                        id = R.drawable.copper_ico;
                        break;
                }
                holder.rankingImage.setImageResource(id);
                holder.rankingImage.setVisibility(View.VISIBLE);
                holder.rankingText.setVisibility(View.GONE);
            }
        }

        holder.tvStepCount.setText(dataBean.getStep() + "步");
        // The default avatar is set before any load, so a recycled row does not keep the previous
        // user's picture when this bean has no icon.
        holder.imgAvater.setImageResource(R.drawable.user_normasl);
        holder.commentText.setText(dataBean.getComment() + "");

        // Draws the like icon and count from the bean's current state.
        initLikeLayout(holder, dataBean);
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StepRankCommentActivity.start(mContext, dataBean.getUserId());
            }
        });

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent and the local toggle applied right after it, without waiting
                // for a reply. For example, a bean with 5 likes and isLike false becomes 6 likes
                // with isLike true, and the next tap returns it to 5 and false.
                HttpManageV4000.stepRankLike(mContext, dataBean.getUserId());

                if (dataBean.isIsLike()) {
                    dataBean.setLike(dataBean.getLike() - 1);
                    dataBean.setIsLike(false);
                } else {
                    dataBean.setLike(dataBean.getLike() + 1);

                    dataBean.setIsLike(true);
                }
                // Rebinds all rows, so initLikeLayout draws the new icon and count for the tapped
                // bean.
                notifyDataSetChanged();
            }
        });
        if (!TextUtils.isEmpty(dataBean.getUserIcon())) {
            DrawableUtils.loadImage(holder.imgAvater,dataBean.getUserIcon());
        }

        holder.imgAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list again at click time, at the position captured when the row was
                // bound.
                StepRankingEntity.DataBean dataBean = StepRakingAdapter.this.list.get(position);
                Intent intent = new Intent(StepRakingAdapter.this.mContext, FollowUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userName", dataBean.getUserName());
                bundle.putInt("userId", dataBean.getUserId());
                // Concatenating with an empty string turns a null icon into the text "null"
                // instead of storing a null extra.
                bundle.putString("avaterImageUrl", dataBean.getUserIcon()+"");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Picks the liked or not-liked icon from the bean's flag and shows the like count as text. It
     * is called on every bind, so a recycled row always reflects the bean it now shows.
     */
    private void initLikeLayout(ViewHolder holder, final StepRankingEntity.DataBean dataBean) {
        if (dataBean.isIsLike()) {
            holder.likeImage.setImageResource(R.drawable.tuanpao_icon_yidian);
        } else {
            holder.likeImage.setImageResource(R.drawable.tuanpao_icon_zan);
        }
        holder.likeText.setText(dataBean.getLike() + "");
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter created with no data shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, by way of the matching view
     * binding. The ids must exist in view_step_raking.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.like_image)
        ImageView likeImage;
        @BindView(R.id.like_text)
        TextView likeText;
        @BindView(R.id.likeLayout)
        LinearLayout likeLayout;
        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.commentLayout)
        LinearLayout commentLayout;
        @BindView(R.id.rankingText)
        TextView rankingText;
        @BindView(R.id.rankingImage)
        ImageView rankingImage;
        @BindView(R.id.imgAvater)
        CircleImageView imgAvater;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvStepCount)
        TextView tvStepCount;
        @BindView(R.id.ling)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
