/*
 * Shows the user's past run plans in a pull-to-refresh list, loaded 15 plans per page, with the
 * plan rows' start button hidden. Pulling down reloads page 1 and replaces the list. Scrolling to
 * the end asks for the page after index, the last page that returned plans. Each request's end
 * handler stops whichever refresh or load-more indicator it belongs to.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.PlanAdapterV2;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.RunPlanEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The user's past plans ("往期计划"), paged from TAKE_PLAN_lIST; rows have no start button.
 */
public class TakePlanActivity extends BaseActivity {
    private static final int PAGE_SIZE = 15;

    private XRecyclerView recyclerView;
    private PlanAdapterV2 adapter;
    private final List<RunPlanEntity.DataBean> items = new ArrayList<>();
    /**
     * Set to a page only when that page returned plans, so it always names the furthest page
     * actually shown.
     */
    private int index = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_take_plan;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        TitleBarView titlebar = findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("往期计划", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.mRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanAdapterV2(items);
        // These rows only look back at plans, so the adapter's start button is hidden before any
        // row is bound.
        adapter.setButtonGone();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                // With index 2 this asks for page 3.
                load(index + 1);
            }
        });
        load(1);
    }

    @Override
    protected void setListener() {
    }

    /** Loads one page; page 1 replaces the list, later pages are appended. */
    private void load(final int page) {
        OkHttpUtils.get(APIURL.TAKE_PLAN_lIST)
                .tag(this)
                .params("Index", "" + page)
                .params("Size", "" + PAGE_SIZE)
                .execute(new BaseCallback<RunPlanEntity>() {
                    @Override
                    public void onLogicSuccess(RunPlanEntity entity) {
                        super.onLogicSuccess(entity);
                        // Only a refresh clears the list, so load-more keeps earlier pages; the
                        // clear happens even when page 1 comes back empty, which leaves the list
                        // empty.
                        if (page == 1) {
                            items.clear();
                        }
                        if (entity.getData() != null && !entity.getData().isEmpty()) {
                            items.addAll(entity.getData());
                            // An empty later page leaves index unchanged, so with index 2 an empty
                            // page 3 means the next load-more asks for page 3 again.
                            index = page;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable RunPlanEntity entity, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, entity, call, response, e);
                        // Page 1 always comes from a refresh or the first load, and any other page
                        // from load-more, so each request stops only its own indicator.
                        if (page == 1) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    }
                });
    }
}
