/*
 * Uses two view types. Function type 9 gets a plain 10 dp spacer with an anonymous holder, and
 * every other type gets a bound item_all_run_plan row. A row tap goes to startRun, which branches
 * on the function type. For each kind, canResume checks whether the matching service is running
 * and its Sugar record table has rows. If so, the running screen reopens; otherwise the server is
 * asked to start the run, or, for free runs, stale records are cleared and the screen opens
 * directly.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orm.SugarRecord;
import com.telvovel.android.R;
import com.telvovel.android.entity.run.ChallengeRunRecord;
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.group.GroupRunRecord;
import com.telvovel.android.entity.v3000.SpurListEntity;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.service.ChallengeService;
import com.telvovel.android.service.FreeTrainingService;
import com.telvovel.android.service.GroupTrainingService;
import com.telvovel.android.service.TrainingService;
import com.telvovel.android.ui.activity.challenge.ChallengeRunningActivity;
import com.telvovel.android.ui.activity.group.GroupRunningActivity;
import com.telvovel.android.ui.activity.run.FreeRunningActivity;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.ServiceManager;

import java.util.List;

/**
 * The executing incentive programs (plans, challenges, groups, free runs). Tapping a row resumes
 * its run when that run's service is still going with stored records, else starts a new one.
 * Rows of function type 9 are blank spacers.
 */
public class AllRunPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The function type value is also used as the view type, so it must differ from 0, the view
     * type of normal rows.
     */
    private static final int TYPE_SPACER = 9;

    private final Context context;
    private final List<SpurListEntity.DataBean> list;

    public AllRunPlanAdapter(Context context, List<SpurListEntity.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every function type other than 9, including unknown ones, maps to view type 0 and is
        // bound as a normal row.
        return list.get(position).getFunctionType() == TYPE_SPACER ? TYPE_SPACER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPACER) {
            View spacer = new View(parent.getContext());
            // dip2px turns 10 dp into pixels for the device's density, and the width fills the
            // list.
            spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(parent.getContext(), 10)));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the spacer.
            return new RecyclerView.ViewHolder(spacer) {
            };
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_run_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders have nothing to bind and no click listener.
        if (!(holder instanceof ViewHolder)) return;
        ViewHolder h = (ViewHolder) holder;
        final SpurListEntity.DataBean data = list.get(position);
        h.title.setText(data.getTitle());
        h.description.setText(data.getDescription());
        h.state.setText(data.getState());
        // Progress may come as a fraction or a percent.
        double progress = data.getProgress() <= 1 ? data.getProgress() * 100 : data.getProgress();
        // For example, 0.75 gives 75 and 45 stays 45. Exactly 1 counts as a fraction and becomes
        // 100. The cast truncates, so 0.456 gives 45.
        h.progress.setProgress((int) progress);
        Glide.with(context).load(data.getImage()).into(h.image);
        // The bean is captured per bind, so the tap acts on the run the row currently shows.
        h.itemView.setOnClickListener(v -> startRun(data));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private boolean canResume(Class<?> service, Class<? extends SugarRecord> records) {
        // Both conditions must hold to resume. A running service with an empty table starts fresh,
        // and so do stored records with no running service. The count covers the whole table, not
        // one run id.
        return ServiceManager.isServiceRunning(context, service.getName()) && SugarRecord.count(records) > 0;
    }

    /** Function types: 0 plan, 1 challenge, 2 group, 3 free run. */
    private void startRun(SpurListEntity.DataBean data) {
        // This cast runs before the switch on every tap, so a non-Activity context throws here for
        // any row.
        Activity activity = (Activity) context;
        // Function types outside 0 to 3 match no case, so the tap does nothing.
        switch (data.getFunctionType()) {
            case 0:
                // A running TrainingService with RunRecord rows reopens the live screen; otherwise
                // PlanHttpManager starts the plan by its run id.
                if (canResume(TrainingService.class, RunRecord.class)) {
                    OnRunningActivity.start(context);
                } else {
                    PlanHttpManager.startPlan(data.getRunId(), activity);
                }
                break;
            case 1:
                // The same resume rule applies, with ChallengeService and ChallengeRunRecord.
                if (canResume(ChallengeService.class, ChallengeRunRecord.class)) {
                    ChallengeRunningActivity.start(context);
                } else {
                    ChallengeHttpManager.startRun(activity, data.getRunId());
                }
                break;
            case 2:
                if (canResume(GroupTrainingService.class, GroupRunRecord.class)) {
                    GroupRunningActivity.start(context);
                } else {
                    // The list carries no fee, and the start call only keeps it for display.
                    HttpManage.startGroupRun(activity, data.getRunId(), 0);
                }
                break;
            case 3:
                // Free runs need no server start. When not resuming, old FreeRunRecord rows are
                // deleted so the new run begins empty, and then the screen opens either way.
                if (!canResume(FreeTrainingService.class, FreeRunRecord.class)) {
                    FreeRunRecord.deleteAll(FreeRunRecord.class);
                }
                FreeRunningActivity.start(context);
                break;
        }
    }

    /**
     * Holder for normal rows only; spacer rows use the anonymous holder made in
     * onCreateViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView description;
        TextView state;
        ProgressBar progress;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            state = view.findViewById(R.id.state);
            progress = view.findViewById(R.id.progress);
        }
    }
}
