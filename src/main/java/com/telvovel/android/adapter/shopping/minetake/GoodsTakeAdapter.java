/*
 * Fills each row of a RecyclerView list of shop orders and wires its action button according to
 * the order's state code. onBindViewHolder writes the common fields and resets the button and
 * state views, then hands the row to one per-state helper that sets labels, icons and a click
 * listener. The pay, logistics and after-sale buttons fetch the order detail through
 * ShopHttpManager and act in its success callback. The cancel and delete buttons confirm in a
 * dialog, call the server, then call onRefresh, which reloads one fragment of the hosting
 * MineTakeActivity chosen by type, so the context must be that activity for those two paths.
 */
package com.telvovel.android.adapter.shopping.minetake;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.dialog.CancelTakeCommonDialog;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.ShopPayInfo;
import com.telvovel.android.entity.shop.CancelOrderTakeEntity;
import com.telvovel.android.entity.shop.OrderTakeDetailInfoEntity;
import com.telvovel.android.entity.shop.OrderTakeEntity;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.shop.ShoppingPayActivity;
import com.telvovel.android.ui.activity.shop.take.AfterSAaleActivity;
import com.telvovel.android.ui.activity.shop.take.GoodsTakeDetailActivity;
import com.telvovel.android.ui.activity.shop.take.MineTakeActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ToastUtil;

import java.util.ArrayList;

/**
 * Adapter over a list of order items, where every row uses the same layout and the same ViewHolder
 * type.
 */
