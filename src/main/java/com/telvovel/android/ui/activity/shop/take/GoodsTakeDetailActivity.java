/*
 * Shows one order's details and offers the actions allowed for its current state. initView binds
 * every view, reads the order id from the launching intent and starts the detail request. When the
 * request succeeds, the response is kept in base. initUiState then sets which views are shown, the
 * button texts and the click handlers for the state, and initUi fills in the text that all states
 * share. The action handlers send the order id from base to ShopHttpManager. On success they
 * either close the page or, for the receipt extension, fetch and render the details again.
 */
package com.telvovel.android.ui.activity.shop.take;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.dialog.CancelTakeCommonDialog;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.ShopPayInfo;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.CancelOrderTakeEntity;
import com.telvovel.android.entity.shop.OrderTakeDetailInfoEntity;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.im.ChattingActivity;
import com.telvovel.android.ui.activity.shop.ShoppingPayActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

public class GoodsTakeDetailActivity extends BaseActivity {
    /**
     * Order id taken from the "id" intent extra, or 0 when the extra is absent. Every request that
     * needs an id takes it from base instead, except the detail request, which sends this value as
     * a string.
     */
    private int id;
    private int type;

    /**
     * Puts the id under the "id" key, the same key initView reads, so both places must change
     * together.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsTakeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private ScrollView scrollView;
    private TitleBarView titlebar;
    private TextView tv_goods_state;
    private RelativeLayout info;
    private ImageView logo;
    private TextView tvTitle;
    private TextView tvGoodsInfo;
    private View line;
    private TextView tvCode;
    private TextView tvState;
    private RelativeLayout addressInfo;
    private TextView name;
    private TextView tvPhone;
    private TextView tvAddressDetail;
    private View line1;
    private TextView tvGoodsCode;
    private View address_line;
    private TextView tvCopyCode;
    private RelativeLayout goodsMoneyInfo;
    private TextView tvTotalMoney;
    private TextView tvTotalMoneyNum;
    private TextView tvTelvovelMoney;
    private TextView tvMoneyNum;
    private TextView tvMoney;
    private TextView tvTelvovelMoneyNum;
    private View line2;
    private View lines;
    private TextView tvPayMoney;
    private TextView tvDate;
    private RelativeLayout rlClick;
    private TextView tvClick;
    private TextView tvClick2;
    private TextView tv_deleteclick;
    /**
     * 距离最后时间
     */
    private TextView tvLastDate;
    private TextView lastDate;

