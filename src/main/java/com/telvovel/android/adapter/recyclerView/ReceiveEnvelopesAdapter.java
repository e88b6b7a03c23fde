/*
 * Shows a list of received envelope records, one row each, and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates the row layout and remembers the parent's Context in
 * mContext; onBindViewHolder then needs that Context for colors and for starting the activity.
 * Each bind maps the item's state to a label or a seal image and to a numeric code (3, 4 or 5).
 * The click listener passes that code on with the item.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.data.RecordEntity;
import com.telvovel.android.dialog.EnvelopesDetailDialog;
import com.telvovel.android.entity.RedEnvelopesIntent;
import com.telvovel.android.ui.activity.envelopes.RecordEnvelopesDetailActivityV2;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.StringUtils;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReceiveEnvelopesAdapter extends RecyclerView.Adapter<ReceiveEnvelopesAdapter.ViewHolder> {


    private  OnItemClickLitener mOnItemClickLitener;
    Context mContext;
    List<RecordEntity.DataBean.ItemsBean> Items;
    private EnvelopesDetailDialog envelopesDetailDialog;
    /**
     * Set through updateTime. onBindViewHolder only copies it, divided by 1000, into a local
     * value.
     */
    private long time;
 public void updateTime(long time){
     this.time=time;
 }

    /**
     * Items must not be null, because size() is called on it right away. When it has entries, the
     * first item's getPremiumUnitId is logged.
     */
    public ReceiveEnvelopesAdapter(List<RecordEntity.DataBean.ItemsBean> Items) {

        this.Items = Items;
        if (Items.size()>0)
        KLog.d("====ReceiveEnvelopesAdapter",Items.get(0).getPremiumUnitId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_record_envelopes_v2,
                parent, false);
        // Kept for onBindViewHolder, which reads colors and starts activities with it; binding
        // cannot happen before a holder has been created.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final RecordEntity.DataBean.ItemsBean data = Items.get(position);
        int state=0;
        long time=this.time/1000;
        // Mileage is turned into text, parsed as a double and formatted. For example, a mileage of
        // 12 becomes "12", then 12.0, then whatever StringUtils.decimalFormat makes of it.
        // Non-numeric text would throw NumberFormatException.
        holder.mMileage.setText(StringResUtil.getString(R.string.envel_sum_km, StringUtils.decimalFormat(Double.parseDouble(""+data.getMileage()))));
        holder.mSingleMoney.setTextColor(Color.parseColor("#FF6537"));
        holder.mSingleMoney.setText(StringResUtil.getString(R.string.envel_text_yuan,data.getMoney()));
        holder.mToUserName.setText(data.getUserName());
        holder.mStartTime.setText(data.getCreated());
        // Holders are recycled, so the label is shown again first; the -1 branch below hides it.
        // Each branch also sets ivEnvelopesEnd, for the same reason.
        holder.mState.setVisibility(View.VISIBLE);
        // State -1 shows a seal instead of the label: the return seal when getPremiumState is 0
        // and the complete seal otherwise. The state passed on becomes 5.
        if (data.getState()==-1){
            holder.mState.setVisibility(View.GONE);
            holder.ivEnvelopesEnd.setVisibility(View.VISIBLE);
            holder.ivEnvelopesEnd.setImageResource(data.getPremiumState()==0?R.drawable.return_seal:R.drawable.complete_seal);
            state=5;
        }else if (data.getState()==0){
            holder.mState.setText("等待");
            holder.mState.setSelected(false);
            holder.mState.setTextColor(mContext.getResources().getColor(R.color.im_line_color));
            holder.ivEnvelopesEnd.setVisibility(View.GONE);
            state=3;
        }else {
            holder.mState.setText("进行");
            holder.mState.setSelected(true);
            holder.mState.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.ivEnvelopesEnd.setVisibility(View.GONE);
            state=4;
        }

        DrawableUtils.loadImage(holder.mUserIcon,data.getUserIcon());
        // A final copy lets the click listener capture the state chosen for this bind.
        int finalState = state;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The detail activity receives the item, the receive-side "formto" value, the
                    // state code (3, 4 or 5) and the RECEIVE type.
                    Intent intent=new Intent(mContext, RecordEnvelopesDetailActivityV2.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",data);
                    bundle.putInt("formto",envelopesDetailDialog.FORMTORECEIVE);
                    bundle.putInt("State", finalState);
                    bundle.putSerializable("type",  RedEnvelopesIntent.RECEIVE);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return Items == null ? 0 : Items.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are non-null from then
     * until unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.UserIcon)
        CircleImageView mUserIcon;
        @BindView(R.id.ToUserName)
        TextView mToUserName;
        @BindView(R.id.State)
        TextView mState;
        @BindView(R.id.StartTime)
        TextView mStartTime;
        @BindView(R.id.Mileage)
        TextView mMileage;
        @BindView(R.id.SingleMoney)
        TextView mSingleMoney;

        @BindView(R.id.ivEnvelopes_end)
        ImageView ivEnvelopesEnd;
        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }


    }

    /**
     * Declared for item click and long-click callbacks; this adapter's own click handling starts
     * the activity directly.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
