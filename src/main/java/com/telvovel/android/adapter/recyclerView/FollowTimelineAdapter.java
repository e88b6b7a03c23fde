/*
 * Shows a list of timeline entries, each with user name, time, text and avatar. An entry is
 * tappable when it carries a non-empty method string. onCreateViewHolder inflates a row and
 * remembers the parent's context. onBindViewHolder fills the row and attaches a click listener
 * that opens the method string as a URI with a VIEW intent through that context. The list passed
 * to the constructor is stored as is, so changes to it show only after the caller notifies the
 * adapter.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.base.FollowTimeLine.DataBean;
import com.telvovel.android.util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowTimelineAdapter extends RecyclerView.Adapter<FollowTimelineAdapter.ViewHolder> {

    List<DataBean> list = null;
    private Context mContext;

    public FollowTimelineAdapter(List<DataBean> list){
        this.list = list;
    }

    @Override
    public FollowTimelineAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_follow_timeline, viewGroup,false);
        // mContext is set only here, so the click handler depends on a holder having been created
        // first; it keeps the context of the most recent parent.
        mContext = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final DataBean msg = list.get(i);

        holder.name.setText(msg.getUserName());
        holder.datetime.setText(msg.getCreated());
        holder.content.setText(msg.getContent());
        DrawableUtils.loadImage(holder.avater,msg.getUserIcon());

        // A non-empty method enables the row and shows the link icon. The icon is chosen by a
        // substring test: a method containing "url=" gets the web-link drawable, and anything else
        // gets the in-app link drawable.
        final String method = msg.getMethod();
        if(!TextUtils.isEmpty(method)){
            holder.contentLayout.setEnabled(true);
            holder.link.setVisibility(View.VISIBLE);
            if(method.contains("url=")){
                //网页
                holder.link.setBackgroundResource(R.drawable.paoyouquan_weblink);
            }else {
                //app内部link
                holder.link.setBackgroundResource(R.drawable.paoyouquan_applink);
            }
        }else{
            // Holders are recycled, so this branch is needed: without it, a row reused from a
            // linked entry would keep its icon and stay clickable.
            holder.link.setVisibility(View.GONE);
            holder.contentLayout.setEnabled(false);
        }
        // The listener is replaced on every bind so it refers to this position's entry, and it
        // repeats the empty check before starting the activity.
        holder.contentLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(method)){
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(msg.getMethod())));
                }

            }

        });
    }

    @OnClick(R.id.content_layout)
    public void onClick() {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills once per inflated row through the
     * matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.avater)
        CircleImageView avater;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.datetime)
        TextView datetime;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.link)
        ImageView link;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
