/*
 * Lists group templates in a RecyclerView and turns a tap into either the custom-group screen or a
 * two-step flow that creates a group from the template. For a real template the detail is fetched
 * under a loading dialog. Its dates, run days, mileage and daily money are then sent in a create
 * request, and the returned group id opens the payment screen. Template id 0 is shown as a
 * header-style entry without the data block.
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

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.entity.GroupModel;
import com.telvovel.android.entity.GroupModelDetail;
import com.telvovel.android.entity.v3000.CreateRun;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.group.CreateGroupActivity;
import com.telvovel.android.ui.activity.group.PayGroupActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.socks.library.KLog;

import java.util.List;

public class GroupModelAdapter extends RecyclerView.Adapter<GroupModelAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; a null list gives zero rows.
     */
    List<GroupModel.DataBean> list = null;
    private Activity activity;

    public GroupModelAdapter(Activity activity, List<GroupModel.DataBean> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupModel.DataBean data = list.get(position);
        holder.title.setText(data.getTitle());
        // The introduce text is set from the late-day value here and is replaced by the content
        // text for template 0 below.
        holder.introduce.setText(data.getLateDay());
        holder.groupDay.setText(data.getRunDay());
        holder.groupKilometre.setText(data.getMileage());
        holder.groupMoney.setText(data.getOneMoney());

        // Template id 0 is the "create your own group" entry
        if(data.getTemplateId() == 0) {
            // Visibility is set on both branches because holders are reused across template
            // entries and the create entry.
            holder.linData.setVisibility(View.GONE);
            holder.header.setVisibility(View.VISIBLE);
            holder.introduce.setText(data.getContent());
        } else {
            holder.linData.setVisibility(View.VISIBLE);
            holder.header.setVisibility(View.GONE);
        }


        // The listener reads this bind's data, so the template id used at tap time comes from the
        // item last bound to the holder.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.getTemplateId() == 0) {
                    activity.startActivity(new Intent(activity, CreateGroupActivity.class));
                } else {
                    getModelDetail(data.getTemplateId());
                }

            }
        });
    }

    /**
     * Shows a loading dialog while fetching the template detail; only a logical success moves on
     * to createGroup, which receives the detail's data block.
     */
    private void getModelDetail(final int modelId) {
        HttpManageV3000.groupModelDetail(modelId, new DialogCallback<GroupModelDetail>(activity, "正在加载...") {
            @Override
            public void onLogicSuccess(GroupModelDetail info) {
                super.onLogicSuccess(info);
                KLog.e("onLogicSuccess >>>> " + info.getData().toString());
                createGroup(info.getData());
            }
        });
    }

    private void createGroup(final GroupModelDetail.DataBean bean) {
        // Numeric fields are turned into strings with an empty-string prefix before being sent as
        // query parameters, and the request is tagged with this adapter.
        OkHttpUtils.get(APIURL.GROUP_RUN_CREATE).tag(this).params("StartTime", bean.getStartTime())
                .params("EndTime", bean.getEndTime())
                .params("RunDay", "" + bean.getRunDay())
                .params("Mileage", "" + bean.getMileage())
                .params("OneMoney", "" + bean.getOneMoney())
                .execute(new BaseCallback<CreateRun>() {
                    @Override
                    public void onLogicSuccess(CreateRun info) {
                        super.onLogicSuccess(info);

                        // The create response carries the new group id and an order number; the
                        // order number is only logged.
                        long id = info.getData().getCollectiveId();
                        String orderNumber = info.getData().getOrderNumber();

                        KLog.e("CreateGroupActivity", "onLogicSuccess:" + "成功");
                        KLog.e("CreateGroupActivity", "id:" + id + "  orderNumber:" + orderNumber);
                        // The payment screen gets an empty first argument, the group id as text,
                        // the template's daily money and run days, the fixed value 2, the start
                        // time, a title built from the user's name, and the mileage as text.
                        PayGroupActivity.start(activity, "", "" + id, bean.getOneMoney(), bean.getRunDay(), 2,
                                bean.getStartTime(), UserInfo.instance().getName(activity) + "的跑团", bean.getMileage() + ""
                        );
                    }
                });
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
