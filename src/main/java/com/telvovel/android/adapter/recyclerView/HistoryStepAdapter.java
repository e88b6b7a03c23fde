/*
 * Lists step-count history rows from HistoryStepEntity.DataBean items, inflating view_step_history
 * for each one. onBindViewHolder shows a month header, a shortened creation date and the step
 * count. The header appears only for items whose is_show flag is set.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.HistoryStepEntity;

import java.util.List;

public class HistoryStepAdapter extends RecyclerView.Adapter<HistoryStepAdapter.ViewHolder> {

    private List<HistoryStepEntity.DataBean> list;
    private Activity mContext;

    public HistoryStepAdapter(Activity context, List<HistoryStepEntity.DataBean> eventList) {
        list = eventList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_step_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final HistoryStepEntity.DataBean entity = list.get(position);
        holder.tvTitle.setText(entity.M+"月");

        // The creation string is split on dashes. With at least three parts, the second part is
        // kept whole and only the first two characters of the third are kept, so a year-month-day
        // value followed by a time becomes month and day with literal markers, dropping the year
        // and the time. With fewer parts the raw string is shown.
        String str[] = entity.getCreated().split("-");
        String ret = entity.getCreated();
        if(str.length>2){
            String day = str[2].substring(0,2);
            ret = str[1] + "月" + day + "日";
        }
        holder.tvDate.setText(ret);

        holder.tvStepCount.setText( entity.getStep()+" 步");
        // Visibility is set both ways on every bind, so a recycled row never keeps a header from
        // its previous item.
        holder.tvTitle.setVisibility(entity.is_show?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_step_count)
        TextView tvStepCount;
        @BindView(R.id.des)
        RelativeLayout des;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
