/*
 * Shows the app's version name and the about-us text under a title bar that only has a back
 * action. The three view fields must be filled by the binding before initView runs, because
 * initView uses them directly.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telvovel.android.BuildConfig;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.TitleBarView;

/**
 * "关于我们": the app's version and a short description. Views are bound by AboutActivity_ViewBinding.
 */
public class AboutActivity extends SimpleBaseActivity {
    TitleBarView mTitlebar;
    TextView mAboutVersion;
    TextView mAboutUs;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        mTitlebar.initTitleWithLeftTxtDrawable("关于我们", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(this::finish);
        // The version comes from BuildConfig, so it always matches the build that is installed.
        mAboutVersion.setText("版本 " + BuildConfig.VERSION_NAME);
        mAboutUs.setText(R.string.about_us_text);
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
