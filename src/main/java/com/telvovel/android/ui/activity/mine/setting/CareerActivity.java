/*
 * Shows a list of career choices fetched from the server and saves the tapped one to the user
 * profile. initView sets up the title bar and an empty RecyclerView, then requests the items. The
 * success callback appends them to the shared list and refreshes the adapter. A tap comes back
 * through setOnItemClick, which sends the chosen entry's name together with the user's other
 * stored profile values.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.CareerAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.HobbyTagEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业
 */

public class CareerActivity extends SimpleBaseActivity implements CareerAdapter.OnItemClick {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.ry_tag)
    RecyclerView ryTag;
    private CareerAdapter careerAdapter;
    /**
     * Shared between the request callback, which fills it, and setOnItemClick, which reads the
     * tapped entry by position; it stays empty until the response arrives.
     */
    List<HobbyTagEntity.DataBean> list = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CareerActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawable("职业", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        ryTag.setLayoutManager(new LinearLayoutManager(this));
        careerAdapter = new CareerAdapter(this, list);
        careerAdapter.setOnItemClick(this);
        ryTag.setAdapter(careerAdapter);
        HttpManageV4000.getSettingText(this, "1", new BaseCallback<HobbyTagEntity>() {
            @Override
            public void onLogicSuccess(HobbyTagEntity tagEntity) {
                super.onLogicSuccess(tagEntity);
                // The response can arrive after the views are unbound, which sets ryTag to null;
                // returning here keeps a finished screen from being updated.
                if (ryTag == null) {
                    return;
                }
                list.addAll(tagEntity.getData());
                careerAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_career;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        switch (eventAction.eventCode) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isApplyButterKnife() {

        return true;
    }


    @Override
    public void setOnItemClick(int position) {
        UserInfo userInfo = UserInfo.instance();
        // The name, hobby and description are read back from UserInfo and sent unchanged, so only
        // the second field, the selected entry's name, differs; position must lie within list.
        HttpManageV4000.editUserInfo(this, userInfo.getName(this), list.get(position).getName(), userInfo.getHobby(this), userInfo.getDescriptione(this));
    }
}
