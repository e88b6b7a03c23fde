/*
 * Shows the activity_api layout and pops a toast when its one button is pressed. ButterKnife.bind
 * wires the button field and the click handler through ApiActivity_ViewBinding.
 */
package com.telvovel.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.util.ToastUtil;

public class ApiActivity extends AppCompatActivity {

    @BindView(R.id.button)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api);
        // Must follow setContentView, because binding looks up R.id.button in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button)
    public void onClick() {
        ToastUtil.getInstance().show("完成");
    }
}
