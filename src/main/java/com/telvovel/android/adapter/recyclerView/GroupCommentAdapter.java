/*
 * Shows comments on a group, each with author, time, avatar and text. A comment addressed to
 * another user is rendered as a bold reply label followed by the recipient's name in colour. Taps
 * on the row or the reply label are passed to a ReplyButtonClick listener, but only for comments
 * not written by the current user. A tap on the avatar opens FollowUserInfoActivity for the
 * author. The listener comes from setOnReplyButtonClickListener and must be set before such rows
 * can be tapped.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.GroupComment;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;

import java.net.URLDecoder;
import java.util.List;

public class GroupCommentAdapter extends RecyclerView.Adapter<GroupCommentAdapter.ViewHolder>{

    List<GroupComment.DataBean> list = null;
    private ReplyButtonClick replyButtonClick;
    private Context context;

    public GroupCommentAdapter(Context context, List<GroupComment.DataBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public GroupCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_group_comment, viewGroup, false);
        return new GroupCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupCommentAdapter.ViewHolder holder, int i) {

        final GroupComment.DataBean data = list.get(i);

        holder.name.setText(data.getUserName());
        holder.time.setText(data.getCreated());
        // An empty icon string falls back to the default user drawable; otherwise the icon URL is
        // loaded into the avatar.
        if (data.getIcon().equals("")){
            holder.avater.setImageResource(R.drawable.user_normal);
        } else {
            DrawableUtils.loadImage(holder.avater, data.getIcon());
        }
        // INVISIBLE rather than GONE keeps the label's space, so rows for the user's own comments
        // and for others' comments keep the same layout. Both branches set visibility because
        // holders are recycled.
        if (data.isIsCurrentUser()){
            holder.reply.setVisibility(View.INVISIBLE);
        } else {
            holder.reply.setVisibility(View.VISIBLE);
        }
        // Content arrives URL-encoded. Decoding as UTF-8 turns "a%20b" or "a+b" into "a b". On a
        // decoding error the undecoded text is shown.
        String content = data.getContent();
        try{
            content = URLDecoder.decode(content,"UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        // A toUserId of zero marks a plain comment shown as text. Any other value builds HTML: for
        // recipient "Tom" and content "hi", the result is the bold reply label, "Tom" in the
        // colour, then ": hi".
        if (data.getToUserId()==0){
            holder.comment.setText(content);
        } else {
            String text = "<b>回复</b><font color=\"#4e7db5\">%s</font>: %s";
            String commentContent = String.format(text, data.getToUserName(), content);
            holder.comment.setText(Html.fromHtml(commentContent));
        }
        // The row and the reply label share the same guarded call, so both do nothing on the
        // current user's own comment.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isIsCurrentUser()){
                    replyButtonClick.onClick(data);
                }
            }
        });
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isIsCurrentUser()){
                    replyButtonClick.onClick(data);
                }
            }
        });
        holder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the author's name, id and icon URL under the keys userName,
                // userId and avaterImageUrl.
                Intent intent = new Intent(context, FollowUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userName",data.getUserName());
                bundle.putInt("userId", data.getUserId());
                bundle.putString("avaterImageUrl", data.getIcon());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Callback that receives the data of the tapped comment.
     */
    public interface ReplyButtonClick{
        void onClick(GroupComment.DataBean data);
    }
    public void setOnReplyButtonClickListener(ReplyButtonClick replyButtonClick) {
        this.replyButtonClick = replyButtonClick;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.avater)
        ImageView avater;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reply)
        TextView reply;
        @BindView(R.id.comment)
        TextView comment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
