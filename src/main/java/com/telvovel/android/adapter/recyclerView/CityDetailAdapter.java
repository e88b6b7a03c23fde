/*
 * Shows one city name per row from a list of CityDetailEntity objects, with no click handling or
 * selection.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.CityDetailEntity;

import java.util.List;

/**
 * desc 城市详情adapter
 */
public class CityDetailAdapter extends RecyclerView.Adapter<CityDetailAdapter.ViewHolder> {

    /**
     * The reference is final, but the list itself belongs to the caller. A null list shows no
     * rows.
     */
    private final List<CityDetailEntity> city_list;
    private Context mContext;

    /**
     * Any Context is accepted; it is only stored.
     */
    public CityDetailAdapter(Context mActivity, List<CityDetailEntity> city_list) {
        this.mContext = mActivity;
        this.city_list = city_list;
    }


    @Override
    public CityDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityDetailAdapter.ViewHolder holder, int position) {
        // Only getName is used from each entity.
        holder.tv_city.setText(city_list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return city_list == null ? 0 : city_list.size();
    }


    /**
     * This holder is not static, so each one keeps a reference to its adapter, unlike the static
     * holders of the other adapters here.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_city)
        TextView tv_city;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
