/*
 * Creates the activity and adds a new ShopFragment to R.id.content only on first creation. After a
 * recreation the saved state is non-null and the fragment manager restores the existing fragment,
 * so no second copy is added.
 */
package com.telvovel.android.ui.activity.shop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvovel.android.R;
import com.telvovel.android.ui.main.ShopFragment;

/**
 * Hosts ShopFragment, the rebate goods bought through the partner app; opened from the mall.
 */
public class RebateGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_goods);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, ShopFragment.newInstance()).commit();
        }
    }
}
