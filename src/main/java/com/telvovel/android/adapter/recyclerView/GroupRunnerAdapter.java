/*
 * Shows a group's runners as a ranked list of rows, each with avatar, name, mileage, a star bar,
 * and like and comment counts. onBindViewHolder fills a row from the item at its position, picks a
 * medal or a number for the rank, and wires the click handlers. Tapping the avatar, name or stars
 * opens the user's profile, and tapping comment opens the comment screen. Liking flips the item's
 * state in the shared list, plays an icon animation followed by a count animation, and sends a
 * request to the server.
 */
package com.telvovel.android.adapter.recyclerView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.BaseResp;
import com.telvovel.android.entity.GroupRunner;
import com.telvovel.android.interfaces.ObjectAnimListener;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.group.GroupCommentActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.RatingBar;

import java.util.List;

/**
 * 团队跑排行榜适配
 */
public class GroupRunnerAdapter extends RecyclerView.Adapter<GroupRunnerAdapter.ViewHolder> {
    /**
     * Backing items, shared with the caller. Rank is taken from each item's index here, so the
     * list order decides who gets the medals. A null list gives an empty adapter.
     */
    List<GroupRunner.DataBean> list = null;

    private Context context;
    /**
     * Group id, used only as an extra for the comment screen.
     */
    private long CollectiveId = 0;
    /**
     * When false, both rank views are hidden on every row.
     */
    private boolean isShowRanking = false;

