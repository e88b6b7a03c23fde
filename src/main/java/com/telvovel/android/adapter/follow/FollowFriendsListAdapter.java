/*
 * Lists phone-contact users as follow suggestions in a RecyclerView, over a list the caller owns
 * and passes in. Each bound row shows the avatar (from the icon URL, or a default drawable when
 * the URL is null or empty), the username, and the contact name with a suffix. It also shows a
 * button whose text, color and background all follow isConcern. Tapping the avatar opens
 * FollowUserInfoActivity. Tapping the button on an unfollowed row calls
 * HttpManageV3000.concernUser, and on logical success the adapter flips that entry's flag and
 * rebinds every row.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.follow.FollowEntity;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.CircularImage;

import java.util.List;

/**
 * 关注通讯录联系人
 */
public class FollowFriendsListAdapter extends RecyclerView.Adapter{

    private final Context context;
    private final List<FollowEntity.DataBean.ConcernUsersBean> list;

    public FollowFriendsListAdapter(Context context, List<FollowEntity.DataBean.ConcernUsersBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from the XML have no parent to
        // apply them. RecyclerView gives the row its default layout params instead.
        View view = View.inflate(context, R.layout.adapter_follows_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final FollowEntity.DataBean.ConcernUsersBean bean = list.get(position);
        viewHolder.iv.setVisibility(View.VISIBLE);
        if(position==0){ viewHolder.ling.setVisibility(View.GONE); }

        // The two icon checks are exact opposites, so exactly one runs for any value. For example,
        // an icon of "" or null gets the user_normal drawable, and any other string is loaded as
        // an image.
        if(bean.getIcon()!=null&&!bean.getIcon().equals("")){
            DrawableUtils.loadImage(viewHolder.iv,bean.getIcon());
        }
        if(bean.getIcon()==null||bean.getIcon().equals("")){
            viewHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.user_normal));
        }

        // Text, color and background all depend on the same isConcern flag, so a followed row gets
        // the followed label, the item selector color and the _o shape. An unfollowed row gets the
        // follow label, colorPrimary and the _s shape.
        viewHolder.ibClick.setText(bean.isConcern() ? "已关注" : "关注");
        viewHolder.phone_name.setVisibility(View.VISIBLE);
        viewHolder.phone_name.setText(bean.getContactName()+"(通讯录)");
        viewHolder.ibClick.setTextColor(bean.isConcern() ? context.getResources().getColor(R.color.adapter_item_phone_selector_color) : context.getResources().getColor(R.color.colorPrimary));
        viewHolder.ibClick.setBackgroundDrawable(bean.isConcern() ? context.getResources().getDrawable(R.drawable.follow_friend_shape_o) : context.getResources().getDrawable(R.drawable.follow_friend_shape_s));
        viewHolder.name.setText(bean.getUserName());

        //点击头像进入到用户详情
        viewHolder.iv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, FollowUserInfoActivity.class);
                Bundle bundle = new Bundle();
                // Concatenating with "" turns a null name or icon into the string "null" instead
                // of leaving the extra null. The three keys match those used by
                // FollowMessageAdapter.start.
                bundle.putString("userName",""+bean.getUserName());
                bundle.putInt("userId",bean.getUserId());
                bundle.putString("avaterImageUrl",""+bean.getIcon());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        if(bean.isConcern()){ viewHolder.ibClick.setClickable(false); }
        // A click listener is attached only for unfollowed entries, so only those rows can send a
        // follow request.
        if(!bean.isConcern()){
            viewHolder.ibClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is cast to Activity, so this adapter must be built with an
                    // Activity. Any other Context throws ClassCastException on the first button
                    // tap.
                    HttpManageV3000.concernUser((Activity) context, bean.getUserId(), new BaseCallback<Base>() {
                        @Override
                        public void onLogicSuccess(Base base) {
                            super.onLogicSuccess(base);
                            // Uses the position captured at bind time. For example, an entry with
                            // concern false becomes true, and the full rebind then shows the
                            // followed label and attaches no new listener for it.
                            list.get(position).setConcern(!list.get(position).isConcern());
                            FollowFriendsListAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    //初始化控件
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView phone_name;
        private TextView ibClick;
        private CircularImage iv;
        private View ling;
        public ViewHolder(View itemView) {
            super(itemView);
            ling = itemView.findViewById(R.id.ling);
            iv = (CircularImage) itemView.findViewById(R.id.iv);
            name = (TextView) itemView.findViewById(R.id.name);
            ibClick = (TextView) itemView.findViewById(R.id.ib_click);
            phone_name = (TextView) itemView.findViewById(R.id.phone_name);
        }
    }
}
