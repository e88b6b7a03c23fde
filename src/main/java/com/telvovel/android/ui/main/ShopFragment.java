/*
 * Shows a paged list of hot products under a title bar and opens a product screen when an item is
 * tapped. initData builds the list, the adapter and the refresh and load-more listeners, then
 * fetches the first page. Each fetch posts the current page index and page size, and
 * ShopFragmentCallback handles the reply. That callback reads and updates the package-visible
 * fields page, mainArrayList, mainAdapter and mainXRecyclerView and uses the two JSON helpers
 * here. Because initData uses the recycler view, the views must be bound before it runs.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.shop.GoodsActivity;
import com.telvovel.android.ui.activity.shop.GoodsListAdapter;
import com.telvovel.android.ui.activity.shop.GoodsListBean;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    public ShopFragment() {
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        titlebar.initOnlyTitle("商城");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop;
    }


    /**
     * Page size sent to the server; the callback treats a reply of exactly 10 items as a full
     * page, matching this value.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.mainXRecyclerView)
    XRecyclerView mainXRecyclerView;
    /**
     * Next page index to request, starting at 1; the callback advances it only after a full page
     * and treats a value of 1 as a refresh.
     */
    int page;
    /**
     * Shared with the adapter by reference, so the callback edits it in place and then notifies
     * the adapter.
     */
    ArrayList<GoodsListBean> mainArrayList;
    GoodsListAdapter mainAdapter;

    @Override
    protected void initData() {
        // Starting at 1 makes the first reply clear the list and end the refresh indicator.
        page = 1;

        mainArrayList = new ArrayList<>();
        mainAdapter = new GoodsListAdapter(mainArrayList);


        mainXRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainXRecyclerView.setPullRefreshEnabled(true);
        mainXRecyclerView.setAdapter(mainAdapter);

        initEvent();
        getData();
    }

    /**
     * Both values are sent as strings; the reply arrives later in a ShopFragmentCallback that
     * holds this fragment.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("PageIndex", "" + page);
        params.put("PageSize", "" + PAGE_SIZE);
        OkHttpUtils.post("http://appapi.shop.example/product/hot/list").params(params).execute(new ShopFragmentCallback(this));
    }

    private void initEvent() {
        mainXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback clear the old items before adding the new
                // first page.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Uses the page that the last full reply already advanced, so no increment is
                // needed here.
                getData();
            }
        });

        //item 点击
        mainAdapter.setOnItemClickListener((int pos, GoodsListBean mainBean) -> {
            // Passes the tapped product's id to GoodsActivity under the extra key "id".
            Intent intent = new Intent(getActivity(), GoodsActivity.class);
            intent.putExtra("id", mainBean.getProductId());
            startActivity(intent);
        });
    }

    /**
     * Returns the string value of key from a JSON object reply, or an empty string when the reply
     * is not a JSON object or lacks the key; json2ArrayList then cannot parse that empty string.
     */
    final String getDatasString(String response, String key) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Parses a JSON array text and maps each element through a new Gson instance into cls. It
     * returns null, not an empty list, when the text is not a JSON array, for example the empty
     * string from getDatasString.
     */
    final <T> ArrayList<T> json2ArrayList(String response, Class<T> cls) {
        try {
            ArrayList<T> arrayList = new ArrayList();
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0, lent = jsonArray.length(); i < lent; i++) {
                arrayList.add(new Gson().fromJson(jsonArray.getString(i), cls));
            }
            return arrayList;
        } catch (JSONException e) {
            return null;
        }
    }

}
