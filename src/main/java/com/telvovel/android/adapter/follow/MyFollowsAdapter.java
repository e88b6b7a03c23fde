/*
 * Binds follow or fan beans to rows whose button calls HttpManageV3000.concernUser for that user;
 * the context is cast to Activity for that call, so it must be one. On success the local data is
 * changed to match: in the follows list (type 0) the bean is removed, in the fans list its Concern
 * flag is flipped, and then every row is redrawn. On failure only a toast is shown and the data is
 * left unchanged. Row taps open FollowUserInfoActivity with the name, id and avatar URL as extras.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.follow.MyFollowsData;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ToastUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * My follows (type 0) or my fans (type 1). The button follows or unfollows the user; a tap on the
 * row opens their profile.
 */
public class MyFollowsAdapter extends RecyclerView.Adapter<MyFollowsAdapter.ViewHolder> {

    private Context mContext;
    private List<MyFollowsData.DataBean> list;
    /**
     * 0 selects follows behaviour; every other value takes the fans branches.
     */
    private int listType;

    public MyFollowsAdapter(Context context, List<MyFollowsData.DataBean> list, int type) {
        mContext = context;
        this.list = list;
        this.listType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_follows_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyFollowsData.DataBean bean = list.get(position);
        DrawableUtils.loadImage(holder.avatar, bean.getUserIcon());
        holder.name.setText(bean.getUserName());
        holder.description.setText(bean.getDescription());
        // Everyone in my follows is followed, so their rows start from the Concern flag as well.
        boolean concern = listType == 0 || bean.isConcern();
        // Type 0 always shows 已关注. Type 1 shows 互相关注 when Concern is true and 关注 when it is false.
        holder.follow.setText(concern ? (listType == 0 ? "已关注" : "互相关注") : "关注");
        // The same request is sent whatever the label shows, and the callback only acts after the
        // server answers.
        holder.follow.setOnClickListener(v -> HttpManageV3000.concernUser((Activity) mContext, bean.getUserId(), new BaseCallback<Base>() {
            @Override
            public void onLogicSuccess(Base response) {
                super.onLogicSuccess(response);
                if (listType == 0) {
                    // The bean is removed by object, not by position, so the right bean is found
                    // even if rows shifted while the request was running.
                    list.remove(bean);
                } else {
                    // Flipping the flag on success brings the label and the server state back in
                    // line after notifyDataSetChanged rebinds.
                    bean.setConcern(!bean.isConcern());
                }
                notifyDataSetChanged();
            }

            @Override
            public void onLogicFailure(Base response) {
                super.onLogicFailure(response);
                ToastUtil.getInstance().show("关注失败，请稍候重试");
            }
        }));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FollowUserInfoActivity.class);
            // The extra keys, including avaterImageUrl as spelled, must match the keys the opened
            // screen reads.
            intent.putExtra("userName", bean.getUserName());
            intent.putExtra("userId", bean.getUserId());
            intent.putExtra("avaterImageUrl", bean.getUserIcon());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name;
        TextView description;
        TextView follow;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            follow = view.findViewById(R.id.btn_follow);
        }
    }
}
