/*
 * Lists past groups, each row showing title, weekly run days, money and mileage per day,
 * participant count and an icon, and opens the group's detail screen on tap. onBindViewHolder has
 * showDataView fill the texts, then attaches a click handler. That handler passes the activity,
 * the row container and the bound item to GroupDetailActivity.start. The activity is held from
 * construction because start takes it.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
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
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.ui.activity.group.GroupDetailActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.StringUtils;

import java.util.List;

public class GroupHistoryAdapter extends RecyclerView.Adapter<GroupHistoryAdapter.ViewHolder> {

    List<GroupListData.DataBean> list = null;
    /**
     * Kept as an Activity rather than a plain Context because GroupDetailActivity.start receives
     * it.
     */
    private Activity mContext;

    public GroupHistoryAdapter(Activity context, List<GroupListData.DataBean> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public GroupHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_group_history, viewGroup, false);
        return new GroupHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupHistoryAdapter.ViewHolder holder, int i) {
        // data is final so the click listener captures this position's item. The listener is reset
        // on each bind, so a recycled row opens its new item.
        final GroupListData.DataBean data = list.get(i);
        showDataView(holder, data);

        holder.viewHaveData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.start(mContext, holder.viewHaveData, data, true);
            }
        });
    }

    private void showDataView(ViewHolder holder, GroupListData.DataBean bean) {

        // The container is always made visible here, so a row never stays hidden after recycling.
        holder.viewHaveData.setVisibility(View.VISIBLE);
        holder.groupDay.setText("一周跑" + bean.getRunDay() + "天");
        holder.groupName.setText(bean.getTitle());
        // Money and mileage go through StringUtils.decimalFormat before the per-day unit is
        // appended. Run days and count are concatenated as they are: a count of 12 gives 12, then
        // the people unit string, then the challenge suffix.
        holder.groupMoney.setText(StringUtils.decimalFormat(bean.getOneMoney()) + "元/天");
        holder.groupKilometre.setText(StringUtils.decimalFormat(bean.getMileage()) + "公里/天");
        holder.groupPeople.setText(bean.getCount() + StringResUtil.getString(R.string.unit_people) + "参与挑战");
        // An empty icon string shows the default drawable; otherwise the icon URL is loaded.
        if (bean.getIco().equals("")) {
            holder.groupAvater.setImageResource(R.drawable.user_normal);
        } else {
            DrawableUtils.loadImage(holder.groupAvater, bean.getIco());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills once when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_avater)
        ImageView groupAvater;
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.group_people)
        TextView groupPeople;
        @BindView(R.id.group_kilometre)
        TextView groupKilometre;
        @BindView(R.id.group_day)
        TextView groupDay;
        @BindView(R.id.group_money)
        TextView groupMoney;
        @BindView(R.id.view_have_data)
        LinearLayout viewHaveData;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
