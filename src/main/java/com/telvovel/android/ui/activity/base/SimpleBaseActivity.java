/*
 * Fills BaseActivity's optional hooks with no-ops and turns ButterKnife binding on.
 */
package com.telvovel.android.ui.activity.base;

/**
 * Variant that binds views and registers EventBus by default; subclasses only supply the layout,
 * initView and onEventComing.
 */
public abstract class SimpleBaseActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        // True, so the bound fields are ready when initView runs.
        return true;
    }
}