    @Override
    protected void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        titlebar = (TitleBarView) findViewById(R.id.titlebar);
        tv_goods_state = (TextView) findViewById(R.id.tv_goods_state);
        info = (RelativeLayout) findViewById(R.id.info);
        logo = (ImageView) findViewById(R.id.logo);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvGoodsInfo = (TextView) findViewById(R.id.tv_goods_info);
        line = (View) findViewById(R.id.line);
        tvCode = (TextView) findViewById(R.id.tv_code);
        tvState = (TextView) findViewById(R.id.tv_state);
        addressInfo = (RelativeLayout) findViewById(R.id.address_info);
        name = (TextView) findViewById(R.id.name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAddressDetail = (TextView) findViewById(R.id.tv_address_detail);
        line1 = (View) findViewById(R.id.line1);
        tvGoodsCode = (TextView) findViewById(R.id.tv_Goods_code);
        address_line = (View) findViewById(R.id.address_line);
        tvCopyCode = (TextView) findViewById(R.id.tv_copy_code);
        goodsMoneyInfo = (RelativeLayout) findViewById(R.id.goods_money_info);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvTotalMoneyNum = (TextView) findViewById(R.id.tv_total_money_num);
        tvTelvovelMoney = (TextView) findViewById(R.id.tv_telvovel_money);
        tvMoneyNum = (TextView) findViewById(R.id.tv__money_num);
        tvMoney = (TextView) findViewById(R.id.tv__money);
        tvTelvovelMoneyNum = (TextView) findViewById(R.id.tv_telvovel_money_num);
        line2 = (View) findViewById(R.id.line2);
        lines = (View) findViewById(R.id.lines);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tvDate = (TextView) findViewById(R.id.tv_date);
        rlClick = (RelativeLayout) findViewById(R.id.rl_click);
        tvClick = (TextView) findViewById(R.id.tv_click);
        tvClick2 = (TextView) findViewById(R.id.tv_click2);
        tv_deleteclick = (TextView) findViewById(R.id.tv_deleteclick);
        tvLastDate = (TextView) findViewById(R.id.tv_last_date);
        lastDate = (TextView) findViewById(R.id.last_date);


        // The left title-bar text acts as a back button and only finishes the activity.
        titlebar.initTitleWithLeftTxtDrawable("我的订单", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Must be read before getOrderTakeDetail below, because that request sends this id.
        this.id = getIntent().getIntExtra("id", 0);

        // Started only after all findViewById calls, because the success callback writes straight
        // into these views.
        getOrderTakeDetail();
    }

    /**
     * Cancel flow for the awaiting-payment state. Confirming sends cancelOrderTake with the order
     * id from base, then shows a toast and closes the page on success. Unlike the
     * awaiting-shipment cancel, it passes nothing from the dialog to the request.
     */
    private void cancelDialog() {
        CancelTakeCommonDialog cancelTakeCommonDialog = new CancelTakeCommonDialog(this).builder();
        cancelTakeCommonDialog.setTitle("取消订单");
        cancelTakeCommonDialog.setNegativeBtn("", null);
        cancelTakeCommonDialog.setPositiveBtn("确定", (view -> {

            ShopHttpManager.cancelOrderTake(this, base.getData().getId() + "", new BaseCallback<CancelOrderTakeEntity>() {
                @Override
                public void onLogicSuccess(CancelOrderTakeEntity entity) {
                    super.onLogicSuccess(entity);
                    ToastUtil.getInstance().show("操作完成");
                    finish();
                }
            });
        })).show();
    }

    /**
     * Last detail response. It is set before the null check, so it can hold an entity whose data
     * is null. Every state method and click handler calls base.getData() without checking, and
     * relies on those handlers being attached only after data was present.
     */
    private OrderTakeDetailInfoEntity base;

    /**
     * Also called again after a successful receipt extension, so the same views are filled and the
     * same listeners replaced a second time.
     */
    public void getOrderTakeDetail() {
        ShopHttpManager.getOrderTakeDetailInfo(this, id + "", new BaseCallback<OrderTakeDetailInfoEntity>() {
            @Override
            public void onLogicSuccess(OrderTakeDetailInfoEntity entity) {
                super.onLogicSuccess(entity);

                base = entity;

                // With no entity or no data, no view is touched and the layout keeps its default
                // texts and visibility.
                if (entity == null || entity.getData() == null) {
                    return;
                }
                // The state-specific setup runs first, then initUi writes the texts common to
                // every state, such as title, prices and order time.
                initUiState(entity.getData().getState());
                initUi();
            }
        });
    }

    /**
     * Each value is joined with "" to make text, so a getter that returns null shows the literal
     * word null. Gold and punish money are shown as deductions: a gold value of 5 appears as "-
     * ￥5". getImages() must not be null, because isEmpty is called on it directly.
     */
    private void initUi() {
        // Loads the first image only when the order's image list is not empty.
        if (!base.getData().getImages().isEmpty()) {
            DrawableUtils.loadCircleImage(logo, base.getData().getImages().get(0).getUrl() + "");
        }
        tvTitle.setText(base.getData().getTitle() + "");
        tvGoodsInfo.setText(base.getData().getSpecification() + "");
        tvCode.setText("订单编号: " + base.getData().getOrderNumber() + "");
        name.setText(base.getData().getUserName() + "");
        tvPhone.setText(base.getData().getMobile() + "");
        tvAddressDetail.setText(base.getData().getAddress() + "");
        tvTotalMoneyNum.setText("￥" + base.getData().getCommdityMoney() + "");
        tvMoneyNum.setText("- ￥" + base.getData().getGold() + "");
        tvTelvovelMoneyNum.setText("- ￥" + base.getData().getPunishMoney() + "");
        tvPayMoney.setText("￥" + base.getData().getMoney() + "");
        tvDate.setText("下单时间： " + base.getData().getCreated() + "");

        // With an empty or null order number, no copy-on-long-press listener is attached to
        // tvCode.
        if (TextUtils.isEmpty(base.getData().getOrderNumber())) {
            return;
        }
        // Returning false leaves the long click unconsumed, so the view may still handle it
        // further.
        tvCode.setOnLongClickListener(view -> {
            clipdata(base.getData().getOrderNumber());
            ToastUtil.getInstance().show("订单编号已复制到粘贴板");
            return false;
        });
    }

    /**
     * Puts the text on the primary clip under the label "simple text". Joining with "" turns a
     * null argument into the text null.
     */
    private void clipdata(String data) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text", "" + data);
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Maps the server state number to one setup method. A value with no case, such as 5, changes
     * nothing here, so the layout defaults stay while initUi still fills in the texts.
     */
    private void initUiState(int state) {
        switch (state) {
            case 0://待付款
                obligationState();
                break;
            case 1://待发货
                sendGoodsState();
                break;
            case 2://待收货
                finishTodo();
                break;
            case 3://已完成
                TakeGoods();
                break;
            case 4://已取消
                cancelOrder();
                break;
            // Cancellation-in-progress state. It hides the logistics row and the second button,
            // and turns tvClick into a white, plain label that says cancellation is in progress.
            // No click listener is set, and lastDate is cleared instead of hidden.
            case 6: {
                goneOrderCodeUi();
                lines.setVisibility(View.VISIBLE);
                tvClick.setTextColor(getResources().getColor(R.color.last_date_black));
                tvClick.setBackgroundColor(getResources().getColor(R.color.white));
                tvClick.setText("订单取消中...");
                tvState.setText("订单取消");
                lastDate.setText("");
                break;
            }
        }
    }


    /**
     * Cancelled state. If any one of name, address or mobile is empty, the whole address block is
     * hidden, not only the missing field.
     */
    private void cancelOrder() {
        if (TextUtils.isEmpty(base.getData().getUserName()) || TextUtils.isEmpty(base.getData().getAddress()) || TextUtils.isEmpty(base.getData().getMobile())) {
            name.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvAddressDetail.setVisibility(View.GONE);
            address_line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        goneOrderCodeUi();

        // goneOrderCodeUi hides only the label, so the remaining-time value is hidden here
        // separately.
        lastDate.setVisibility(View.GONE);//隐藏剩余时间

        lines.setVisibility(View.VISIBLE);
        tvClick.setTextColor(getResources().getColor(R.color.last_date_black));
        tvClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.follow_friend_shape_o));
        tvClick.setText("联系客服");
        tvState.setText("订单取消");

        // The delete button asks for confirmation first. Only the positive button calls
        // deleteOrderTake.
        tv_deleteclick.setText("删除订单");
        tv_deleteclick.setOnClickListener(view -> new CommonDialog(this)
                .builder()
                .setTitle("删除订单")
                .setContentMsg("确定是否删除该订单")
                .setNegativeBtn("", null)
                .setPositiveBtn("", (view2 -> {
                    deleteOrderTake();
                }))
                .show());


        // Opens the chat screen with no extras, so nothing about this order is passed to it.
        tvClick.setOnClickListener(view -> {
            startActivity(new Intent(this, ChattingActivity.class));
        });
    }

