/*
 * Binds each field of a GoodsTakeAdapter.ViewHolder to its view inside one inflated row, and
 * unbind clears those fields again. The constructor looks up each view by resource id under source
 * and stores it in the holder. unbind nulls the same fields and drops the holder, and it may run
 * only once per binding.
 */
package com.telvovel.android.adapter.shopping.minetake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class GoodsTakeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private GoodsTakeAdapter.ViewHolder target;

    @UiThread
    public GoodsTakeAdapter$ViewHolder_ViewBinding(GoodsTakeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source or the view has
        // the wrong type. The row layout must therefore contain all ten views.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvPayMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_hint, "field 'tvPayMoneyHint'", TextView.class);
        target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_buttom, "field 'tvButtom'", TextView.class);
        target.tv_goods_state = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tv_goods_state'", TextView.class);
        target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parents, "field 'parent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTakeAdapter.ViewHolder target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.tvTitle = null;
        target.tvGoodsInfo = null;
        target.line = null;
        target.tvPayMoney = null;
        target.tvPayMoneyHint = null;
        target.tvButtom = null;
        target.tv_goods_state = null;
        target.stateIcon = null;
        target.parent = null;
    }
}
