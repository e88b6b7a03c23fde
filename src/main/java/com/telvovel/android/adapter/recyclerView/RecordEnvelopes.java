/*
 * Shows a list of sent envelope records and routes taps by record kind and state. Each bind
 * formats the date and the total amount, then takes one of two paths. A group record (Num above 1)
 * shows claim counts and opens the detail screen. A single record shows recipient, mileage and
 * completion, and a switch on State picks the visible views and the click target. startActivity
 * builds the detail intent for both paths, and the Context it uses is captured in
 * onCreateViewHolder.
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
import com.telvovel.android.dialog.EnvelopesDetailDialog;
import com.telvovel.android.entity.RedEnvelopesIntent;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.ui.activity.envelopes.RedCodeActivity;
import com.telvovel.android.ui.activity.envelopes.RedEnvelopesDetailActivity;
import com.telvovel.android.ui.activity.envelopes.SelectFriendsActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ScreenShot;
import com.telvovel.android.util.StringResUtil;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class RecordEnvelopes extends RecyclerView.Adapter<RecordEnvelopes.ViewHolder> {


    private  OnItemClickLitener mOnItemClickLitener;
    Context mContext;
    List<SetData.ItemsBean> Items;
    private EnvelopesDetailDialog envelopesDetailDialog;


    /**
     * Items may be null; getItemCount then reports 0.
     */
    public RecordEnvelopes(List<SetData.ItemsBean> Items) {

        this.Items = Items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_record_envelopes,
                parent, false);
        // Needed by startActivity and by the state-0 listener; binding cannot happen before a
        // holder has been created.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SetData.ItemsBean data = Items.get(position);
        // Money is the amount per envelope as text. A value that is not numeric throws
        // NumberFormatException during binding.
        double money = Double.parseDouble(data.Money);
        // Created holds seconds as text and must fit in an int. Multiplying the long by 1000 gives
        // milliseconds, for example 1500000000 becomes 1500000000000, with no int overflow.
        long created=Integer.parseInt(data.Created);
        holder.mStartTime.setText(""+DateUtils.formatRedRecordDate(created*1000));
        DecimalFormat df   = new DecimalFormat("0.00");
        // The shown total is the per-envelope amount times Num, rounded to two decimals. For
        // example, 0.5 × 3 gives "1.50".
        String money2=""+df.format(money * data.Num);
        holder.mSingleMoney.setText(StringResUtil.getString(R.string.envel_text_yuan,money2));
        holder.mSingleMoney.setTextColor(Color.BLACK);
        // Group record: the icon is fixed, the state label and divider are hidden, and any tap
        // opens the detail screen.
        if (data.Num > 1) {
            holder.mToUserName.setText(StringResUtil.getString(R.string.envel_group_type));
            // With Num 5 and LastNum 2, three have been claimed. An expired record passes (3, 2),
            // claimed and left over; an active one passes (3, 5), claimed out of total.
            if (data.IsExpired){
                holder.mMileage.setText(StringResUtil.getString(R.string.envel_last_number,(data.Num - data.LastNum) ,data.LastNum));
            } else {
                holder.mMileage.setText(StringResUtil.getString(R.string.envel_is_receive,(data.Num - data.LastNum) ,data.Num));
            }

            holder.mState.setVisibility(View.GONE);
            holder.mView_divider.setVisibility(View.GONE);
            holder.mUserIcon.setImageResource(R.drawable.qunfa);
            holder.itemView.setOnClickListener(view -> startActivity(data));
        } else {
            holder.mMileage.setText(StringResUtil.getString(R.string.envel_sum_km, data.getMileage()));
            holder.mToUserName.setText(data.ToUserName);
            holder.mIvEnvelopes_end.setVisibility(View.GONE);
            // The cast drops any fraction, so a Completed of 87.6 shows as 87 followed by the
            // percent unit.
            holder.mState.setText(StringResUtil.getString(R.string.envel_is_completed,(int)data.Completed)+StringResUtil.getString(R.string.unit_percent));
            if (data.ToUserIcon.equals("")) {
                holder.mUserIcon.setImageResource(R.drawable.user_normal);
            } else {
                DrawableUtils.loadImage(holder.mUserIcon,data.ToUserIcon);

                KLog.d("time",data.UserIcon+"?"+DateUtils.formatDateYYYY_MM_DD_HH(System.currentTimeMillis()));
            }
            // States outside 0 to 5 keep the previous holder's click listener, and state 1 and
            // state 2 clear it.
            switch ( data.State) {
                // Not yet received: the name is replaced by the waiting text, and the amount turns
                // red.
                case 0:
                    holder.mToUserName.setText(StringResUtil.getString(R.string.envel_wait_receive));
                    holder.mView_divider.setVisibility(View.GONE);
                    holder.mState.setVisibility(View.GONE);
                    holder.mSingleMoney.setTextColor(Color.RED);
                    holder.itemView.setOnClickListener(view ->{
                        // No saved code image yet: open the code screen instead
                        if (ScreenShot.getImage(data.Code)!=null) {
                            SelectFriendsActivity.start(mContext, 1, data.Code, data.SingleMoney);
                        }else{
                            Intent intent=new Intent(mContext,RedCodeActivity.class);
                            intent.putExtra("code",data.Code);
                            intent.putExtra("number",""+data.Num);
                            intent.putExtra("singleMoney",""+data.SingleMoney);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // Shows the completion label and divider; taps do nothing.
                case 1:
                    holder.mView_divider.setVisibility(View.VISIBLE);
                    holder.mState.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(null);
                    break;
                // Returned: a return icon and text replace the recipient, and taps do nothing.
                case 2:
                    holder.mToUserName.setText(StringResUtil.getString(R.string.envel_envel_is_back));
                    holder.mView_divider.setVisibility(View.GONE);
                    holder.mState.setVisibility(View.GONE);
                    holder.mUserIcon.setImageResource(R.drawable.enve_return);
                    holder.itemView.setOnClickListener(null);
                    break;
                // Not started: the completion percentage set above is replaced by the not-started
                // text.
                case 3:
                    holder.mState.setText(StringResUtil.getString(R.string.envel_no_start));
                    holder.mView_divider.setVisibility(View.VISIBLE);
                    holder.mState.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(data);
                        }
                    });
                    break;
                // In progress: the completion label stays, and a tap opens the detail screen.
                case 4:
                    holder.mView_divider.setVisibility(View.VISIBLE);
                    holder.mState.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(data);
                        }
                    });
                    break;
                // Finished: same as state 4, plus the end image that was hidden above.
                case 5:
                    holder.mView_divider.setVisibility(View.VISIBLE);
                    holder.mState.setVisibility(View.VISIBLE);
                    holder.mIvEnvelopes_end.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(data);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Used by both the group path and states 3 to 5. The detail screen gets the item, the SEND
     * type and an IsExpired flag.
     */
    private void startActivity(SetData.ItemsBean data) {
        Intent intent=new Intent(mContext, RedEnvelopesDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",data);
        bundle.putSerializable("type",  RedEnvelopesIntent.SEND);
        // A record that is not expired but has no envelopes left is also sent as expired. For
        // example, IsExpired false with LastNum 0 sends true, while LastNum 2 sends false.
        if (!data.IsExpired && data.LastNum == 0){
            bundle.putSerializable("IsExpired", true);
        } else {
            bundle.putSerializable("IsExpired", data.IsExpired);
        }

        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return Items == null ? 0 : Items.size();
    }

    /**
     * Filled by ButterKnife.bind, including the divider and the end image that the sent-record
     * states toggle.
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
        ImageView mIvEnvelopes_end;
        @BindView(R.id.view_divider)
        View mView_divider;
        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }


    }

    /**
     * Declared for click and long-click callbacks, but rows here start activities directly from
     * onBindViewHolder.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
