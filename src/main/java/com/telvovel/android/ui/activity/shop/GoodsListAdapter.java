/*
 * Shows a list of GoodsListBean items in a RecyclerView, inflating one item_list_shop_goods row
 * per view holder. Each row is filled with the item's image, title, unit price and discounted
 * price. Row taps go to an optional OnItemClickListener, along with the position and the item.
 */
package com.telvovel.android.ui.activity.shop;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvovel.android.R;
import com.telvovel.android.util.ImageLoader;

import java.util.ArrayList;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, so after changing it the caller must call a notify
     * method for the rows to update.
     */
    private ArrayList<GoodsListBean> arrayList;
    /**
     * Null until setOnItemClickListener is called, and the null check in the row handler ignores
     * taps made before then.
     */
    private GoodsListAdapter.OnItemClickListener onItemClickListener;

    public GoodsListAdapter(ArrayList<GoodsListBean> arrayList) {
        this.arrayList = arrayList;
        this.onItemClickListener = null;
    }

    public interface OnItemClickListener {
        void onClick(int position, GoodsListBean model);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(GoodsListAdapter.ViewHolder holder, final int position) {
        final GoodsListBean model = arrayList.get(position);
        ImageLoader.loadImage(holder.mainImageView, model.getImageUrl());
        holder.nameTextView.setText(model.getTitle());
        // Each price is shown by setting a fixed prefix first and then appending the value.
        holder.shopTextView.setText("官方网店售价：￥");
        holder.shopTextView.append(model.getUnitPrice());
        holder.priceTextView.setText("￥");
        holder.priceTextView.append(model.getDiscountPrice());

        // A new listener is set on every bind, replacing the previous item's listener, and it
        // captures this bind's position and model.
        holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(position, model);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
        // using the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_shop_goods, parent, false);
        return new GoodsListAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(GoodsListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mainRelativeLayout;
        private AppCompatImageView mainImageView;
        private AppCompatTextView nameTextView;
        private AppCompatTextView shopTextView;
        private AppCompatTextView priceTextView;

        /**
         * Child views are looked up once here, so binding does not repeat findViewById for each
         * row shown.
         */
        public ViewHolder(View view) {
            super(view);
            this.mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.mainRelativeLayout);
            this.mainImageView = (AppCompatImageView) view.findViewById(R.id.mainImageView);
            this.nameTextView = (AppCompatTextView) view.findViewById(R.id.nameTextView);
            this.shopTextView = (AppCompatTextView) view.findViewById(R.id.shopTextView);
            this.priceTextView = (AppCompatTextView) view.findViewById(R.id.priceTextView);
        }
    }
}
