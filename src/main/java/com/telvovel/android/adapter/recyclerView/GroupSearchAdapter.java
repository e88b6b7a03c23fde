/*
 * Shows group search results in a RecyclerView, one row per GroupListData.DataBean, each inflated
 * from view_group_search. The adapter keeps the caller's list by reference, so a caller that
 * changes that list must notify the adapter itself. onBindViewHolder fills the row's text fields,
 * picks an avatar source and sets a row click that opens GroupDetailActivity for that entry
 * through the Activity given to the constructor.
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
import com.telvovel.android.util.DrawbleUtils;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.StringUtils;

import java.util.List;

public class GroupSearchAdapter extends RecyclerView.Adapter<GroupSearchAdapter.ViewHolder> {
    List<GroupListData.DataBean> list = null;
    private Activity mContext;

    public GroupSearchAdapter(Activity context, List<GroupListData.DataBean> eventList) {
        list = eventList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since the RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_search, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final GroupListData.DataBean entity = list.get(position);
        // Each value is joined between fixed literal text, and money and mileage go through
        // StringUtils.decimalFormat first.
        holder.groupDay.setText("一周跑" + entity.getRunDay() + "天");
        holder.groupName.setText(entity.getTitle());
        holder.groupMoney.setText(StringUtils.decimalFormat(entity.getOneMoney()) + "元/天");
        holder.groupKilometre.setText(StringUtils.decimalFormat(entity.getMileage()) + "公里/天");
        holder.groupPeople.setText( entity.getCount()+ StringResUtil.getString(R.string.unit_people)+"参与挑战");
        // An empty icon string shows the bundled user_normal drawable, and any other value is
        // handed to DrawbleUtils.loadImage as the image source.
        if (entity.getIco().equals("")) {
            holder.groupAvater.setImageResource(R.drawable.user_normal);
        } else {
            DrawbleUtils.loadImage(holder.groupAvater, entity.getIco());
        }

        // The listener is reassigned on every bind, so a recycled holder opens the entry it
        // currently shows rather than its previous one.
        holder.item.setOnClickListener(v->{
            GroupDetailActivity.start(mContext,holder.itemView,entity,false);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_avater)
        ImageView groupAvater;
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.group_people)
        TextView groupPeople;
        @BindView(R.id.group_day)
        TextView groupDay;
        @BindView(R.id.group_kilometre)
        TextView groupKilometre;
        @BindView(R.id.group_money)
        TextView groupMoney;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