    /**
     * Completed state. The status label is made visible first and hidden again when the carrier
     * name or tracking number is empty. The tracking text below is still set in that case, just
     * not shown.
     */
    private void TakeGoods() {
        tv_goods_state.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(base.getData().getLogisticsName()) || TextUtils.isEmpty(base.getData().getLogisticsOrderNumber())) {
            tvGoodsCode.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            tv_goods_state.setVisibility(View.GONE);
        }
        tvGoodsCode.setText(base.getData().getLogisticsName() + ": " + base.getData().getLogisticsOrderNumber());
        tvCopyCode.setVisibility(View.GONE);
        tv_goods_state.setText("已签收");

        tvLastDate.setVisibility(View.GONE);
        lastDate.setVisibility(View.GONE);

        lines.setVisibility(View.VISIBLE);
        tv_deleteclick.setText("删除订单");
        tvClick2.setText("联系客服");
        tvClick.setText("申请售后");
        tvState.setText("已完成");

        tv_deleteclick.setOnClickListener(view -> new CommonDialog(this)
                .builder()
                .setTitle("删除订单")
                .setContentMsg("确定是否删除该订单")
                .setNegativeBtn("", null)
                .setPositiveBtn("", (view2 -> {
                    deleteOrderTake();
                }))
                .show());


