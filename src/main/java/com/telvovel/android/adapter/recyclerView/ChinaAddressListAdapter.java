/*
 * Lists address strings one per row and reports taps. Each bound row shows its string, and a tap
 * on the row container hands the row's position and that string to the optional listener. Nothing
 * is selected or changed inside the adapter.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;

import java.util.List;

/**
 * desc 中国地址列表adapter
 */
public class ChinaAddressListAdapter extends RecyclerView.Adapter<ChinaAddressListAdapter.ViewHolder> {

    /**
     * Held by reference. A null list yields zero rows.
     */
    List<String> list = null;
    private Activity activity;
    public OnItemClickListener onItemClickListener;

    public ChinaAddressListAdapter(Activity activity, List<String> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ChinaAddressListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_china_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChinaAddressListAdapter.ViewHolder holder, final int position) {
        final String data = list.get(position);
        holder.addressName.setText(data);
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row. This way the reported position and string match the text now shown.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, data);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Receives the tapped position and the displayed string.
     */
    public interface OnItemClickListener {
        void onClick(int position, String name);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        LinearLayout item;
        @BindView(R.id.address)
        TextView addressName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
