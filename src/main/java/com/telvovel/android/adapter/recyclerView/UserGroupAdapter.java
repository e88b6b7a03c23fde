/*
 * Lists groups in a RecyclerView. Each row shows the group's title, runs per week, money and
 * mileage per day, participant count and avatar. onBindViewHolder fills the views through
 * showDataView, attaches a click listener that opens GroupDetailActivity for that item with the
 * row's itemView, then replays a 400 ms fade-and-slide-in animation on the row container. The list
 * is held by reference, and a null list counts as empty.
 */
package com.telvovel.android.adapter.recyclerView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.ui.activity.group.GroupDetailActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.StringUtils;

import java.util.List;

public class UserGroupAdapter extends RecyclerView.Adapter<UserGroupAdapter.ViewHolder> {

    List<GroupListData.DataBean> list = null;

    /**
     * Kept as an Activity because GroupDetailActivity.start is given it when a row is tapped.
     */
    private Activity mContext;

    public UserGroupAdapter(Activity context, List<GroupListData.DataBean> lists) {
        this.list = lists;
        mContext = context;
    }

    @Override
    public UserGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_group_history, parent, false);
        UserGroupAdapter.ViewHolder holder = new UserGroupAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserGroupAdapter.ViewHolder holder, int position) {
        final GroupListData.DataBean data = list.get(position);
        showDataView(holder, data);

        // A new listener is set on every bind and captures this position's data, replacing the one
        // a recycled holder had for an earlier item.
        holder.viewHaveData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.start(mContext, holder.itemView, data, false);
            }
        });
        // Runs on every bind, so rows replay the animation each time they scroll back into view.
        startIconAnim(holder.viewHaveData);
    }

    private void startIconAnim(View view) {
        // The alpha goes from 0 to 1 while the view moves from 100 px above its place down to 0,
        // so the row fades in as it slides down.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f);
        ObjectAnimator ftz = ObjectAnimator.ofFloat(view, "translationY", -100, 0);
        AnimatorSet as = new AnimatorSet();
        as.play(alpha).with(ftz);
        // The outer set's setDuration applies 400 ms to the child animations, since neither
        // animator sets its own duration.
        AnimatorSet as2 = new AnimatorSet();
        as2.play(as);
        as2.setDuration(400);
        as2.start();
    }

    private void showDataView(final ViewHolder holder, final GroupListData.DataBean dataBean) {
        // Set visible explicitly on each bind.
        holder.viewHaveData.setVisibility(View.VISIBLE);
        holder.groupDay.setText("一周跑" + dataBean.getRunDay() + "天");
        holder.groupName.setText(dataBean.getTitle());
        holder.groupMoney.setText(StringUtils.decimalFormat(dataBean.getOneMoney()) + "元/天");
        holder.groupKilometre.setText(StringUtils.decimalFormat(dataBean.getMileage()) + "公里/天");
        // Count is followed by the unit_people string resource, then fixed Chinese text.
        holder.groupPeople.setText(dataBean.getCount() + StringResUtil.getString(R.string.unit_people) + "参与挑战");

        // An empty icon string falls back to the default avatar; a null icon would throw here.
        if (dataBean.getIco().equals("")) {
            holder.groupAvater.setImageResource(R.drawable.user_normal);
        } else {
            DrawableUtils.loadImage(holder.groupAvater, dataBean.getIco());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (list == null) ? 0 : list.size();
    }

    /**
     * Static nested holder; its fields are filled by the generated binding through
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_have_data)
        LinearLayout viewHaveData;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