    public GroupRunnerAdapter(long CollectiveId, Context context, List<GroupRunner.DataBean> list, boolean isShowRanking) {
        this.list = list;
        this.context = context;
        this.CollectiveId = CollectiveId;
        this.isShowRanking = isShowRanking;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_runner, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GroupRunner.DataBean data = list.get(position);   //数据源
        // The ling view is shown only on the last row and hidden on the others, so recycled rows
        // don't keep it. For example, with 5 items it appears only at position 4.
        holder.ling.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        holder.name.setText(data.getUserName());
        // Mileage is shown as the raw value's string form, with no number formatting.
        holder.kilometre.setText(data.getValidMileage() + "");
        holder.ratingbar.setStarCount(data.getRunDay());
        holder.ratingbar.setStar(data.getFinishNumber());

        //头像
        if (data.getUserIcon().equals(""))
            holder.avater.setImageResource(R.drawable.user_normal);
        else
            DrawableUtils.loadImage(holder.avater, data.getUserIcon()); //从网络获取头像
        //是否显示排行榜
        if (!isShowRanking) {
            // Both views are reset because a recycled row may still carry a medal or number from
            // an earlier bind.
            holder.rankingImage.setVisibility(View.GONE);
            holder.rankingText.setVisibility(View.GONE);
        } else {
            initRanking(holder, position, data);
        }
        //判断是否是点赞还是取消点赞
        initItem(holder, data);

        //星星
        holder.ratingbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stars, name and avatar all lead to the same profile screen through start.
                start(data);
            }
        });
        //名字
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(data);
            }
        });
        //头像
        holder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(data);
            }
        });
        //点赞
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again from the list at the position captured at bind time. Its
                // like flag and count are changed in place before any server reply arrives.
                GroupRunner.DataBean data = list.get(position);

                //切换点赞状态
                if (data.isIsLike()) {
                    // Unliking lowers the count by one (for example 5 becomes 4) and clears the
                    // flag. list.set stores the same item back at its index.
                    data.setLike(data.getLike() - 1);
                    data.setIsLike(false);
                    list.set(position, data);

                    startLikeIconAnim(holder, data);
                } else {
                    // Liking raises the count by one, for example 4 becomes 5.
                    data.setLike(data.getLike() + 1);
                    data.setIsLike(true);
                    list.set(position, data);

                    startLikeIconAnim(holder, data);
                }

                //提交与服务器
                HttpManageV3000.groupRunnerAddLike(data.getAddId(), new BaseCallback<BaseResp>() {
                    // The same request with the item's addId is sent whether the tap liked or
                    // unliked, and the reply changes no local state here.
                    @Override
                    public void onLogicSuccess(BaseResp resp) {
                        super.onLogicSuccess(resp);
                    }
                });
            }
        });
        //评论
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen gets the item itself as a Serializable under the key obj,
                // plus the group id. These keys must match what that screen reads.
                GroupRunner.DataBean data = list.get(position);
                Intent intent = new Intent(context, GroupCommentActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("obj", data);
                b.putLong("CollectiveId", CollectiveId);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Opens the profile screen for the item's user, passing name, id and icon URL. Called from the
     * star bar, name and avatar clicks.
     */
    private void start(GroupRunner.DataBean data) {
        Intent intent = new Intent(context, FollowUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", data.getUserName());
        bundle.putInt("userId", data.getUserId());
        bundle.putString("avaterImageUrl", data.getUserIcon());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 初始化排行榜
     */
    private void initRanking(ViewHolder holder, int position, GroupRunner.DataBean data) {
        // Rank comes from position alone. Positions 0, 1 and 2 get the gold, silver and copper
        // icons with the number hidden. From position 3 on, the icon is hidden and the number
        // shown is position plus one, so position 3 shows 4.
        switch (position) {
            case 0:
                holder.rankingImage.setVisibility(View.VISIBLE);
                holder.rankingText.setVisibility(View.GONE);
                holder.rankingImage.setImageResource(R.drawable.gold_ico);
                break;
            case 1:
                holder.rankingText.setVisibility(View.GONE);
                holder.rankingImage.setVisibility(View.VISIBLE);
                holder.rankingImage.setImageResource(R.drawable.silver_ico);
                break;
            case 2:
                holder.rankingText.setVisibility(View.GONE);
                holder.rankingImage.setVisibility(View.VISIBLE);
                holder.rankingImage.setImageResource(R.drawable.copper_ico);
                break;
            default:

                holder.rankingImage.setVisibility(View.GONE);
                holder.rankingText.setVisibility(View.VISIBLE);
                holder.rankingText.setText((position + 1) + "");
                break;
        }

    }

    /**
     * 按钮初始化
     */
    private void initItem(ViewHolder holder, GroupRunner.DataBean data) {
        // Sets the like colour and icon from the item's current flag and writes both counts. It
        // runs on every bind and again midway through the count animation, so the new values
        // appear while the text is out of view.
        if (data.isIsLike()) {
            holder.likeText.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            holder.likeImage.setImageResource(R.drawable.tuanpao_icon_yidian);
        } else {
            holder.likeText.setTextColor(context.getResources().getColor(R.color.runner_adapter_text_normal));
            holder.likeImage.setImageResource(R.drawable.tuanpao_icon_zan);
        }
        holder.commentText.setText(data.getComment() + "");
        holder.likeText.setText(data.getLike() + "");
    }

    /**
     * 点赞图标播放动画
     */
    private void startLikeIconAnim(final ViewHolder holder, final GroupRunner.DataBean data) {
        // The first phase fades and shrinks the icon from full size to nothing. The second fades
        // it back in and grows it to 1.4 times before settling at 1, giving an overshoot.
        ObjectAnimator getAlpha = ObjectAnimator.ofFloat(holder.likeImage, "alpha", 1, 0);
        ObjectAnimator getScaleY = ObjectAnimator.ofFloat(holder.likeImage, "scaleY", 1, 0);
        ObjectAnimator getScaleX = ObjectAnimator.ofFloat(holder.likeImage, "scaleX", 1, 0);
        ObjectAnimator setAlpha = ObjectAnimator.ofFloat(holder.likeImage, "alpha", 0, 1);
        ObjectAnimator setScaleY = ObjectAnimator.ofFloat(holder.likeImage, "scaleY", 0, 1.4f, 1);
        ObjectAnimator setScaleX = ObjectAnimator.ofFloat(holder.likeImage, "scaleX", 0, 1.4f, 1);

        AnimatorSet a = new AnimatorSet();
        a.play(getAlpha).with(getScaleY).with(getScaleX);

        //动画监听
        a.addListener(new ObjectAnimListener() {
            // Once the icon is fully hidden, its image is swapped to match the new like flag and
            // the count animation starts. The count therefore moves while the icon regrows.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (data.isIsLike()) {
                    holder.likeImage.setImageResource(R.drawable.tuanpao_icon_yidian);
                } else {
                    holder.likeImage.setImageResource(R.drawable.tuanpao_icon_zan);
                }
                startLikeTextAnim(holder, data);
            }
        });

        AnimatorSet b = new AnimatorSet();
        b.play(setAlpha).with(setScaleY).with(setScaleX);

        //播放
        AnimatorSet total = new AnimatorSet();
        // b runs after a. setDuration on the outer set is applied to each phase, so each phase
        // takes 400 ms.
        total.play(b).after(a);
        total.setDuration(400);
        total.start();
    }

    /**
     * 点赞数播放动画
     */
    private void startLikeTextAnim(final ViewHolder holder, final GroupRunner.DataBean data) {
        // The count slides up by its own height and out of view, then comes back from one height
        // below into place, giving a rolling effect. The height is read now, so a row not yet laid
        // out, with height 0, does not move.
        ObjectAnimator upObjectAnimator = ObjectAnimator.ofFloat(holder.likeText, "translationY", new float[]{0, (float) -holder.likeText.getHeight()});//点赞数上移消失
        ObjectAnimator downObjectAnimator = ObjectAnimator.ofFloat(holder.likeText, "translationY", new float[]{(float) holder.likeText.getHeight(), 0});//点赞数上移显示

        AnimatorSet set = new AnimatorSet();
        set.play(downObjectAnimator).after(upObjectAnimator);
        set.setDuration(400);

        //动画监听
        upObjectAnimator.addListener(new ObjectAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Refreshing between the two moves puts the new count and colour in place while
                // the text is out of view.
                super.onAnimationEnd(animation);
                initItem(holder, data);
            }
        });
        //播放动画
        set.start();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Row views looked up by id. ButterKnife.bind fills these fields through
     * GroupRunnerAdapter$ViewHolder_ViewBinding, which throws if any id is missing from
     * view_group_runner.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avater)
        ImageView avater;
        @BindView(R.id.rankingImage)
        ImageView rankingImage;
        @BindView(R.id.rankingText)
        TextView rankingText;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.like_image)
        ImageView likeImage;
        @BindView(R.id.like)
        LinearLayout like;
        @BindView(R.id.comment)
        LinearLayout comment;
        @BindView(R.id.like_text)
        TextView likeText;
        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.kilometre)
        TextView kilometre;
        @BindView(R.id.ling)
        View ling;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
