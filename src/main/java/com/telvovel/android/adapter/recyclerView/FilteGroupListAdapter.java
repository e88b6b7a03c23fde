/*
 * Shows a list of group names in which one row is highlighted. The row at currentIndex gets
 * filte_color text and a visible check view, and all other rows get filte_black text. A tap makes
 * the tapped row current, rebinds every row so the highlight moves, and then reports the new index
 * to the optional listener.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.R;

/**
 * desc 筛选分组adapter
 */
public class FilteGroupListAdapter extends RecyclerView.Adapter<FilteGroupListAdapter.ViewHolder> {

    private String[] list = null;
    /**
     * Index of the highlighted row. The constructor replaces the -1, and any value outside 0 to
     * length minus one highlights nothing.
     */
    private int currentIndex = -1;
    private Activity mContext;

    public FilteGroupListAdapter(Activity context, String[] list, int index) {
        this.list = list;
        this.mContext = context;
        this.currentIndex = index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_filte_group_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String data = list[position];
        holder.code.setText(data);
        // Colour and check are reset to the plain state on every bind, so a recycled holder that
        // was highlighted does not carry its look over.
        holder.code.setTextColor(mContext.getResources().getColor(R.color.filte_black));
        holder.check.setVisibility(View.GONE);

        // 仅第一项隐藏 ling，其余项恢复显示，避免复用错乱
        if (position == 0) {
            holder.ling.setVisibility(View.GONE);
        } else {
            holder.ling.setVisibility(View.VISIBLE);
        }

        if (position == currentIndex) {
            holder.code.setTextColor(mContext.getResources().getColor(R.color.filte_color));
            holder.check.setVisibility(View.VISIBLE);
        }

        holder.prent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentIndex = position;
                // Rebinding all rows clears the old highlight. The listener is told afterwards and
                // receives the new index.
                notifyDataSetChanged();
                if (onItemClickListener != null)
                    onItemClickListener.OnItemListener(currentIndex);
            }
        });

    }

    setOnItemClickListener onItemClickListener;


    public void setOnItemClickListener(FilteGroupListAdapter.setOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface setOnItemClickListener {
        void OnItemListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout prent;
        TextView code;
        private TextView check;
        private android.view.View ling;

        /**
         * Views are looked up with findViewById here rather than bound through ButterKnife. The
         * text field code comes from the id data.
         */
        ViewHolder(View view) {
            super(view);
            ling =  view.findViewById(R.id.ling);
            prent = (RelativeLayout) view.findViewById(R.id.prent);
            code = (TextView) view.findViewById(R.id.data);
            check = (TextView) view.findViewById(R.id.check);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.length;
    }


}
