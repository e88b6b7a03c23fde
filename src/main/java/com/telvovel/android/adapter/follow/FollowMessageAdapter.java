/*
 * Shows circle messages in a RecyclerView over a list supplied by the caller. Each entry's user
 * name, creation time, content and avatar are bound into a row whose views ButterKnife binds in
 * ViewHolder. Tapping the avatar opens FollowUserInfoActivity through start, and tapping the
 * content area opens CircleDetailActivity with the message's development id under KEY_ID. Only the
 * last row shows the more button, and its taps go to the OnButtonMoreClickListener registered
 * through setButtonMoreClickListener, if one is set.
 */
package com.telvovel.android.adapter.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.follow.CircleMessageList;
import com.telvovel.android.ui.activity.follow.CircleDetailActivity;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 消息
 */
public class FollowMessageAdapter extends RecyclerView.Adapter<FollowMessageAdapter.ViewHolder> {
    private OnButtonMoreClickListener moreClickListener;
    List<CircleMessageList.DataBean> list = null;
    private Context mContext;

    public FollowMessageAdapter(Context context, List<CircleMessageList.DataBean> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_circle_message, parent, false);
        // Replaces the constructor's context with the RecyclerView's own. Every startActivity call
        // in this adapter then runs on that context.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CircleMessageList.DataBean msg = list.get(position);
        // With five messages, only position 4 shows btnMore. Setting GONE on the other positions
        // resets recycled rows that were once last.
        holder.btnMore.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.name.setText(msg.getUserName());
        holder.datetime.setText(msg.getCreated());
        holder.content.setText(msg.getContent());
        DrawableUtils.loadImage(holder.avater, msg.getUserIcon());

        holder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(msg.getUserName(), msg.getUserId(), msg.getUserIcon());
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CircleDetailActivity.class);
                intent.putExtra("KEY_ID", msg.getDevelopmentId());
                mContext.startActivity(intent);
            }
        });
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the more button do nothing, so registering
                // one is optional.
                if (moreClickListener != null) {
                    moreClickListener.onClick();
                }
            }
        });
    }

    /**
     * Packs the user's name, id and avatar URL under the keys userName, userId and avaterImageUrl.
     * These are the same keys FollowFriendsListAdapter sends, so FollowUserInfoActivity receives
     * the same extras from both lists.
     */
    private void start(String userName, int userId, String avaterImageUrl) {
        Intent intent = new Intent(mContext, FollowUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putInt("userId", userId);
        bundle.putString("avaterImageUrl", avaterImageUrl);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public void setButtonMoreClickListener(OnButtonMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never indexes into it.
        return this.list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avater)
        CircleImageView avater;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.datetime)
        TextView datetime;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.btn_more)
        TextView btnMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports only that the last row's more button was tapped. It passes no position or data, so
     * the receiver must keep whatever state it needs.
     */
    public interface OnButtonMoreClickListener {
        void onClick();
    }
}
