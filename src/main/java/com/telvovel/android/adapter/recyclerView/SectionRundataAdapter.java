/*
 * Shows one list row per section item: a row number, a formatted duration, a computed speed and a
 * normal or abnormal status, on alternating backgrounds. onCreateViewHolder inflates the row, and
 * its holder binds the child views through ButterKnife. onBindViewHolder then fills those views
 * from the item at that position. The list is held by reference, so the caller's later changes
 * appear only after it notifies the adapter.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.DataCheck;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.TimerTask;

import java.text.DecimalFormat;
import java.util.List;

public class SectionRundataAdapter extends RecyclerView.Adapter<SectionRundataAdapter.ViewHolder> {
    List<DataCheck.Items> list = null;

    public SectionRundataAdapter(List<DataCheck.Items> list) {
        this.list = list;
    }

    @Override
    public SectionRundataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rundata_section, parent, false);
        mContext = parent.getContext();
        SectionRundataAdapter.ViewHolder viewHolder = new SectionRundataAdapter.ViewHolder(v);
        return viewHolder;
    }

    private Context mContext;

    @Override
    public void onBindViewHolder(SectionRundataAdapter.ViewHolder holder, int position) {
        DataCheck.Items dataCheckSection = list.get(position);
        String formatedTimeHMS = TimerTask.getFormatedTimeHMS((long) dataCheckSection.getSecond());
        holder.time.setText(formatedTimeHMS);
        // Items whose mileage is below 1 get a "<" before the row number. For example, at position
        // 2 a mileage of 0.4 shows "<3", while a mileage of 1.5 shows "3".
        if (dataCheckSection.getMileage() < 1) {
            holder.mileage.setText("<" + (position + 1));
        } else {
            holder.mileage.setText((position + 1) + "");
        }
        // Speed is mileage * 1000 / second, then times 3.6, which equals mileage * 3600 / second.
        // For mileage 2 and second 600 that is 2000 / 600 = 3.333, and times 3.6 gives 12.00. A
        // zero duration skips the division, so the row shows 0.00.
        double speed = 0;
        if (dataCheckSection.getSecond() != 0) {
            speed = (dataCheckSection.getMileage() * 1000) / dataCheckSection.getSecond();
        }
        speed = 3.6 * speed;
        DecimalFormat df = new DecimalFormat("0.00");
        String sp = df.format(speed);
        holder.speed.setText(sp);

        if (dataCheckSection.isError()) {
            holder.error.setVisibility(View.VISIBLE);
            holder.status.setText(StringResUtil.getString(R.string.run_result_data_abnormal));
            holder.status.setTextColor(Color.parseColor("#fe5732"));
        } else {
            holder.error.setVisibility(View.INVISIBLE);
            holder.status.setTextColor(Color.parseColor("#999999"));
            holder.status.setText(StringResUtil.getString(R.string.run_result_data_normal));
        }
        // Even positions get one background and odd positions the other. Because the colour is set
        // again on every bind, a recycled holder never keeps the stripe of its previous row.
        if (position % 2 == 0) {
            holder.bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.bg.setBackgroundColor(Color.parseColor("#F8F7F7"));
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mileage)
        TextView mileage;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.speed)
        TextView speed;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.view_bg)
        LinearLayout bg;
        @BindView(R.id.error)
        ImageView error;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
