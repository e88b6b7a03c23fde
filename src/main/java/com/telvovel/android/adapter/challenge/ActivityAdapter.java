/*
 * Binds each hot-message DataBean to an inflated item_activity row. The text fields are set
 * straight from the bean, and Glide loads the picture into the row's ImageView. The host passes
 * the list at construction and keeps ownership of it, so it must notify the adapter after changing
 * it. One OnItemClickListener may be registered at any time. Taps are routed through that field
 * only when they happen, so a listener set after binding still receives them.
 */
package com.telvovel.android.adapter.challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovel.android.R;
import com.telvovel.android.entity.ActivityHotMessageList;

import java.util.List;

/**
 * The discover tab's hot news rows: picture, title, summary and date.
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {

    /**
     * Receives the bean captured at bind time and the holder's adapter position read at the moment
     * of the tap.
     */
    public interface OnItemClickListener {
        void onClick(ActivityHotMessageList.DataBean dataBean, int position);
    }

    private final Context context;
    private final List<ActivityHotMessageList.DataBean> list;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ActivityAdapter(Context context, List<ActivityHotMessageList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityHotMessageList.DataBean data = list.get(position);
        holder.title.setText(data.getTitle());
        holder.description.setText(data.getDescription());
        holder.time.setText(data.getCreated());
        Glide.with(context).load(data.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time instead of the bound position, so the
                // index follows later inserts and removals; it is RecyclerView.NO_POSITION (-1)
                // while the row is being removed.
                onItemClickListener.onClick(data, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is called on the list directly, so the list passed to the constructor must not be
        // null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView description;
        TextView time;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            time = view.findViewById(R.id.time);
        }
    }
}
