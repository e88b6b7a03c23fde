/*
 * Loads the partner banner with Glide into the subclass's image view when initView runs.
 */
package com.telvovel.android.ui.activity.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvovel.android.net.APIURL;

/**
 * Screen that shows the partner banner (APIURL.COOPERATE) in a view the subclass supplies.
 */
public abstract class BaseCooperateActivity extends SimpleBaseActivity {

    @Override
    protected void initView() {
        // Runs after ButterKnife binding, so getCooperateView may return a bound field.
        Glide.with(this).load(APIURL.COOPERATE).into(getCooperateView());
    }

    public abstract ImageView getCooperateView();
}
