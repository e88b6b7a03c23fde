/*
 * Shows the user's step records as a list fetched 15 at a time through HttpManage.getHistoryStep.
 * initView attaches HistoryStepAdapter to list and registers a loading listener whose refresh and
 * load-more callbacks run refresh() and loadMore(). refresh() replaces list with page 1 and
 * loadMore() appends the next page. Both then rerun initData over the whole list to mark where
 * each month begins, and stop the loading indicator in onAfter. index holds the last page
 * requested and is shared by both paths.
 */
package com.telvovel.android.ui.activity.run;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.HistoryStepAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.HistoryStepEntity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//步数记录
public class HistoryStepActivity extends SimpleBaseActivity {
    /**
     * Handed to the adapter in initView; refresh() and loadMore() change this same instance in
     * place rather than reassigning it.
     */
    private List<HistoryStepEntity.DataBean> list = new ArrayList<>();
    private HistoryStepAdapter myChallengeAdapter;
    /**
     * 1-based number of the last page requested; refresh() resets it to 1 and loadMore() raises it
     * by one per request.
     */
    private int index = 1;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.listView)
    LRecyclerView recyclerView;

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryStepActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_step_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titlebar and recyclerView through the generated HistoryStepActivity_ViewBinding;
        // that binding's unbind() sets them back to null.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    /**
     * Events from the bus are received, but nothing here reacts to them.
     */
    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initView() {
        titlebar.initTitleWithLeftTxtDrawableTxtRightTxt("步数记录", "返回", "", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(() -> finish());

        myChallengeAdapter = new HistoryStepAdapter(this, list);
        recyclerView.setAdapter(myChallengeAdapter);
        recyclerView.setLoadingListener(new LRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is put back into its refreshing
        // state each time, not only on first display.
        recyclerView.setRefreshing();
    }

    private void refresh() {
        index = 1;
        HttpManage.getHistoryStep(this, index + "", "15", new BaseCallback<HistoryStepEntity>() {
            @Override
            public void onLogicSuccess(HistoryStepEntity entity) {
                super.onLogicSuccess(entity);
                // recyclerView is null once the bindings are cleared, so a response arriving after
                // that is dropped without touching the list.
                if (null != entity && recyclerView != null) {
                    list.clear();
                    list.addAll(entity.getData());
                    initData(list);
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable HistoryStepEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                // Runs after a failure too, so the spinner always stops.
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });
    }

    // 标记每个月份的第一条记录，用于显示月份标题
    private void initData(List<HistoryStepEntity.DataBean> data) {
        String M = "";
        for (int i = 0; i < data.size(); i++) {
            // Every record is reset first because initData reruns over the whole list after each
            // page, so flags from an earlier pass never linger.
            data.get(i).is_show(false);
            // The first record always opens a month. getCreated() must contain a '-', or the [1]
            // index throws ArrayIndexOutOfBoundsException.
            if (TextUtils.isEmpty(M)) {
                //取日期中的月份
                data.get(i).M = data.get(i).getCreated().split("-")[1];
                M = data.get(i).M;
                data.get(i).is_show(true);
            } else if (!TextUtils.isEmpty(M) || !M.equals(data.get(i).M)) {
                data.get(i).M = data.get(i).getCreated().split("-")[1];
                // A record is marked only when its month differs from the last marked one, so
                // months 03, 03, 02 give flags true, false, true. Because the pass covers the full
                // list, a page that starts in the same month as the previous page's end gets no
                // second header.
                if (!M.equals(data.get(i).M)) {
                    M = data.get(i).M;
                    data.get(i).is_show(true);
                }
            }
        }
    }

    private void loadMore() {
        // Incremented before the request and rolled back if the page does not arrive, so a failed
        // page is asked for again on the next load.
        index++;
        HttpManage.getHistoryStep(this, index + "", "15", new BaseCallback<HistoryStepEntity>() {
            @Override
            public void onLogicSuccess(HistoryStepEntity entity) {
                super.onLogicSuccess(entity);
                if (null != entity && recyclerView != null) {
                    list.addAll(entity.getData());
                    initData(list);
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable HistoryStepEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, entity, call, response, e);
                if (!isLogicSuccess()) {
                    index--;
                }
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });
    }
}
