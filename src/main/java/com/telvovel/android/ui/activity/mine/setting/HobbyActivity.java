/*
 * Shows a four-column grid of hobby tags fetched from the server and submits the tags the user
 * selects as part of a profile update. initView builds hobbyTagAdapter over the list field and
 * starts the fetch. The fetch callback appends the returned tags to that same list and refreshes
 * the adapter. When the finish button is tapped, onClick joins the names of the selected entries
 * with commas and sends them along with the name, enterprise and description stored in UserInfo.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.HobbyTagAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.HobbyTagEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class HobbyActivity extends SimpleBaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.hobby_tag_hint)
    TextView hobbyTagHint;
    @BindView(R.id.ry_tag)
    RecyclerView ryTag;
    @BindView(R.id.over_select)
    Button overSelect;
    private HobbyTagAdapter hobbyTagAdapter;

    /**
     * Starts the screen with a plain intent and no extras, since the tags are loaded in initView.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HobbyActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hobby;
    }

    /**
     * Backing list passed to hobbyTagAdapter. The fetch callback appends to it, and onClick reads
     * each entry's selection state from it.
     */
    List<HobbyTagEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawable("兴趣爱好", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Four tag cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        ryTag.setLayoutManager(layoutManager);
        hobbyTagAdapter = new HobbyTagAdapter(this, list);
        ryTag.setAdapter(hobbyTagAdapter);

        // The request is asynchronous, so the grid starts empty and fills in only when
        // onLogicSuccess runs.
        HttpManageV4000.getSettingText(this, "2", new BaseCallback<HobbyTagEntity>() {


            @Override
            public void onLogicSuccess(final HobbyTagEntity hobbyTagEntity) {
                super.onLogicSuccess(hobbyTagEntity);
                //  Activity 为空时，不更新此Activity
                if (ryTag == null) {
                    return;
                }
                // Appends the returned tags after any entries already in the list, then tells the
                // adapter that the whole data set changed.
                list.addAll(hobbyTagEntity.getData());
                hobbyTagAdapter.notifyDataSetChanged();

            }


        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

        int code = eventAction.eventCode;
    }


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the binding looks up views in whatever layout
        // super.onCreate installed.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.over_select)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.over_select:

                // Builds the comma-joined names of the selected tags. For example, with A and C
                // selected out of A, B and C, the result is "A,C,", and the trailing comma is
                // trimmed below. If nothing is selected, the string stays empty and an empty
                // interest value is sent.
                String userInterest = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelectState()) {
                        userInterest = userInterest + list.get(i).getName() + ",";
                    }
                }
                // drop the trailing comma, if any tag was selected
                if (userInterest.length() > 0) {
                    userInterest = userInterest.substring(0, userInterest.length() - 1);
                }
                // Name, enterprise and description are re-read from the locally stored UserInfo so
                // the edit call carries them alongside the new interest string.
                UserInfo userInfo = UserInfo.instance();
                HttpManageV4000.editUserInfo(this, userInfo.getName(this), userInfo.getEnterprise(this), userInterest, userInfo.getDescriptione(this));
                break;
        }
    }
}