        // Passes title, specification, order id, commodity id, the first image URL (or "" when
        // there are no images) and the order number, all as strings.
        tvClick.setOnClickListener(view -> {
            // 申请售后
            AfterSAaleActivity.start(this,
                    base.getData().getTitle() + "",
                    base.getData().getSpecification() + "",
                    base.getData().getId() + "",
                    base.getData().getCommodityId() + "",
                    (base.getData().getImages().isEmpty() ? "" : base.getData().getImages().get(0).getUrl()) + "",
                    base.getData().getOrderNumber() + "");
        });
        tvClick2.setOnClickListener(view -> {
            startActivity(new Intent(this, ChattingActivity.class));
        });
    }

    /**
     * Awaiting-receipt state. tvClick confirms receipt and tvClick2 extends the receipt period.
     * When the carrier name or tracking number is empty, the tracking row and its copy button are
     * hidden.
     */
    private void finishTodo() {
        if (TextUtils.isEmpty(base.getData().getLogisticsName()) || TextUtils.isEmpty(base.getData().getLogisticsOrderNumber())) {
            tvGoodsCode.setVisibility(View.GONE);
            tvCopyCode.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        tvClick.setText("确认收货");
        tvClick2.setText("延长收货");
        tvState.setText("待收货...");

        tvLastDate.setText("收货剩余时间");
        // The server's getCreated value is shown as given; this screen computes no countdown.
        lastDate.setText(base.getData().getGetCreated());
        tvGoodsCode.setText(base.getData().getLogisticsName() + ": " + base.getData().getLogisticsOrderNumber());


        // Confirming receipt sends commodityOrderTake at once, without a confirmation dialog, and
        // closes the page on success.
        tvClick.setOnClickListener(view -> {
            //确认收货
            ShopHttpManager.commodityOrderTake(this, base.getData().getId() + "", new BaseCallback<CancelOrderTakeEntity>() {
                @Override
                public void onLogicSuccess(CancelOrderTakeEntity entity) {
                    super.onLogicSuccess(entity);
                    ToastUtil.getInstance().show("操作完成");
                    finish();
                }
            });
        });

        tvClick2.setOnClickListener(view -> {
            // 延长收货

            new CommonDialog(this)
                    .builder()
                    .setTitle("延长收货")
                    .setContentMsg("延长三天收货只能延长一\n次，确定是否延长?")
                    .setPositiveBtn("确认", view2 -> {

                        // On success the page reloads the details instead of finishing, so it
                        // shows whatever state and deadline the server returns after the
                        // extension.
                        ShopHttpManager.lengThenOrderTake(this, base.getData().getId() + "", new BaseCallback<CancelOrderTakeEntity>() {
                            @Override
                            public void onLogicSuccess(CancelOrderTakeEntity entity) {
                                super.onLogicSuccess(entity);
                                ToastUtil.getInstance().show("操作完成");
                                getOrderTakeDetail();
                            }
                        });
                    })
                    .setNegativeBtn("取消", null)
                    .show();
        });


        // The dialog shows carrier and tracking number. Its negative button is the one that copies
        // the tracking number; the positive button only closes the dialog.
        tvCopyCode.setOnClickListener(view -> {
            //复制物流单号
            new CommonDialog(this)
                    .builder()
                    .setTitle("物流信息")
                    .setContentMsg(base.getData().getLogisticsName() + " \n 运单号: " + base.getData().getLogisticsOrderNumber())
                    .setNegativeBtn("复制运单号", view2 -> {
                        clipdata(base.getData().getLogisticsOrderNumber());
                    })
                    .setPositiveBtn("关闭", null)
                    .show();
        });
    }

    /**
     * Awaiting-shipment state. tvClick becomes an outlined contact-support button, tvClick2
     * requests cancellation, and the copy button and remaining-time views are hidden.
     */
    private void sendGoodsState() {
        tvCopyCode.setVisibility(View.GONE);

        tvLastDate.setVisibility(View.GONE);
        lastDate.setVisibility(View.GONE);

        tvClick.setText("联系客服");
        tvClick.setTextColor(getResources().getColor(R.color.last_date_black));
        tvClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.follow_friend_shape_o));
        tvClick2.setText("取消订单");
        tvState.setText("待发货...");
        tvClick.setOnClickListener(view -> {
            startActivity(new Intent(this, ChattingActivity.class));
        });
        tvClick2.setOnClickListener(view -> {

            CancelTakeCommonDialog cancelTakeCommonDialog = new CancelTakeCommonDialog(this).builder();
            cancelTakeCommonDialog.setTitle("取消订单");
            cancelTakeCommonDialog.setNegativeBtn("", null);
            cancelTakeCommonDialog.setPositiveBtn("确定", (view2 -> {

                // The dialog's des field is read when confirm is tapped, so it sends the value the
                // dialog holds at that moment. The success toast says the cancellation awaits
                // review, and the page closes.
                ShopHttpManager.backOrderTake(this, base.getData().getId() + "", cancelTakeCommonDialog.des, new BaseCallback<CancelOrderTakeEntity>() {
                    @Override
                    public void onLogicSuccess(CancelOrderTakeEntity entity) {
                        super.onLogicSuccess(entity);
                        ToastUtil.getInstance().show("取消订单完成，待审核");
                        finish();
                    }
                });
            })).show();
        });
    }

    /**
     * Awaiting-payment state. The address block is hidden under the same rule as in cancelOrder.
     * The payment deadline is shown, tvClick opens payment and tvClick2 opens cancelDialog.
     */
    private void obligationState() {
        if (TextUtils.isEmpty(base.getData().getUserName()) || TextUtils.isEmpty(base.getData().getAddress()) || TextUtils.isEmpty(base.getData().getMobile())) {
            name.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvAddressDetail.setVisibility(View.GONE);
            address_line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        lines.setVisibility(View.VISIBLE);
        // Hidden in every case here, whether or not the address check above already hid it.
        line1.setVisibility(View.GONE);
        tvGoodsCode.setVisibility(View.GONE);
        tvCopyCode.setVisibility(View.GONE);

        tvLastDate.setText("付款剩余时间");
        // The payment deadline text comes straight from the server value, with no formatting.
        lastDate.setText(base.getData().getPayCreated());

        tvClick2.setText("取消订单");
        tvClick.setText("去支付");
        tvState.setText("待付款...");
        tvClick.setOnClickListener(view -> {

            // The amounts sent to payment are the same gold, punish money and money values that
            // initUi shows, each turned into a string.
            ShoppingPayActivity.start(this, new ShopPayInfo(base.getData().getId() + "", base.getData().getGold() + "", base.getData().getPunishMoney() + "", base.getData().getMoney() + ""));

        });
        tvClick2.setOnClickListener(view -> {
            cancelDialog();
        });
    }

    /**
     * Shared by the cancelled and cancelling states. It hides the tracking row, the copy button,
     * the second action button and the remaining-time label. lastDate is left to each caller.
     */
    private void goneOrderCodeUi() {
        line1.setVisibility(View.GONE);
        tvGoodsCode.setVisibility(View.GONE);
        tvCopyCode.setVisibility(View.GONE);
        tvClick2.setVisibility(View.GONE);
        tvLastDate.setVisibility(View.GONE);
    }

    /**
     * Sends deleteOrderTake with the order id from base. On success it shows a toast and closes
     * the page, so the deleted order is never shown again.
     */
    private void deleteOrderTake() {
        ShopHttpManager.deleteOrderTake(this, base.getData().getId() + "", new BaseCallback<CancelOrderTakeEntity>() {
            @Override
            public void onLogicSuccess(CancelOrderTakeEntity entity) {
                super.onLogicSuccess(entity);
                ToastUtil.getInstance().show("删除订单成功");
                finish();
            }
        });
    }


    @Override
    protected int getContentView() {
        // Layout whose ids initView looks up. Each id used there must exist in it.
        return R.layout.activity_goods_take_detail;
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
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected boolean isApplyEventBus() {
        // Returns false, and onEventComing above is empty, so this screen takes no action on any
        // event.
        return false;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }
}
