/*
 * Shows sent red-envelope records as list rows and opens a detail screen when a row is tapped.
 * onCreateViewHolder inflates each row and keeps the parent's Context. The click handler set in
 * onBindViewHolder later uses that Context to start SendRedEnvelopesDetailActivity with the tapped
 * item in the extras. Each row shows the item's creation value, description and formatted money,
 * under a fixed title and icon.
 */
package com.telvovel.android.adapter.recyclerView;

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
import com.telvovel.android.dialog.EnvelopesDetailDialog;
import com.telvovel.android.entity.RedEnvelopesIntent;
import com.telvovel.android.entity.SendRedPackgeEntity;
import com.telvovel.android.ui.activity.envelopes.SendRedEnvelopesDetailActivity;
import com.telvovel.android.util.StringResUtil;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SendEnvelopesAdapter extends RecyclerView.Adapter<SendEnvelopesAdapter.ViewHolder> {
    List<SendRedPackgeEntity.DataBean.ItemsBean> Items = null;//数据集

    /**
     * The list must not be null here, because size() is called on it straight away. An empty list
     * only skips the debug log of the first item's premium id.
     */
    public SendEnvelopesAdapter(List<SendRedPackgeEntity.DataBean.ItemsBean> Items) {
        this.Items = Items;
        if (Items.size() > 0) {
            KLog.d("====ReceiveEnvelopesAdapter", Items.get(0).getPremiumId());

        }
    }

    private long time;

    public void updateTime(long time) {

        this.time = time;
    }

    @Override
    public SendEnvelopesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_send_envelopes, parent, false);
        mContext = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    /**
     * Assigned in onCreateViewHolder. That runs before any holder from this adapter is bound, so
     * the click handler finds it set.
     */
    Context mContext;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SendRedPackgeEntity.DataBean.ItemsBean data = Items.get(position);

        // The view named mSingleMoney receives the creation value, and mStartTime receives the
        // money formatted through the envel_text_yuan string resource.
        holder.mSingleMoney.setText(data.getCreated());
        holder.tvnum.setText(data.getDescription());
        holder.mStartTime.setText(StringResUtil.getString(R.string.envel_text_yuan, data.getMoney()));
        holder.mToUserName.setText("跑步红包");
        holder.mUserIcon.setImageResource(R.drawable.hb_default);
        // A new listener is attached on every bind, so a recycled row always opens the item it
        // currently shows. The item goes into the Bundle as a Serializable under "data", next to
        // EnvelopesDetailDialog.FORMTORECEIVE under "formto" and RedEnvelopesIntent.SEND under
        // "type".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SendRedEnvelopesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putInt("formto", EnvelopesDetailDialog.FORMTORECEIVE);
                bundle.putSerializable("type", RedEnvelopesIntent.SEND);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return Items == null ? 0 : Items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.UserIcon)
        CircleImageView mUserIcon;//头像
        @BindView(R.id.ToUserName)
        TextView mToUserName;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_num)
        TextView tvnum;
        @BindView(R.id.SingleMoney)
        TextView mSingleMoney;
        @BindView(R.id.StartTime)
        TextView mStartTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    private EnvelopesDetailDialog envelopesDetailDialog;

    //声明一个接口
    public interface OnItemClickLitener {
        /**
         * Each callback receives the clicked view and its adapter position: one method for a plain
         * click and one for a long click.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;
}
