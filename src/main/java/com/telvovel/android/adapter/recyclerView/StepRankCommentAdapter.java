/*
 * Lists comments on a step ranking. Each row shows the author, the time, an avatar and the
 * URL-decoded text, and a reply gets a bold label and a colored name for the user it answers.
 * Tapping the row or its reply button hands the bean to a callback registered through
 * setOnReplyButtonClickListener, but only for comments by other users. Tapping the avatar opens a
 * user-info screen for the comment's user.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.telvovel.android.entity.v3000.StepRankComment;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;

import java.net.URLDecoder;
import java.util.List;

public class StepRankCommentAdapter extends RecyclerView.Adapter<StepRankCommentAdapter.ViewHolder> {
    List<StepRankComment.DataBean> list = null;
    private Context context;
    /**
     * This callback must be set before a row by another user is tapped, because both click
     * handlers call it directly.
     */
    private ReplyButtonClick replyButtonClick;

    public StepRankCommentAdapter(Context context,List<StepRankComment.DataBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_setp_rank_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final StepRankComment.DataBean data = list.get(position);
        holder.name.setText(data.getUserName());
        holder.time.setText(data.getCreated());
        // An empty icon string shows the bundled default avatar. Any other value is loaded as an
        // image from that address.
        if (data.getToUserIcon().equals("")) {
            holder.avater.setImageResource(R.drawable.user_normal);
        } else {
            DrawableUtils.loadImage(holder.avater, data.getToUserIcon());
        }

        // INVISIBLE, unlike GONE, keeps the button's space, so the current user's own rows keep
        // the same layout as the others.
        if (data.isIsCurrentUser()) {
            holder.reply.setVisibility(View.INVISIBLE);
        } else {
            holder.reply.setVisibility(View.VISIBLE);
        }
        String s = data.getContent();

        // Decodes the content as UTF-8 URL encoding, so %E4%BD%A0 or plus signs become readable
        // text. If decoding throws, the raw content is shown as received.
        try {
            s = URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A target id of 0 means a plain comment. Any other id builds the reply form, in which
        // both the target name and the text are HTML-escaped. Markup typed by users is therefore
        // shown literally, and a null value appears as the word null.
        if (data.getToUserId() == 0) {
            holder.comment.setText(s);
        } else {
            String toUserName = data.getToUserName();
            String text = String.format("<b>回复</b><font color=\"#4e7db5\">%s</font>: %s",
                    toUserName == null ? "null" : TextUtils.htmlEncode(toUserName),
                    s == null ? "null" : TextUtils.htmlEncode(s));
            holder.comment.setText(Html.fromHtml(text));
        }

        // The whole row and the reply button lead to the same callback under the same check, so
        // either can start a reply.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.isIsCurrentUser())
                    replyButtonClick.onClick(data);
            }
        });
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.isIsCurrentUser())
                    replyButtonClick.onClick(data);
            }
        });
        holder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepRankCommentAdapter.this.context, FollowUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userName", data.getUserName());
                bundle.putInt("userId", data.getUserId());
                // The avatar address passed on is the same one this row used to draw its avatar.
                bundle.putString("avaterImageUrl", data.getToUserIcon());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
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

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Replaces any earlier callback. One listener serves every row.
     */
    public void setOnReplyButtonClickListener(ReplyButtonClick replyButtonClick){
        this.replyButtonClick = replyButtonClick;
    }

    public interface ReplyButtonClick{
        void onClick(StepRankComment.DataBean object);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return list == null ? 0 : list.size();
    }
}
