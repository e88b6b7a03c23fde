/*
 * Screen for submitting an after-sales request for one order item. start packs six strings into
 * the launching intent. initData reads them back through getArg and fills the title, description,
 * order number and logo views. Tapping commit sends the code, goods id, order number and trimmed
 * note through ShopHttpManager, and the screen closes once the server reports logical success.
 */
package com.telvovel.android.ui.activity.shop.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.CancelOrderTakeEntity;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

//添加售后
public class AfterSAaleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_code)
    TextView tvCode;//订单编号
    @BindView(R.id.info)
    RelativeLayout info;
    @BindView(R.id.input_info)
    EditText inputInfo;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Copied from the intent extras by getArg; each one is null when the launcher left its extra
     * out.
     */
    private String title;
    private String des_info;
    private String code;
    private String goods_id;
    private String logos;
    private String OrderNumber;

    @Override
    protected int getContentView() {
        return R.layout.activity_after_saale;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected void initView() {

    }

    /**
     * The extra keys here must match the keys read in getArg; the logos argument travels under the
     * key "logo".
     */
    public static void start(Context context, String title, String des_info, String code, String goods_id, String logos, String OrderNumber) {
        Intent intent = new Intent(context, AfterSAaleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("des_info", des_info);
        intent.putExtra("code", code);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("logo", logos);
        intent.putExtra("OrderNumber", OrderNumber);
        context.startActivity(intent);
    }

    /**
     * Must run before any view is filled, which is why initData calls it first.
     */
    public void getArg() {
        Intent intent = this.getIntent();
        title = intent.getStringExtra("title");
        des_info = intent.getStringExtra("des_info");
        code = intent.getStringExtra("code");
        goods_id = intent.getStringExtra("goods_id");
        logos = intent.getStringExtra("logo");
        OrderNumber = intent.getStringExtra("OrderNumber");
    }

    @Override
    protected void initData() {
        getArg();
        tvTitle.setText(title);
        // The order number is shown behind a fixed label, while the title and description go
        // straight to their views.
        tvCode.setText("订单编号：" + OrderNumber);
        tvGoodsInfo.setText(des_info);
        DrawableUtils.loadImage(logo, logos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initTitle() {
        // The left text of the title bar closes the screen without submitting anything.
        titlebar.initTitleWithLeftTxtDrawable("售后申请", "返回",
                R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @OnClick({R.id.commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit://处理
                // Trimming removes surrounding blanks. Nothing here checks the result, so an empty
                // box is submitted as an empty string.
                String trim = inputInfo.getText().toString().trim();
                // Only the success path is overridden, so the screen is closed only from
                // onLogicSuccess; on any other outcome, BaseCallback's own handling applies.
                ShopHttpManager.afterSaleOrderTake(AfterSAaleActivity.this, code, goods_id, OrderNumber, trim, new BaseCallback<CancelOrderTakeEntity>() {
                    @Override
                    public void onLogicSuccess(CancelOrderTakeEntity getObj) {
                        // The superclass call runs first, so its success handling happens before
                        // the toast and finish.
                        super.onLogicSuccess(getObj);
                        ToastUtil.getInstance().show("操作完成");
                        finish();
                    }
                });
                break;
        }

    }

}
