/*
 * Shows plan templates, each with a title, a description and three figures. A template id of 0
 * marks the entry for a custom plan. That entry shows the header block instead of the data block
 * and opens PlanAddActivity when tapped. Any other id requests that template's details from the
 * server and, on success, passes the returned data to createPlan.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.PlanModel;
import com.telvovel.android.entity.PlanModelDetail;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.socks.library.KLog;

import java.util.List;

public class PlanModelAdapter extends RecyclerView.Adapter<PlanModelAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports no rows.
     */
    List<PlanModel.DataBean> list = null;
    /**
     * Used to launch the add-plan screen from a tapped row.
     */
    private Activity activity;

    public PlanModelAdapter(Activity activity, List<PlanModel.DataBean> data) {
        list = data;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_model, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PlanModel.DataBean data = list.get(position);
        holder.title.setText(data.getTitle());
        holder.introduce.setText(data.getContent());
        holder.groupDay.setText(data.getMileage());
        holder.groupKilometre.setText(data.getOneMoney());
        holder.groupMoney.setText(data.getMoney());

        // Both branches set both visibilities, because a recycled holder keeps the state of the
        // entry it showed before.
        if (data.getTemplateId() == 0) {
            holder.linData.setVisibility(View.GONE);
            holder.header.setVisibility(View.VISIBLE);
        } else {
            holder.linData.setVisibility(View.VISIBLE);
            holder.header.setVisibility(View.GONE);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry captured at bind decides the action, so a tap always acts on the
                // template shown in this row.
                if (data.getTemplateId() == 0) {
                    activity.startActivity(new Intent(activity, PlanAddActivity.class));
                } else {
                    getModelDetail(data.getTemplateId());
                }
            }
        });
    }

    //  获取模板的信息
    private void getModelDetail(int templateId) {
        // Only the success path is overridden; any other outcome is left to BaseCallback.
        HttpManageV3000.planModelDetail(templateId, new BaseCallback<PlanModelDetail>() {
            @Override
            public void onLogicSuccess(PlanModelDetail planModelDetail) {
                super.onLogicSuccess(planModelDetail);
                // Logs the returned data before it is handed on.
                KLog.e("onLogicSuccess >>>> " + planModelDetail.getData().toString());

                createPlan(planModelDetail.getData());
            }
        });
    }

    private void createPlan(PlanModelDetail.DataBean data) {

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.introduce)
        TextView introduce;
        @BindView(R.id.group_day)
        TextView groupDay;
        @BindView(R.id.group_kilometre)
        TextView groupKilometre;
        @BindView(R.id.group_money)
        TextView groupMoney;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.lin_data)
        LinearLayout linData;
        @BindView(R.id.header)
        LinearLayout header;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
