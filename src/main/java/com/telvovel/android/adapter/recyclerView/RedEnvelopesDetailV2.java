/*
 * Lists SendEnvelopesInfoEntity items in a RecyclerView using the recyclerview_envelopes_detail_v2
 * row. Rows are created in onCreateViewHolder, where the holder binds its views. onBindViewHolder
 * then fills a row from the item at that position with its user name, creation time, amount,
 * progress and avatar. A null list yields no rows.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.SendEnvelopesInfoEntity;
import com.telvovel.android.util.DrawableUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RedEnvelopesDetailV2 extends RecyclerView.Adapter<RedEnvelopesDetailV2.ViewHolder> {

    List<SendEnvelopesInfoEntity.DataBean.ItemsBean> Items;
    Context mContext;

    public RedEnvelopesDetailV2(List<SendEnvelopesInfoEntity.DataBean.ItemsBean> Items) {

        this.Items = Items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_envelopes_detail_v2, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        SendEnvelopesInfoEntity.DataBean.ItemsBean data = Items.get(position);

        Log.e("OkHttpUtils", "data:" + data.getUserName());

        // The creation value is shown as it is, turned into text by appending an empty string. No
        // date formatting is applied, unlike the first envelope adapter.
        holder.mStartTime.setText(data.getCreated() + "");
        holder.mSingleMoney.setText(data.getMoney());
        // The progress number sits between a literal prefix and a percent sign, e.g. 45 becomes
        // the prefix followed by 45%.
        holder.mMileage.setText("跑步进度" + data.getProgress() + "%");
        holder.mToUserName.setText(data.getUserName());

        // The avatar URL always goes to loadImage, with no fallback for an empty URL as in
        // RedEnvelopesDetail.
        DrawableUtils.loadImage(holder.mUserIcon, data.getUserIcon());
    }

    @Override
    public int getItemCount() {
        Log.e("red", "Items.size():" + (Items == null ? 0 : Items.size()));
        // The count is null-safe: a null list gives 0, so RecyclerView shows no rows.
        return Items == null ? 0 : Items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.UserIcon)
        CircleImageView mUserIcon;

        @BindView(R.id.ToUserName)
        TextView mToUserName;

        @BindView(R.id.StartTime)
        TextView mStartTime;

        @BindView(R.id.Mileage)
        TextView mMileage;

        @BindView(R.id.SingleMoney)
        TextView mSingleMoney;


        ViewHolder(View v) {


            super(v);

            ButterKnife.bind(this, v);
        }
    }

}
