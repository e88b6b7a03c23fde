/*
 * Binds each hobby tag's name into item_hobby_tag and paints its selection with showState. A tap
 * flips the bean's SelectState in place and repaints only the tapped view, without notifying the
 * adapter. Because the state lives on the beans, a recycled view repaints correctly on its next
 * bind. Those same beans are what the caller reads back.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.HobbyTagEntity;

import java.util.List;

/**
 * Hobby tags in a grid; a tap toggles the tag's SelectState, which the screen reads when saving.
 */
public class HobbyTagAdapter extends RecyclerView.Adapter<HobbyTagAdapter.ViewHolder> {

    private final List<HobbyTagEntity.DataBean> list;
    private final Context mContext;

    public HobbyTagAdapter(Context context, List<HobbyTagEntity.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hobby_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HobbyTagEntity.DataBean tag = list.get(position);
        holder.tvTag.setText(tag.getName());
        showState(holder.tvTag, tag.isSelectState());
        // The click listener is replaced on every bind and captures this bind's tag, so a recycled
        // view toggles the tag it now shows.
        holder.tvTag.setOnClickListener(v -> {
            tag.setSelectState(!tag.isSelectState());
            showState(holder.tvTag, tag.isSelectState());
        });
    }

    /**
     * Colours are set outright on each call: selected gives colorPrimary with white text,
     * unselected gives a transparent background with dark gray text, so nothing from an earlier
     * bind lingers.
     */
    private void showState(TextView tv, boolean selected) {
        tv.setSelected(selected);
        tv.setBackgroundColor(selected ? mContext.getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        tv.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        ViewHolder(View view) {
            super(view);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
        }
    }
}
