/*
 * Lists one run's speed data as sections in a list without pull-to-refresh. initView reads a
 * MapList.DataBean from the arguments, parses its speed-data JSON with Gson into a DataCheck, and
 * hands that object's Items to the adapter.
 */
package com.telvovel.android.ui.activity.run;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.SectionRundataAdapter;
import com.telvovel.android.entity.DataCheck;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.widget.MarginDecoration;

public class RunResultSubDataFragment extends SimpleBaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;

    private MapList.DataBean mItemsBean;
    private SectionRundataAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private DataCheck dataCheck;

    @Override
    protected int getContentView() {
        return R.layout.fragment_run_result_sub_data;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    @Override
    protected void initView() {
        // The arguments must contain the bean under "KEY_MAP_DATA".
        mItemsBean = (MapList.DataBean) getArguments().getSerializable("KEY_MAP_DATA");

        try {
            // If parsing yields null, the method returns early, leaving the list with no adapter
            // or layout manager.
            dataCheck = new Gson().fromJson(mItemsBean.getSpeedData(), DataCheck.class);
            if (dataCheck == null) return;
        } catch (Exception e) {
            e.printStackTrace();
            dataCheck = new DataCheck();
        }

        adapter = new SectionRundataAdapter(dataCheck.Items);
        mRecyclerview.setAdapter(adapter);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // Pull-to-refresh is turned off because the data comes only from the arguments.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        mRecyclerview.addItemDecoration(new MarginDecoration(getContext()));

    }
}
