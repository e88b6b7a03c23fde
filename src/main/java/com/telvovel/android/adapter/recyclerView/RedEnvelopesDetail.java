/*
 * Displays a list of envelope units in a RecyclerView, one inflated recyclerview_envelopes_detail
 * row per entry. onCreateViewHolder inflates a row and lets the nested holder bind its views.
 * onBindViewHolder copies one unit's receiver name, time, amount, mileage, completion count and
 * icon into those views. getItemCount sizes the list and reports zero when the list is null.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.EnvelopesInfo;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.StringResUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RedEnvelopesDetail extends RecyclerView.Adapter<RedEnvelopesDetail.ViewHolder> {

    /**
     * These are the backing rows, held as the caller passed them. They may be null, which
     * getItemCount treats as empty.
     */
    List<EnvelopesInfo.Units> Items;
    Context mContext;

    public RedEnvelopesDetail(List<EnvelopesInfo.Units> Items) {

        this.Items = Items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_envelopes_detail, parent, false);
        // The context is overwritten on each row creation with the parent's context.
        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        EnvelopesInfo.Units data = Items.get(position);

        Log.e("OkHttpUtils", "data:" + data.getToUserName());

        // GetTime is in seconds and is scaled to milliseconds before formatting, e.g. 1500 becomes
        // 1500000. The 1000L literal makes the product a long.
        holder.mStartTime.setText(DateUtils.formatRedRecordDate(data.GetTime * 1000L) + "");
        holder.mSingleMoney.setText(StringResUtil.getString(R.string.envel_text,data.getMoney1()));
        holder.mMileage.setText(StringResUtil.getString(R.string.envel_sum_km,data.getMileage1()));
        holder.mToUserName.setText(data.ToUserName);
        // The end marker is hidden on every bind, so a recycled row never keeps a marker shown for
        // another unit.
        holder.mIvEnvelopes_end.setVisibility(View.GONE);
        // Completed is cast to int to fill the count in the envel_is_completed format string.
        holder.mState.setText(StringResUtil.getString(R.string.envel_is_completed, (int) data.Completed));

        // An empty icon URL shows the bundled user_normal drawable instead of loading the URL into
        // the circular image.
        if (data.ToUserIcon.equals("")) {
            holder.mUserIcon.setImageResource(R.drawable.user_normal);
        } else {
            DrawableUtils.loadImageEnvelopesByUrl(holder.mUserIcon, data.ToUserIcon);
        }
    }

    @Override
    public int getItemCount() {
        Log.e("red", "Items.size():" + (Items == null ? 0 : Items.size()));
        return Items == null ? 0 : Items.size();
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields by id in the constructor, so
     * they are set before any bind.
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

        @BindView(R.id.view_divider)
        View mView_divider;

        @BindView(R.id.ivEnvelopes_end)
        ImageView mIvEnvelopes_end;


        ViewHolder(View v) {


            super(v);

            ButterKnife.bind(this, v);
        }
    }

}
