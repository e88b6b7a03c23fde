/*
 * Shows transaction items in a RecyclerView, one row per item. Each row shows a signed amount, a
 * title, a shortened creation time and an icon chosen by trade type. Rows are grouped by each
 * item's sticky string. A row shows its header text when it is the first row or when its sticky
 * value differs from the previous item's. Every row's itemView also gets a tag (first, has header,
 * no header) and a content description holding the sticky text, so code scrolling the list can
 * read group state from the visible views.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.SetData;
import com.socks.library.KLog;

import java.util.List;

public class TransactionRecordAdapter extends RecyclerView.Adapter<TransactionRecordAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to the list show up after a notify call; null
     * is treated as an empty list.
     */
    List<SetData.ItemsBean> Items;
    /**
     * Taken from the parent each time a holder is created, so it stays null until the first row is
     * inflated.
     */
    Context mContext;

    public TransactionRecordAdapter(List<SetData.ItemsBean> items) {
        Items = items;
    }

    @Override
    public TransactionRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_record_transaction, parent, false);
        TransactionRecordAdapter.ViewHolder holder = new TransactionRecordAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final TransactionRecordAdapter.ViewHolder holder, final int position) {
        if (holder instanceof TransactionRecordAdapter.ViewHolder) {
            int viewType = position % 2;
            final SetData.ItemsBean bean = Items.get(position);
            // Money is a string and is parsed on every bind, so a null or non-numeric value
            // throws. For example, "12.5" shows as "+12.5", while "0" and "-3" are shown
            // unchanged.
            if (Float.parseFloat(bean.Money) > 0) {
                holder.mMoney.setText("+" + bean.Money);
            } else {
                holder.mMoney.setText(bean.Money);
            }
            holder.mTitle.setText(bean.Title);
            // Drops the first five characters. For example, a value shaped like yyyy-MM-dd HH:mm
            // shows as MM-dd HH:mm. A string shorter than five characters throws.
            holder.mCreated.setText(bean.Created.substring(5));
            holder.mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Types 0, 2 and 99 share one drawable. For any type not listed, no image is set, so a
            // recycled holder keeps the icon of the row it showed before.
            switch (bean.TradeType) {
                case 1:
                    holder.mIcon.setImageResource(R.drawable.recharge);
                    break;
                case 2:
                    holder.mIcon.setImageResource(R.drawable.tuikuan);
                    break;
                case 3:
                    holder.mIcon.setImageResource(R.drawable.jiedong);
                    break;
                case 4:
                    holder.mIcon.setImageResource(R.drawable.tixian);
                    break;
                case 5:
                    holder.mIcon.setImageResource(R.drawable.hongbao);
                    break;
                case 0:
                    holder.mIcon.setImageResource(R.drawable.tuikuan);
                    break;
                case 99:
                    holder.mIcon.setImageResource(R.drawable.tuikuan);
                    break;
            }
            KLog.d("TradeType", bean.TradeType);
            // The first row always starts a group, so its header is always shown.
            if (position == 0) {
                //第一条是否显示sticky header 逻辑
                holder.tvStickyHeader.setVisibility(View.VISIBLE);
                holder.tvStickyHeader.setText(bean.sticky);
                holder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                //如果item不是第一条数据的话就需要进行判断是否需要显示sticky headerview
                String prestatus = Items.get(position - 1).sticky;
                String currentstatus = bean.sticky;
                // For sticky values A, A, B, row 0 gets FIRST_STICKY_VIEW, row 1 gets
                // NONE_STICKY_VIEW with its header hidden, and row 2 gets HAS_STICKY_VIEW with
                // header B.
                if (!TextUtils.equals(currentstatus, prestatus)) {
                    //代表不是一组的，需要显示headerview
                    holder.tvStickyHeader.setVisibility(View.VISIBLE);
                    holder.tvStickyHeader.setText(bean.sticky);
                    holder.itemView.setTag(HAS_STICKY_VIEW);

                } else {
                    //是一组的不需要显示
                    holder.tvStickyHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }

            //contentdescription用来存储sticky header要显示的内容
            holder.itemView.setContentDescription(bean.sticky);
        }
    }

    @Override
    public int getItemCount() {
        return Items == null ? 0 : Items.size();
    }


    /**
     * Inner class; its fields are filled by the generated binding through ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Icon)
        ImageView mIcon;
        @BindView(R.id.Title)
        TextView mTitle;
        @BindView(R.id.Created)
        TextView mCreated;
        @BindView(R.id.Mileage)
        TextView mMoney;
        @BindView(R.id.contentview)
        RelativeLayout mContentView;
        @BindView(R.id.tv_sticky_header_view)
        TextView tvStickyHeader;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching _ViewBinding class and runs its constructor,
            // which fills every @BindView field or throws if a view is missing.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Tag values stored on itemView during binding, marking the first row, a row that opens a new
     * group, and a row inside a group.
     */
    public static final int FIRST_STICKY_VIEW = 1;

    public static final int HAS_STICKY_VIEW = 2;

    public static final int NONE_STICKY_VIEW = 3;

}