public class GoodsTakeAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, resources and dialogs, and cast to MineTakeActivity in onRefresh.
     */
    Context mContext;
    /**
     * The caller's list object itself, not a copy, read by position.
     */
    private final ArrayList<OrderTakeEntity.DataBean> data;
    /**
     * Tab index this adapter serves; only onRefresh reads it, and values outside 0 to 4 make
     * refresh do nothing.
     */
    private final int type;

    /**
     * Stores the references as given. A null data list is allowed: getItemCount then reports zero,
     * so onBindViewHolder is never called.
     */
    public GoodsTakeAdapter(Context context, ArrayList<OrderTakeEntity.DataBean> data, int type) {
        this.type = type;
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from the same layout.
        View view = View.inflate(mContext, R.layout.item_mine_take, null);
        return new GoodsTakeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // RecyclerView passes a position below getItemCount, so data is non-null and the index is
        // in range here.
        OrderTakeEntity.DataBean item = data.get(position);
        try {
            // A null image list, an empty one or a null first entry throws here, and the catch
            // only logs it. The row then goes on binding without loading a logo.
            DrawableUtils.loadCircleImage(viewHolder.logo, "" + item.getImages().get(0).getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tvTitle.setText(item.getTitle() + "");
        viewHolder.tvGoodsInfo.setText(item.getSpecification() + "");
        // The amount is appended to the currency sign as text, e.g. a money value of 12.5 shows as
        // ￥12.5.
        viewHolder.tvPayMoney.setText("￥" + item.getMoney());
        viewHolder.tvPayMoneyHint.setText(item.getDescription() + "");
        // Rows are recycled, so shared state is reset before the switch. The state label is hidden
        // here and shown again only for states 0 to 2. The button's text and click listener and
        // the state icon are cleared too, so a state 5 or unhandled row keeps nothing from before.
        viewHolder.tvButtom.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        viewHolder.tvButtom.setOnClickListener(null);
        viewHolder.tvButtom.setText("");
        viewHolder.stateIcon.setVisibility(View.GONE);
        viewHolder.tv_goods_state.setVisibility(View.GONE);
        // Codes 3, 4 and 6 leave the state label hidden. Each case's helper sets its own icon,
        // button text, colors and listener.
        switch (item.getState()) {
            case 0:
                //待付款
                viewHolder.tv_goods_state.setVisibility(View.VISIBLE);
                obligation(item, viewHolder, position);
                break;
            case 1:
                //待发货
                viewHolder.tv_goods_state.setVisibility(View.VISIBLE);
                sendGoods(viewHolder, position, item);
                break;
            case 2:
                //待收货
                viewHolder.tv_goods_state.setVisibility(View.VISIBLE);
                TakeGoods(viewHolder, position, item);
                break;
            case 3:
                //已完成
                FinishGoods(viewHolder, position, item);
                break;
            case 4:
                cancelMineTake(viewHolder, position, item);
                break;
            case 6:
                backMineTake(viewHolder, position, item);
                //退款中
                break;
            default:
                break;

        }
        // Set on every bind so the lambda captures this row's current item. A tap anywhere on the
        // row opens the detail screen for that order id.
        viewHolder.parent.setOnClickListener(v -> GoodsTakeDetailActivity.start(mContext, item.getId()));
    }

    /**
     * 退款中
     */
    private void backMineTake(ViewHolder viewHolder, int position, OrderTakeEntity.DataBean item) {
        viewHolder.stateIcon.setVisibility(View.VISIBLE);
        viewHolder.stateIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.order_cancel));
        // The listener was cleared before the switch; setClickable(false) keeps this row inert. A
        // later call to setOnClickListener in another state makes the view clickable again.
        viewHolder.tvButtom.setClickable(false);
        viewHolder.tvButtom.setText("退款中..");
        viewHolder.tvButtom.setTextColor(mContext.getResources().getColor(R.color.filte_black));
    }

    /**
     * 刷新当前类型的订单列表
     */
    private void onRefresh() {
        switch (type) {
            case 0:
                ((MineTakeActivity) mContext).allMineTakeFragment.Refresh();
                break;
            case 1:
                ((MineTakeActivity) mContext).obligationFragment.Refresh();
                break;
            case 2:
                ((MineTakeActivity) mContext).sendGoodsFragment.Refresh();
                break;
            case 3:
                ((MineTakeActivity) mContext).takeGoodsFragment.Refresh();
                break;
            case 4:
                ((MineTakeActivity) mContext).finishTodoFragment.Refresh();
                break;
        }
    }


    /**
     * 已完成
     */
    private void FinishGoods(ViewHolder viewHolder, int position, OrderTakeEntity.DataBean item) {
        viewHolder.stateIcon.setVisibility(View.VISIBLE);
        viewHolder.stateIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.order_complete));
        viewHolder.tvButtom.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_take_o));
        viewHolder.tvButtom.setTextColor(mContext.getResources().getColor(R.color.filte_black));
        viewHolder.tvButtom.setText("售后申请");
        viewHolder.tvButtom.setOnClickListener(v -> {
            // The check passes while the button still shows this label. A rebind to another state
            // replaces the listener anyway.
            if (viewHolder.tvButtom.getText().toString().trim().equals("售后申请")) {
                // The detail is fetched by order id. Only the onLogicSuccess override acts, so any
                // other outcome shows nothing from this code.
                ShopHttpManager.getOrderTakeDetailInfo(mContext, item.getId() + "", new BaseCallback<OrderTakeDetailInfoEntity>() {
                    @Override
                    public void onLogicSuccess(OrderTakeDetailInfoEntity entity) {
                        super.onLogicSuccess(entity);
                        if (entity != null && entity.getData() != null) {
                            // The detail response is fetched again here instead of using the list
                            // item. A null or empty image list passes an empty image URL.
                            AfterSAaleActivity.start(mContext, "" + entity.getData().getTitle(), "" + entity.getData().getSpecification(),
                                    "" + entity.getData().getId(), "" + entity.getData().getCommodityId(),
                                    "" + (entity.getData().getImages() != null && !entity.getData().getImages().isEmpty() ? entity.getData().getImages().get(0).getUrl() : ""),
                                    "" + entity.getData().getOrderNumber());
                        }
                    }
                });

            }
        });
    }

    /**
     * 待收货
     */
    private void TakeGoods(ViewHolder viewHolder, int position, OrderTakeEntity.DataBean item) {
        viewHolder.stateIcon.setVisibility(View.GONE);
        viewHolder.tv_goods_state.setText("待收货");
        viewHolder.tvButtom.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_take_o));
        viewHolder.tvButtom.setTextColor(mContext.getResources().getColor(R.color.filte_black));
        viewHolder.tvButtom.setText("物流信息");
        viewHolder.tvButtom.setOnClickListener(v -> {
            ShopHttpManager.getOrderTakeDetailInfo(mContext, item.getId() + "", new BaseCallback<OrderTakeDetailInfoEntity>() {
                @Override
                public void onLogicSuccess(OrderTakeDetailInfoEntity entity) {
                    super.onLogicSuccess(entity);
                    if (entity != null && entity.getData() != null) {
                        // The message is the logistics name, a line break and the tracking number,
                        // e.g. name X and number 123 give "X \n 运单号:123".
                        new CommonDialog(mContext).builder().setTitle("物流信息").setContentMsg(entity.getData().getLogisticsName() + " \n 运单号:" + entity.getData().getLogisticsOrderNumber())
                                .setNegativeBtn("复制运单号", v -> {
                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // 创建普通字符型ClipData
                                    ClipData mClipData = ClipData.newPlainText("simple text", "" + entity.getData().getLogisticsOrderNumber());
                                    // 将ClipData内容放到系统剪贴板里。
                                    cm.setPrimaryClip(mClipData);
                                }).setPositiveBtn("关闭", null).show();
                    }

                }
            });
        });
    }

    /**
     * 待发货
     */
    private void sendGoods(ViewHolder viewHolder, int position, OrderTakeEntity.DataBean item) {
        viewHolder.stateIcon.setVisibility(View.GONE);
        viewHolder.tv_goods_state.setText("待发货");
        viewHolder.tvButtom.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_take_o));
        viewHolder.tvButtom.setTextColor(mContext.getResources().getColor(R.color.filte_black));
        viewHolder.tvButtom.setText("取消订单");
        viewHolder.tvButtom.setOnClickListener(v -> {
            // A new dialog is built on each tap. Its des field is read only when confirm is
            // pressed, so the request sends whatever des holds at that moment.
            CancelTakeCommonDialog dialog1 = new CancelTakeCommonDialog(mContext).builder();
            dialog1.setTitle("取消订单");
            dialog1.setNegativeBtn("", null);
            dialog1.setPositiveBtn("确定", v1 -> {
                // The cancel request carries the order id and des. Only success is handled: a
                // toast says the cancel awaits review, then onRefresh reloads the current tab.
                ShopHttpManager.backOrderTake(mContext, item.getId() + "", dialog1.des, new BaseCallback<CancelOrderTakeEntity>() {
                    @Override
                    public void onLogicSuccess(CancelOrderTakeEntity entity) {
                        super.onLogicSuccess(entity);
                        ToastUtil.getInstance().show("取消订单完成，待审核");
                        GoodsTakeAdapter.this.onRefresh();
                    }
                });

            });
            dialog1.show();

        });
    }

    /**
     * 待付款
     */
    private void obligation(OrderTakeEntity.DataBean item, ViewHolder viewHolder, int position) {
        viewHolder.stateIcon.setVisibility(View.GONE);
        viewHolder.tv_goods_state.setText("等待付款");
        // Only the awaiting-payment button uses this drawable and the primary color, setting it
        // apart from the grey buttons of the other states.
        viewHolder.tvButtom.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.follow_friend_shape_s));
        viewHolder.tvButtom.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        viewHolder.tvButtom.setText("去支付");
        viewHolder.tvButtom.setOnClickListener(v -> {
            //跳转去支付
            ShopHttpManager.getOrderTakeDetailInfo(mContext, item.getId() + "", new BaseCallback<OrderTakeDetailInfoEntity>() {
                @Override
                public void onLogicSuccess(OrderTakeDetailInfoEntity entity) {
                    super.onLogicSuccess(entity);
                    if (entity != null && entity.getData() != null) {
                        // The pay screen gets the id, gold, punishMoney and money as strings, all
                        // taken from the freshly fetched detail rather than the list item.
                        ShopPayInfo payInfo = new ShopPayInfo(entity.getData().getId() + "", entity.getData().getGold() + "", entity.getData().getPunishMoney() + "", entity.getData().getMoney() + "");
                        ShoppingPayActivity.start(mContext, payInfo);
                    }
                }
            });

        });


    }

    /**
     * 取消订单
     */
    private void cancelMineTake(ViewHolder viewHolder, int position, OrderTakeEntity.DataBean item) {
        // Shows the cancel icon with a delete button.
        viewHolder.stateIcon.setVisibility(View.VISIBLE);
        viewHolder.stateIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.order_cancel));
        viewHolder.tvButtom.setText("删除订单");
        viewHolder.tvButtom.setTextColor(mContext.getResources().getColor(R.color.filte_black));
        viewHolder.tvButtom.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_take_o));
        viewHolder.tvButtom.setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(mContext).builder();
            dialog.setTitle("删除订单");
            dialog.setContentMsg("确定是否删除该订单");
            dialog.setNegativeBtn("", null);
            // Confirm sends the delete request for this order id. On success a toast shows and
            // onRefresh reloads the current tab so the list is fetched again.
            dialog.setPositiveBtn("", v12 -> {
                ShopHttpManager.deleteOrderTake(mContext, item.getId() + "", new BaseCallback<CancelOrderTakeEntity>() {
                    @Override
                    public void onLogicSuccess(CancelOrderTakeEntity entity) {
                        super.onLogicSuccess(entity);
                        ToastUtil.getInstance().show("删除订单成功");
                        GoodsTakeAdapter.this.onRefresh();
                    }
                });

            });
            dialog.show();


        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an order's id shifts when rows above it are added or removed.
        return position;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_money_hint)
        TextView tvPayMoneyHint;
        @BindView(R.id.tv_buttom)
        TextView tvButtom;
        @BindView(R.id.tv_goods_state)
        TextView tv_goods_state;
        @BindView(R.id.state_icon)
        ImageView stateIcon;
        @BindView(R.id.parents)
        RelativeLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The returned unbinder is dropped, so the
            // fields stay set for the holder's whole lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

}
