/*
 * Feeds a RecyclerView with group entries, each drawn in one row layout that holds a filled card,
 * an empty-state message and an optional section header. onBindViewHolder picks the card or the
 * empty message from the entry's data flag. setHeader then compares the entry's header title with
 * the previous entry's to decide whether this row shows a header, and records that choice as a tag
 * on the row view. Tapping a card opens the group detail screen, and the history link in the first
 * row's header opens the history screen.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.ui.activity.group.GroupDetailActivity;
import com.telvovel.android.ui.activity.group.MyGroupHistory;
import com.telvovel.android.util.DrawbleUtils;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.StringUtils;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor, so the caller's later edits to the list appear once
     * the adapter is notified; a null list yields zero rows.
     */
    List<GroupListData.DataBean> list = null;
    private Activity mContext;
    /**
     * Tag values put on each row's itemView: the first row, a row that starts a new header
     * section, and a row that continues the previous section.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public GroupListAdapter(Activity context, List<GroupListData.DataBean> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_group_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupListAdapter.ViewHolder holder, int position) {
        final GroupListData.DataBean bean = list.get(position);

        if (bean.isDataExistFlag()) {
            showHaveDataView(holder, bean);
        } else {
            showNoDataView(holder, bean);
        }

        // Runs for empty-state rows too, so a section header can sit above an empty message.
        setHeader(holder, bean, position);

        // Set on every bind because holders are reused; the listener captures this position's
        // bean, replacing the one from the holder's previous item.
        holder.viewHaveData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupDetailActivity.start(mContext, holder.viewHaveData, bean, false);
            }
        });
    }

    private void showHaveDataView(ViewHolder holder, GroupListData.DataBean bean) {
        holder.viewHaveData.setVisibility(View.VISIBLE);
        holder.viewNoData.setVisibility(View.GONE);

        holder.groupDay.setText("一周跑" + bean.getRunDay() + "天");
        holder.groupName.setText(bean.getTitle());
        holder.groupMoney.setText(StringUtils.decimalFormat(bean.getOneMoney()) + "元/天");
        holder.groupKilometre.setText(StringUtils.decimalFormat(bean.getMileage()) + "公里/天");

        // The participant count is joined with a unit taken from string resources and fixed text.
        holder.groupPeople.setText(bean.getCount() + StringResUtil.getString(R.string.unit_people) + "参与挑战");

        if (bean.getPrivate()) {
            holder.iconPrivate.setVisibility(View.VISIBLE);
        } else {
            holder.iconPrivate.setVisibility(View.GONE);
        }

        // A lastDay of zero shows the in-progress image with no text; any other value shows the
        // recruiting image and the day count on a new line, so 3 becomes a line break followed by
        // 3天.
        if (bean.getLastDay() == 0) {
            holder.groupStateImage.setImageResource(R.mipmap.tuan_conduct);
            holder.groupStateText.setText("");
        } else {
            holder.groupStateImage.setImageResource(R.mipmap.tuan_recruit);
            holder.groupStateText.setText("\n" + bean.getLastDay() + "天");
        }

        // An empty icon string shows the bundled default avatar; otherwise the image is loaded
        // from the icon value.
        if(bean.getIco().equals("")) {
            holder.groupAvater.setImageResource(R.drawable.user_normal);
        } else {
            DrawbleUtils.loadImage(holder.groupAvater, bean.getIco());
        }
    }

    private void showNoDataView(ViewHolder holder, GroupListData.DataBean bean) {
        holder.viewHaveData.setVisibility(View.GONE);
        holder.viewNoData.setVisibility(View.VISIBLE);
        holder.noDataText.setText(bean.getNoDataHint());
    }

    private void setHeader(ViewHolder holder, GroupListData.DataBean bean, int position) {
        // The first row always shows its header and the history link, whatever its title.
        if(position == 0) {
            holder.header.setVisibility(View.VISIBLE);
            holder.title.setText(bean.getHeaderTitle());
            holder.his.setVisibility(View.VISIBLE);
            holder.his.setText(StringResUtil.getString(R.string.group_history_text));
            holder.itemView.setTag(FIRST_STICKY_VIEW);
            holder.his.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, MyGroupHistory.class));
                }
            });
        } else {
            // The history link is hidden on every later row, since a recycled holder may have
            // shown it at position 0.
            holder.his.setVisibility(View.GONE);
            // A header appears only where the title differs from the previous row's;
            // TextUtils.equals treats two nulls as equal. For titles A, A, B the tags become
            // FIRST_STICKY_VIEW, NONE_STICKY_VIEW and HAS_STICKY_VIEW.
            if(!TextUtils.equals(bean.getHeaderTitle(), list.get(position-1).getHeaderTitle())) {
                holder.header.setVisibility(View.VISIBLE);
                holder.title.setText(bean.getHeaderTitle());
                holder.itemView.setTag(HAS_STICKY_VIEW);
            } else {
                holder.header.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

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
        @BindView(R.id.header)
        LinearLayout header;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.his)
        TextView his;
        @BindView(R.id.no_data_text)
        TextView noDataText;
        @BindView(R.id.view_no_data)
        LinearLayout viewNoData;
        @BindView(R.id.view_have_data)
        RelativeLayout viewHaveData;
        @BindView(R.id.group_state_img)
        ImageView groupStateImage;
        @BindView(R.id.group_state_text)
        TextView groupStateText;
        @BindView(R.id.iconPrivate)
        ImageView iconPrivate;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
