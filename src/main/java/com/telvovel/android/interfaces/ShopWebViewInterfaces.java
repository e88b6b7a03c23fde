/*
 * Bridge object exposed to web page scripts. Each annotated method turns a page call into opening
 * a native screen: either payment for one product or the year plan.
 */
package com.telvovel.android.interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvovel.android.entity.ShopPayInfo;
import com.telvovel.android.ui.activity.shop.ShoppingPayActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;

/**
 * 描述： 商城界面JS交互
 */

public class ShopWebViewInterfaces {
    private Context context;

    public ShopWebViewInterfaces(Context c) {
        context = c;
    }

    /**
     * Wraps the four values from the page, all strings including Price, into a ShopPayInfo and
     * hands it to the payment screen without checking any of them.
     */
    @JavascriptInterface
    public void shopPay(String ProductId, String ProductName, String Price, String Image) {
        ShopPayInfo shopPayInfo = new ShopPayInfo(ProductId, ProductName, Price, Image);
        ShoppingPayActivity.start(context, shopPayInfo);

    }


    @JavascriptInterface
    public void goYearPlan() {
        YearPlanActivity.start(context);
    }
}
