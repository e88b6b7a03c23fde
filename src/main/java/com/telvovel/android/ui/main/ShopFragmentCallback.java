/*
 * Handles the reply to one shop product page request for ShopFragment. It ends the refresh or the
 * load-more indicator, depending on which page was asked for, and parses the "Data" array into
 * GoodsListBean items. It then decides whether more pages exist and appends the items to the
 * fragment's list. It works directly on the fragment's package-visible fields, so it needs
 * initData to have created them.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.callback.StringCallback;
import com.telvovel.android.ui.activity.shop.GoodsListBean;

import java.text.ParseException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ShopFragmentCallback extends StringCallback {

    /**
     * Fragment whose page, list, adapter and recycler view this callback updates.
     */
    final ShopFragment shopFragment;

    ShopFragmentCallback(ShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }

    @Override
    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) throws ParseException {
        // Page 1 means a refresh, so the old items are dropped before the new ones are added.
        if (shopFragment.page == 1) {
            shopFragment.mainArrayList.clear();
            shopFragment.mainXRecyclerView.refreshComplete();
        } else {
            shopFragment.mainXRecyclerView.loadMoreComplete();
        }
        ArrayList<GoodsListBean> arrayList = shopFragment.json2ArrayList(shopFragment.getDatasString(s, "Data"), GoodsListBean.class);
        // A missing or malformed Data array becomes an empty list, which also turns loading more
        // off.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // Exactly 10 items means another page may exist. For example, on page 2 a reply of 10
        // moves page to 3 and keeps load more on, while 7 items leave page at 2 and turn load more
        // off.
        if (arrayList.size() == 10) {
            shopFragment.mainXRecyclerView.setLoadingMoreEnabled(true);
            shopFragment.page++;
        } else {
            shopFragment.mainXRecyclerView.setLoadingMoreEnabled(false);
        }
        shopFragment.mainArrayList.addAll(arrayList);
        shopFragment.mainAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(isFromCache, call, response, e);
        // On failure the page stays unchanged, so the next load asks for the same page again.
        if (shopFragment.page == 1) {
            shopFragment.mainXRecyclerView.refreshComplete();
        } else {
            shopFragment.mainXRecyclerView.loadMoreComplete();
        }
    }

}
