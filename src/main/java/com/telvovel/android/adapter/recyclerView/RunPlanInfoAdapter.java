/*
 * Feeds a list view with run-mode entries; each row shows an icon, title and description and opens
 * an activity when tapped. getView inflates a row only when no recycled view is given, and stores
 * its holder in the view tag so that later calls reuse it. Icons are picked by row position while
 * the tap target is picked by the entry's title. Both therefore depend on the list's order and on
 * exact title text.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.RunPlanInfoEntity;
import com.telvovel.android.ui.activity.GroupAndPlanRunActivity;
import com.telvovel.android.ui.activity.challenge.MyChallengeActivity;
import com.telvovel.android.ui.activity.group.GroupActivityV2;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.android.widget.rounded.RoundedImageView;

import java.util.List;

public class RunPlanInfoAdapter extends BaseAdapter {
    List<RunPlanInfoEntity> list = null;
    private Activity mContext;

    public RunPlanInfoAdapter(Activity mContext, List<RunPlanInfoEntity> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as having no rows.
        return list == null ? 0 : list.size();

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View converView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = converView;
        // With no recycled view, a new row is inflated and its holder is attached through the tag.
        // Otherwise the holder stored in the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view__run_plan_info, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The icon is reset to the default first so a recycled view never keeps another row's
        // icon. Positions past 3 keep this default.
        holder.icon.setImageResource(R.drawable.user_normal);

        switch (i) {
            case 0:
                holder.icon.setImageResource(R.drawable.list_plan_ico);
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.list_tuanrun_ico);
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.list_dekaron_ico);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.list_year_ico);
                break;
        }
        RunPlanInfoEntity data = list.get(i);
        holder.tvDes.setText(data.getDes());
        holder.tvTitle.setText(data.getTitle());

        // Each bind installs a fresh listener that reads the title of entry i when tapped. A title
        // matching none of the four literals does nothing. A match starts its activity from the
        // hosting Activity.
        view.setOnClickListener((v) -> {
            if (list.get(i).getTitle().equals("团跑")) {
                GroupActivityV2.start(mContext);
            } else if (list.get(i).getTitle().equals("计划跑")) {
                GroupAndPlanRunActivity.start(mContext,0);

            } else if (list.get(i).getTitle().equals("挑战")) {
                MyChallengeActivity.start(mContext);
            }else if (list.get(i).getTitle().equals("年计划")) {
                YearPlanActivity.start(mContext);
            }
        });

        return view;
    }

    /**
     * RecyclerView's holder type is used here only as a view container kept in the tag.
     * ButterKnife fills the three fields in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
