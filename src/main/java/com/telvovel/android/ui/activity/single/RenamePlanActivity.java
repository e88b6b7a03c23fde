/*
 * Lets the user enter a new name for a plan and submits it. initData reads the plan id and a title
 * from the launching intent. Tapping rename_push checks the typed name and the id before goRename
 * hands both to HttpManage.renamePlan. The left title-bar action only finishes the activity.
 */
package com.telvovel.android.ui.activity.single;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class RenamePlanActivity extends BaseActivity {
    /**
     * onClick compares this with the empty string; when it matches, onClick shows a toast and
     * sends nothing.
     */
    private String projectId = "";
    private String title = "";
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.rename_name)
    ClearEditText renameName;
    @BindView(R.id.rename_push)
    Button renamePush;

    @OnClick(R.id.rename_push)
    public void onClick() {
        String name = renameName.getText().toString();
        // The text is not trimmed, so only a completely empty field is rejected here.
        if (name.equals("")) {
            ToastUtil.getInstance().show("请输入新名称");
            return;
        }
        if (projectId.equals("")) {
            ToastUtil.getInstance().show("参数错误");
            return;
        }
        goRename(name);
    }

    private void goRename(String name) {
        // Passes this activity along with the name and the id. Handling of the outcome of the
        // request is left to HttpManage.
        HttpManage.renamePlan(this, name, projectId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rename_plan;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initData() {
        projectId = getIntent().getStringExtra("ProjectId");
        title = getIntent().getStringExtra("Title");
    }

    @Override
    protected void initTitle() {
        titlebar.initTitleWithLeftTxtDrawable("修改计划名称", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
