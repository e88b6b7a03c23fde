/*
 * Keeps the choice in each option bean's selected flag rather than in the adapter. getView draws
 * the radio button from that flag. A row tap sets the flag on the tapped bean, clears it on all
 * the others, and redraws. getSelectedPlan scans the beans for the first flagged one, so it
 * returns null before any tap when no bean arrived flagged.
 */
package com.telvovel.android.adapter.shopping.YearPlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.shop.YearPlanSettingEntity;

import java.util.List;

/**
 * The year plan options (yearly distance, deposit, bonus coins); tapping a row makes it the only
 * selected one.
 */
public class YearPlanAdapter extends BaseAdapter {

    private final Context context;
    private final List<YearPlanSettingEntity.DataBean> items;

    public YearPlanAdapter(Context context, List<YearPlanSettingEntity.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /** The selected option, or null when none is. */
    public YearPlanSettingEntity.DataBean getSelectedPlan() {
        for (YearPlanSettingEntity.DataBean item : items) {
            // The first flagged bean wins, so if several arrive flagged, the earliest in the list
            // is returned.
            if (item.isSelected()) return item;
        }
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused, and every field below is set on each call, so no value
            // from another row remains.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_year_plan, parent, false);
        }
        final YearPlanSettingEntity.DataBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_mileage)).setText("年计划跑 " + item.getMileage() + "公里");
        ((TextView) convertView.findViewById(R.id.tv_money)).setText("年保证金 " + item.getMoney() + "元");
        TextView gold = convertView.findViewById(R.id.tv_gold);
        // The text is set even when the label is hidden, so a recycled view that becomes visible
        // again shows this row's amount.
        gold.setVisibility(item.isGiveGold() ? View.VISIBLE : View.GONE);
        // For example, gold 500 gives 送500金币.
        gold.setText("送" + item.getGold() + "金币");
        ((RadioButton) convertView.findViewById(R.id.rb_selected)).setChecked(item.isSelected());
        convertView.setOnClickListener(v -> {
            for (YearPlanSettingEntity.DataBean other : items) {
                // Compares by identity, not equals, so two options with equal values stay
                // separate. Tapping the second of three leaves the flags false, true, false.
                other.setSelected(other == item);
            }
            // Every row is redrawn so the previously checked radio button is cleared.
            notifyDataSetChanged();
        });
        return convertView;
    }
}
