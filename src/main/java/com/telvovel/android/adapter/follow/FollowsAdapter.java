/*
 * Shows recommended users in a RecyclerView, each row with avatar, name and a follow button, and
 * uses the list's last position as a load-more row instead of a user. Tapping the avatar opens the
 * user's profile screen with name, id and avatar URL in the extras. Tapping the follow button
 * sends a follow request and, on success, flips the stored follow flag and redraws the list. Taps
 * on the load-more row go to a listener set through setloadListOnclick.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.follow.RecommendEntity;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.CircularImage;

import java.util.List;

public class FollowsAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<RecommendEntity.DataBean> list;
    /**
     * Optional callback for the load-more row; taps are ignored while it is null.
     */
    private loadListOnclick loadListOnclick;

    public FollowsAdapter(Context context, List<RecommendEntity.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.adapter_follows_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each bind first restores the user layout, since a recycled holder may have been showing
        // the load-more row.
        viewHolder.load_list.setVisibility(View.GONE);
        viewHolder.data.setVisibility(View.VISIBLE);
        // The last index always shows the load-more row, so the list's last entry is never shown
        // as a user; with five entries, positions 0 to 3 are users and 4 is the button.
        if (position == list.size() - 1) {
            viewHolder.data.setVisibility(View.GONE);
            viewHolder.load_list.setVisibility(View.VISIBLE);
            viewHolder.load_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListOnclick != null) {
                        loadListOnclick.setLoadListOnclick();
                    }
                }
            });
        }else {
            final RecommendEntity.DataBean bean = list.get(position);
            // The divider is hidden for the first row.
            if (position == 0) {
                viewHolder.ling.setVisibility(View.GONE);
            }

            viewHolder.iv.setVisibility(View.VISIBLE);
            // A non-empty icon is loaded from its URL; a null or empty icon gets the default
            // avatar drawable instead.
            if (bean != null && bean.getIcon() != null && !bean.getIcon().equals(""))
                DrawableUtils.loadImage(viewHolder.iv, bean.getIcon());

            if (bean.getIcon() == null || bean.getIcon().equals(""))
                viewHolder.iv.setImageDrawable(context.getResources().getDrawable(R.drawable.user_normal));
            // The follow flag sets label, text color and background together: followed shows 已关注,
            // otherwise 关注.
            viewHolder.ibClick.setText(bean.is_follows() ? "已关注" : "关注");
            viewHolder.ibClick.setTextColor(bean.is_follows() ? context.getResources().getColor(R.color.adapter_item_phone_selector_color) : context.getResources().getColor(R.color.colorPrimary));
            viewHolder.ibClick.setBackgroundDrawable(bean.is_follows() ? context.getResources().getDrawable(R.drawable.follow_friend_shape_o) : context.getResources().getDrawable(R.drawable.follow_friend_shape_s));


            viewHolder.name.setText(bean.getUserName());

            viewHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FollowUserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The "" + prefix turns a null name or icon into the string "null" rather than
                    // passing null.
                    bundle.putString("userName", "" + bean.getUserName());
                    bundle.putInt("userId", bean.getUserId());
                    bundle.putString("avaterImageUrl", "" + bean.getIcon());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            viewHolder.ibClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity for the request, so the adapter must be
                    // created with an Activity.
                    HttpManageV3000.concernUser((Activity) context, bean.getUserId(), new BaseCallback<Base>() {
                        @Override
                        public void onLogicSuccess(Base base) {
                            super.onLogicSuccess(base);
                            // On success the flag of the item at the bound position is toggled,
                            // not set from the response, and then the whole list is redrawn.
                            list.get(position).setIs_follows(!list.get(position).is_follows());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onLogicFailure(Base pBase) {
                            super.onLogicFailure(pBase);
                            // On failure the flag stays as it was and only a message is shown.
                            ToastUtil.getInstance().show("关注失败，请稍候重试");
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    /**
     * Holds both the user layout (data) and the load-more layout (load_list) of one item view;
     * binding shows one of them and hides the other.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private View ling;
        private TextView name;
        private CircularImage iv;
        private TextView ibClick;
        private RelativeLayout load_list;
        private RelativeLayout data;

        public ViewHolder(View itemView) {
            super(itemView);
            ling = itemView.findViewById(R.id.ling);
            iv = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.name);
            ibClick = itemView.findViewById(R.id.ib_click);
            load_list = itemView.findViewById(R.id.load_data);
            data = itemView.findViewById(R.id.data);
        }
    }

    public void setloadListOnclick(FollowsAdapter.loadListOnclick loadListOnclick) {
        this.loadListOnclick = loadListOnclick;
    }

    public interface loadListOnclick {
        void setLoadListOnclick();
    }
}
